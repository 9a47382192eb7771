package flc.ast.adapter;

import androidx.annotation.NonNull;

import app.collect.JokeCollectManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwlyx.qqly.bvcxz.R;

import provider.ItemProvider;

import stark.common.apis.base.JokeBean;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Lists jokes and marks each one the user has already collected.
 */
public class JokeAdapter extends StkProviderMultiAdapter<JokeBean> {
    public JokeAdapter() {
        addItemProvider(new ItemProvider<JokeBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_joke;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, JokeBean o) {
                helper.setText(R.id.tvContent, o.getContent());

                // Creates the shared collect manager on first use, so the lookup below never reads
                // a null instance.
                if (JokeCollectManager.instance == null){
                    JokeCollectManager.instance = new JokeCollectManager();
                }

                // Collected state is matched by joke content, so two jokes with identical text
                // always share one state.
                boolean isCollect = JokeCollectManager.instance.getCollectList().contains(o.getContent());
                helper.getView(R.id.ivCollect).setSelected(isCollect);
            }
        });
    }
}
