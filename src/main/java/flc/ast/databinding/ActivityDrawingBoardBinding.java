/*
 * Holds typed references to the drawing-board screen's title bar and three image views. Callers
 * reach them as fields instead of looking them up by id, and the subclass supplies the views from
 * the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public abstract class ActivityDrawingBoardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final MyTitleView titleView;

    /**
     * Only stores the given views; the first three arguments pass to ViewDataBinding unchanged.
     */
    public ActivityDrawingBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.titleView = titleView;
    }
}
