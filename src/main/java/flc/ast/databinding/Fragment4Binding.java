package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of page four of the main screen: the paint brush that opens the drawing board.
 */
public abstract class Fragment4Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPaintBrush;

    public Fragment4Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPaintBrush) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPaintBrush = ivPaintBrush;
    }
}
