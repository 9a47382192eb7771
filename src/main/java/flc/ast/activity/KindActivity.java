/*
 * Lists the category names of one content type and routes a tap on a name to the screen for that
 * type. The type comes from the static sFuncType, which must be set before this screen loads data.
 * initData picks the saying, twister or riddle database helper and a matching callback. The
 * callback sets the title text and fills a two-column grid with one KindItem per name. A tap opens
 * TwisterActivity for twisters, the riddle list for riddles, and the saying list for any other
 * type.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.riddle.lib.model.RiddleConst.FuncType;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;
import com.stark.riddle.lib.model.db.dao.DaoHelper;
import com.stark.riddle.lib.ui.bean.KindItem;

import flc.ast.BaseAc;
import flc.ast.adapter.KindAdapter;
import flc.ast.databinding.ActivityKindBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;

public class KindActivity extends BaseAc<ActivityKindBinding> {
    /**
     * Static input shared with callers; null makes initData return early, leaving the grid empty.
     */
    public static FuncType sFuncType;

    private KindAdapter mKindAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_kind;
    }

    @Override
    public void initData() {
        if (sFuncType == null) return;

        // The helper and callback are chosen together so the title always matches the database
        // queried.
        DaoHelper dbHelper;
        IRetCallback<List<String>> kindCallback;
        if (sFuncType == FuncType.SAYING) {
            dbHelper = RiddleDaoHelperManager.getSayingDbHelper();
            kindCallback = kinds -> showSayingKinds(kinds);
        } else if (sFuncType == FuncType.TWISTER) {
            dbHelper = RiddleDaoHelperManager.getTwisterDbHelper();
            kindCallback = kinds -> showTwisterKinds(kinds);
        } else {
            dbHelper = RiddleDaoHelperManager.getRiddleDbHelper();
            kindCallback = kinds -> showRiddleKinds(kinds);
        }

        // Results come back through the callback; onGetKinds then writes to mKindAdapter, which
        // initView must already have created.
        dbHelper.getKinds(kindCallback);
    }

    private void showSayingKinds(List<String> kinds) {
        mDataBinding.titleView.setTvLeftTitle(getString(R.string.saying));
        onGetKinds(kinds);
    }

    private void showTwisterKinds(List<String> kinds) {
        mDataBinding.titleView.setTvLeftTitle(getString(R.string.twister));
        onGetKinds(kinds);
    }

    private void showRiddleKinds(List<String> kinds) {
        mDataBinding.titleView.setTvLeftTitle(getString(R.string.riddles));
        onGetKinds(kinds);
    }

    private void onGetKinds(List<String> kinds) {
        // A null result changes only the title; the grid keeps its previous contents.
        if (kinds == null) return;

        List<KindItem> items = new ArrayList<>();
        // Each name becomes one grid item, in the order returned, duplicates included.
        for (String kind : kinds) {
            items.add(new KindItem(kind));
        }
        // setList replaces the whole list rather than appending.
        mKindAdapter.setList(items);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.rvKind.setAdapter(mKindAdapter = new KindAdapter());
        // Two spans, matching the span count given to the spacing decoration below.
        mDataBinding.rvKind.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvKind.addItemDecoration(new GridSpacingItemDecoration(2, 10, 6));
        mKindAdapter.setOnItemClickListener(this);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item's name is passed on as the kind to show next.
        if (sFuncType == FuncType.TWISTER) {
            TwisterActivity.start(mContext, mKindAdapter.getItem(position).getName());
        } else if (sFuncType == FuncType.RIDDLE) {
            KindSelectActivity.starRiddles(mContext, mKindAdapter.getItem(position).getName());
        } else {
            KindSelectActivity.starSaying(mContext, mKindAdapter.getItem(position).getName());
        }
    }
}
