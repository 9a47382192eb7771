// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;

/** The choices of a question: one row per riddle or saying, showing its answer (key). */
public class RiddleSelectionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setTextSize(18);
        BaseViewHolder holder = new BaseViewHolder(row);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        ((TextView) holder.itemView).setText(item instanceof Saying ? ((Saying) item).getSayingKey() : ((Riddle) item).getRiddleKey());
    }
}
