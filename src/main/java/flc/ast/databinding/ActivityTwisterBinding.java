/*
 * Declares the ten views of the tongue twister screen and the listener shared by its five image
 * buttons. Each view field is set once by the constructor, which ActivityTwisterBindingImpl calls
 * with views pulled from its slot array. The listener is only written through setClickListener,
 * whose implementation applies it to the buttons on the next rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the tongue twister screen plus a bindable click listener for its buttons.
 */
public abstract class ActivityTwisterBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPrev;

    @NonNull
    public final ImageView ivSeeAnswer;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvKind;

    /**
     * Null until setClickListener runs; the first rebind still applies it, so a null value leaves
     * the five buttons with no click handler.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public ActivityTwisterBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, ImageView ivCollect, ImageView ivNext, ImageView ivPrev, ImageView ivSeeAnswer, TextView tvAnswer, TextView tvDesc, TextView tvIndex, TextView tvKind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.ivSeeAnswer = ivSeeAnswer;
        this.tvAnswer = tvAnswer;
        this.tvDesc = tvDesc;
        this.tvIndex = tvIndex;
        this.tvKind = tvKind;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
