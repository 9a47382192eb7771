/*
 * Draws a numbered grid of level cells for riddles or sayings, each showing its 1-based position
 * and a lock or unlock icon. For each item convert asks getUnlockPos for the saved unlock index of
 * that item's function type and kind, using RiddleProgress, then bindUnlockState compares that
 * index with the cell's adapter position. All items of one kind share one unlock index, so cells
 * open as a prefix of the list: every cell before the index is open and the rest are locked.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.riddle.lib.model.RiddleConst;
import com.stark.riddle.lib.model.RiddleProgress;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.bean.Twister;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class KindSelectAdapter extends StkProviderMultiAdapter<Object> {

    /**
     * spanCount is passed straight to StkProviderMultiAdapter, and one KindSelectProvider draws
     * every cell.
     */
    public KindSelectAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new KindSelectProvider());
    }

    public class KindSelectProvider extends BaseItemProvider<Object> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kind_select;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Only Riddle is tested here; any other object goes down the Saying branch and is cast
            // to Saying.
            if (item instanceof Riddle) {
                Riddle riddle = (Riddle) item;
                bindUnlockState(helper, getUnlockPos(riddle));
            } else {
                Saying saying = (Saying) item;
                bindUnlockState(helper, getUnlockPos(saying));
            }
        }

        /**
         * 设置解锁状态
         *
         * @param helper    holder
         * @param unlockPos 解锁位置
         */
        public final void bindUnlockState(BaseViewHolder helper, int unlockPos) {
            TextView tvNumber = helper.getView(R.id.tvNumber);
            ImageView ivLock = helper.getView(R.id.ivLock);
            ImageView ivUnLock = helper.getView(R.id.ivUnLock);
            // The shown number and the lock state both come from the adapter position, not from
            // the item, so a cell's label depends only on where it sits in the list.
            int index = helper.getBindingAdapterPosition();
            tvNumber.setText(String.valueOf(index + 1));
            // A cell is open when unlockPos is greater than its index. For example, with unlockPos
            // 3, indexes 0 to 2 (labels 1 to 3) show the unlock icon, and index 3 (label 4) shows
            // the lock. Both branches set all three views, so recycled cells are fully reset.
            if (unlockPos > index) {
                ivUnLock.setVisibility(View.VISIBLE);

                tvNumber.setTextColor(Color.parseColor("#9F001A"));
                ivLock.setVisibility(View.INVISIBLE);
            } else {
                ivUnLock.setVisibility(View.INVISIBLE);

                tvNumber.setTextColor(Color.parseColor("#618EC0"));
                ivLock.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 获取已解锁的位置
         *
         * @param item 数据
         * @return 位置
         */
        public final int getUnlockPos(Object item) {
            // RIDDLE is the default, used when the item is neither a Saying nor a Twister, in
            // which case the item is cast to Riddle.
            RiddleConst.FuncType funcType = RiddleConst.FuncType.RIDDLE;
            String itemKind;
            if (item instanceof Saying) {
                funcType = RiddleConst.FuncType.SAYING;
                itemKind = ((Saying) item).getSayingKind();
            } else if (item instanceof Twister) {
                funcType = RiddleConst.FuncType.TWISTER;
                itemKind = ((Twister) item).getTwisterKind();
            } else {
                itemKind = ((Riddle) item).getRiddleKind();
            }
            // The item's own kind string, paired with its function type, picks which saved unlock
            // index is returned.
            return RiddleProgress.getUnlockIndex(funcType, itemKind);
        }
    }
}
