/*
 * Base binding of the riddle and saying play screen: six id views, a StkEvent1Container, a back
 * ImageView, a RecyclerView and three TextViews, kept as final fields in constructor order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the riddle and saying play screen. Each field is set once in the constructor.
 */
public abstract class ActivityRiddleSayingPlayBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSelection;

    /**
     * Three TextView fields share one type, so a swapped argument would still compile but fill the
     * wrong field.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvKind;

    /**
     * _localFieldCount counts observable fields the binding watches; the views follow in the order
     * a concrete binding reads them from its slots.
     */
    public ActivityRiddleSayingPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, RecyclerView rvSelection, TextView tvDesc, TextView tvIndex, TextView tvKind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.rvSelection = rvSelection;
        this.tvDesc = tvDesc;
        this.tvIndex = tvIndex;
        this.tvKind = tvKind;
    }
}
