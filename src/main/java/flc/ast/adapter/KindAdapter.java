/*
 * Shows KindItem entries in the item_kind layout, writing only each item's name into the tvName
 * text view. A single item provider of view type 1 handles every row, and 2 is passed to the super
 * constructor.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.riddle.lib.ui.bean.KindItem;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class KindAdapter extends StkProviderMultiAdapter<KindItem> {
    public KindAdapter() {
        super(2);
        addItemProvider(new BaseItemProvider<KindItem>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_kind;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, KindItem item) {
                // The TextView is fetched on each bind rather than cached, so the name always
                // comes from the item now in this position.
                TextView tvName = helper.getView(R.id.tvName);
                tvName.setText(item.getName());
            }
        });
    }
}
