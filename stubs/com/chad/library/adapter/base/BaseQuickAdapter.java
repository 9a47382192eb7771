// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no registry serves here.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter over a list of items that reports taps on a row, and on the registered
 * child views of a row, to its listeners with the row's position.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> data = new ArrayList<>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RecyclerView recyclerView;

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces the items with a copy of list. */
    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Replaces the items with list itself, which later changes go through. */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    public void setData(int index, @NonNull T item) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    /** The view with viewId in the row shown at position, or null when that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Wires the row and its registered child views to the click listeners. */
    protected void bindViewClickListener(@NonNull VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }
}
