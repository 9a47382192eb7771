/*
 * Shows a list of plain strings, one row per string, using the item_guess_tv layout through data
 * binding. One item provider, view type 1, draws every row, and the number passed to the super
 * constructor is handed on to StkProviderMultiAdapter unchanged.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemGuessTvBinding;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class GuessAdapter extends StkProviderMultiAdapter<String> {
    public GuessAdapter() {
        super(2);
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guess_tv;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String text) {
                // The row's existing view is bound again for each string, and setText pushes the
                // string into the layout's text variable. When bind gives back null, the row is
                // left unchanged rather than failing.
                ItemGuessTvBinding binding = DataBindingUtil.bind(helper.itemView);
                if (binding != null) {
                    binding.setText(text);
                }
            }
        });
    }
}
