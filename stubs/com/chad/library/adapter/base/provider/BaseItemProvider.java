// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no registry serves here.
package com.chad.library.adapter.base.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Draws the rows of one view type of a multi-type adapter from its layout. */
public abstract class BaseItemProvider<T> {

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);
}
