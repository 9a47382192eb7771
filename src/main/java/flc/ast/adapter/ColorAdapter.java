package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The pen colours as swatches; the swatch at selectPos is framed as selected.
 */
public class ColorAdapter extends StkProviderMultiAdapter<Integer> {

    /** Position of the selected colour; the screen moves it and refreshes both rows. */
    public int selectPos = 0;

    public ColorAdapter() {
        super(7);
        addItemProvider(new BaseItemProvider<Integer>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_color;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Integer color) {
                View vColor = helper.getView(R.id.vColor);
                vColor.setBackgroundColor(color);
                helper.itemView.setSelected(helper.getLayoutPosition() == selectPos);
            }
        });
    }
}
