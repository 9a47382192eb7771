/*
 * Runs a multiple-choice round for one kind of riddle or saying. The screen shows the current
 * item's description and a shuffled list of options: that item plus up to three others of the same
 * kind, fetched from the database. Picking the option whose key equals the current item's key
 * opens a result dialog, and its next action loads the following item; a wrong pick only shows a
 * toast and plays an error sound. The current item's runtime type chooses the database helper, the
 * progress category and the kind: Saying, or otherwise Riddle. initView must read the item from
 * the intent before initData runs, because both the helper and the kind come from that item.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.riddle.lib.RiddleSoundManager;
import com.stark.riddle.lib.model.RiddleConst;
import com.stark.riddle.lib.model.RiddleProgress;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;
import com.stark.riddle.lib.model.db.dao.DaoHelper;
import com.stark.riddle.lib.ui.RiddlePlayRetDialog;
import com.stark.riddle.lib.ui.adapter.RiddleSelectionAdapter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRiddleSayingPlayBinding;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.bean.BaseBean;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;

public class RiddleSayingPlayActivity extends BaseAc<ActivityRiddleSayingPlayBinding> {

    public RiddleSelectionAdapter mSelectionAdapter;

    /**
     * Holds a Saying or a Riddle; every getter below casts anything that is not a Saying to
     * Riddle.
     */
    public Object mCurItem;
    public DaoHelper mDaoHelper;
    public int mTotalCount;
    /**
     * One-based position of the question shown, as displayed in the counter; next() increments it
     * before fetching.
     */
    public int mCurPos;
    public String mKind;

    private RiddlePlayRetDialog mRetDialog;

    public void next() {
        // After the last question there is no next one, so the counter and progress stay.
        if (mCurPos >= mTotalCount) return;
        mCurPos++;

        // update progress
        int progress = RiddleProgress.getProgress(getFuncType(), mKind);
        // Progress only rises: with 5 stored, reaching positions up to 5 leaves it at 5, while
        // reaching 6 stores 6.
        if (mCurPos > progress) {
            RiddleProgress.store.put(RiddleProgress.getKey(getFuncType(), mKind), mCurPos);
        }

        // The lookup argument is the new position minus one, so moving from position 3 to 4
        // requests 3.
        int nextId = mCurPos - 1;
        mDaoHelper.get(mKind, nextId, new IRetCallback<Object>() {
            @Override
            public void onResult(Object item) {
                // A null item leaves the previous description and options on screen.
                if (item == null) {
                    return;
                }
                mCurItem = item;
                getOtherSelections();
            }
        });
    }

    /**
     * 获得其它选项
     */
    private void getOtherSelections() {
        List<Integer> filterIdList = new ArrayList<>();
        // The current item's id is excluded so it cannot also appear as a distractor.
        filterIdList.add(getCurItemId());
        // 随机加载其它三个选项
        int maxCount = 3;
        // Worked example with 80 items: at position 78 the offset 77 plus 3 exceeds 80 minus 1, so
        // it drops to 0; at position 77 the offset 76 plus 3 equals 79 and is kept.
        int offsetId = mCurPos - 1;
        // 如果当前id + maxCount > 总数，则重置为0(刚好是最后几个题时，避免总数 - filterIdList.size() < maxCount)
        if (offsetId + maxCount > mTotalCount - filterIdList.size()) {
            offsetId = 0;
        }

        mDaoHelper.get(mKind, filterIdList, maxCount, offsetId, new IRetCallback() {
            @Override
            public void onResult(Object o) {
                List distractors = (List) o;
                if (distractors == null) {
                    return;
                }

                // The correct item is added to the returned list before shuffling, so its place
                // among the options is random.
                distractors.add(mCurItem);
                List selections = RandomUtil.randomSortList(distractors);
                mSelectionAdapter.setNewInstance(selections);
                updateContentView();
            }
        });
    }

    private void showRetDialog() {
        // Created once and reused; its next action calls next() to advance.
        if (mRetDialog == null) {
            mRetDialog = new RiddlePlayRetDialog(mContext);
            mRetDialog.setListener(new RiddlePlayRetDialog.IListener() {
                @Override
                public void onNext() {
                    next();
                }
            });
        }

        mRetDialog.show();
    }


    public static void start(Context context, BaseBean baseBean, int pos) {
        Intent intent = new Intent(context, RiddleSayingPlayActivity.class);
        // The "data" and "pos" keys must match those read in initView.
        intent.putExtra("data", baseBean);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    private void updateContentView() {
        mDataBinding.tvDesc.setText(getCurItemDesc());
        // The denominator is the literal 80, not mTotalCount.
        mDataBinding.tvIndex.setText(getString(R.string.riddle_index_fmt, mCurPos + "/" + 80));
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too quickly after the previous one are dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_riddle_saying_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        Intent intent = getIntent();
        mCurItem = intent.getSerializableExtra("data");
        mCurPos = intent.getIntExtra("pos", 0);

        // Must follow reading mCurItem, since getKind derives the kind from it.
        mKind = getKind();
        mDataBinding.tvKind.setText(mKind);

        mDataBinding.ivBack.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.rvSelection.setLayoutManager(layoutManager);
        mSelectionAdapter = new RiddleSelectionAdapter();
        mSelectionAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelection.setAdapter(mSelectionAdapter);
    }

    @Override
    public void initData() {
        mDaoHelper = getDaoHelper();

        // The total must be known before getOtherSelections runs, because its offset check
        // compares against it; the callback's Object is unboxed to int.
        mDaoHelper.getCount(mKind, new IRetCallback() {
            @Override
            public void onResult(Object o) {
                mTotalCount = (int) o;
                getOtherSelections();
            }
        });
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        Object item = adapter.getItem(position);
        String selKey = null;
        // Any other item type leaves selKey null, which never equals the current key and so counts
        // as a wrong answer.
        if (item instanceof Riddle) {
            selKey = ((Riddle) item).getRiddleKey();
        } else if (item instanceof Saying) {
            selKey = ((Saying) item).getSayingKey();
        }

        if (getCurItemKey().equals(selKey)) {
            showRetDialog();
            RiddleSoundManager.getInstance().playPass();
        } else {
            ToastUtils.showShort(getString(R.string.answer_incorrectly));
            RiddleSoundManager.getInstance().playError();
        }
    }

    public String getCurItemDesc() {
        return mCurItem instanceof Saying ? ((Saying) mCurItem).getSayingDes() : ((Riddle) mCurItem).getRiddleDes();
    }

    public int getCurItemId() {
        return mCurItem instanceof Saying ? ((Saying) mCurItem).getSayingId() : ((Riddle) mCurItem).getRiddleId();
    }

    public String getCurItemKey() {
        return mCurItem instanceof Saying ? ((Saying) mCurItem).getSayingKey() : ((Riddle) mCurItem).getRiddleKey();
    }

    /**
     * Chooses the saying or the riddle database helper from the current item's type.
     */
    public DaoHelper getDaoHelper() {
        return mCurItem instanceof Saying ? RiddleDaoHelperManager.getSayingDbHelper() : RiddleDaoHelperManager.getRiddleDbHelper();
    }

    public RiddleConst.FuncType getFuncType() {
        return mCurItem instanceof Saying ? RiddleConst.FuncType.SAYING : RiddleConst.FuncType.RIDDLE;
    }

    public String getKind() {
        return mCurItem instanceof Saying ? ((Saying) mCurItem).getSayingKind() : ((Riddle) mCurItem).getRiddleKind();
    }

}
