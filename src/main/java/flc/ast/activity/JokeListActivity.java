/*
 * Shows the newest jokes for the category picked by the static sPage, loaded through the joke API
 * into a vertical list. Each row can add its joke to, or remove it from, a shared
 * JokeCollectManager, keyed by the joke's text. Each row can also open the joke in
 * JokeDetailsActivity. The manager is a lazily created static instance that other screens can
 * share. onResume redraws every row so each collect icon is rebound to the manager's current
 * state.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.JokeAdapter;
import flc.ast.databinding.ActivityJokeListBinding;
import flc.ast.view.MyTitleView;

import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

import app.collect.JokeCollectManager;

public class JokeListActivity extends BaseAc<ActivityJokeListBinding> {

    /**
     * Index into the joke string array and, plus one, the value sent to the API; it must be a
     * valid array index or the title lookup throws.
     */
    public static int sPage;

    private JokeAdapter mJokeAdapter;
    private JokeCollectManager mManager;

    @Override
    public int onCreate() {
        return R.layout.activity_joke_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // Lazily create the shared collect manager
        if (JokeCollectManager.instance == null) {
            JokeCollectManager.instance = new JokeCollectManager();
        }
        mManager = JokeCollectManager.instance;
        mDataBinding.setClickListener(this);
        mDataBinding.rvJoke.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvJoke.setAdapter(mJokeAdapter = new JokeAdapter());
        // Only the collect and more icons are registered, so onItemClickCallback sees only these
        // two ids.
        mJokeAdapter.addChildClickViewIds(R.id.ivCollect, R.id.ivMore);
        mJokeAdapter.setOnItemChildClickListener(this);

        String[] jokeTitles = getResources().getStringArray(R.array.joke);
        // The title is the array entry at sPage, e.g. sPage 0 shows jokeTitles[0] and requests 1
        // from the API.
        mDataBinding.titleView.setTvLeftTitle(jokeTitles[sPage]);
    }

    @Override
    public void initData() {
        ApiManager.jokeApi().getNewestJoke(
            this, sPage + 1, (success, msg, data) -> {
                // The cast happens before the success check; on failure only msg is used.
                final List<JokeBean> jokeBeans = (List<JokeBean>) data;
                if (success) {
                    mJokeAdapter.setList(jokeBeans);
                } else {
                    ToastUtils.showShort(msg);
                }
            });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows so collect icons match the manager after returning to this screen.
        mJokeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final JokeBean jokeBean = mJokeAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivCollect:
                // The icon's selected state is read as "already collected": selected removes the
                // joke's text, unselected adds it.
                if (view.isSelected()) {
                    mManager.del(jokeBean.getContent());
                } else {
                    mManager.add(jokeBean.getContent());
                }
                // Rebinding this row lets the adapter redraw the icon for the new collect state.
                mJokeAdapter.notifyItemChanged(position);
                break;
            case R.id.ivMore:
                // The bean goes through a static field, not the intent, so it must be assigned
                // before startActivity.
                JokeDetailsActivity.sJokeBean = jokeBean;
                startActivity(JokeDetailsActivity.class);
                break;
        }
    }
}
