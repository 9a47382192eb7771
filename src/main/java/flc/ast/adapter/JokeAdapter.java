/*
 * Lists jokes, one row per JokeBean, showing the joke text and a collect icon. The icon is
 * selected when the shared JokeCollectManager's collect list holds the same text, so this adapter
 * reads collection state but never changes it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import app.collect.JokeCollectManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwlyx.qqly.bvcxz.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.apis.base.JokeBean;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class JokeAdapter extends StkProviderMultiAdapter<JokeBean> {
    public JokeAdapter() {
        addItemProvider(new BaseItemProvider<JokeBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_joke;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, JokeBean joke) {
                helper.setText(R.id.tvContent, joke.getContent());

                // The manager is created here if no other code has made it yet, so looking up the
                // collect list never dereferences a null instance.
                if (JokeCollectManager.instance == null){
                    JokeCollectManager.instance = new JokeCollectManager();
                }

                // The match is on the exact content string, not on any id, so two jokes with
                // identical text always show the same collected state. setSelected runs for every
                // bound row, so a recycled view never keeps the previous joke's icon state.
                boolean isCollect = JokeCollectManager.instance.getCollectList().contains(joke.getContent());
                helper.getView(R.id.ivCollect).setSelected(isCollect);
            }
        });
    }
}
