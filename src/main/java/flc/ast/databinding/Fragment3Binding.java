/*
 * Declares the ten views of page three, each set once by the constructor; Fragment3BindingImpl
 * passes them from slots 1 to 10 in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of page three: the free piano, the six hot songs with "more", and the recordings.
 */
public abstract class Fragment3Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFree;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNoData;

    /**
     * Parameter order must stay in step with Fragment3BindingImpl, which passes bindings[1]
     * through bindings[10] by position. Swapping two parameters of the same type would still
     * compile but would bind the wrong view.
     */
    public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFree, RecyclerView rvRecord, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tvMore, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFree = ivFree;
        this.rvRecord = rvRecord;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvMore = tvMore;
        this.tvNoData = tvNoData;
    }
}
