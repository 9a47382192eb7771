/*
 * Shows tongue twisters of one kind, one at a time. It loads up to 80 items of that kind, resumes
 * at the stored position, and lets the user step back and forth, reveal the answer and add or
 * remove the item from the collection. The zero-based position of each item shown is written to
 * the twister progress store, so the next visit resumes there. The list starts empty and is
 * replaced when the database callback arrives; the collect and navigation checks rely on that
 * empty start.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.riddle.lib.model.RiddleConst;
import com.stark.riddle.lib.model.RiddleProgress;
import com.stark.riddle.lib.model.bean.Twister;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTwisterBinding;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;

import app.collect.TwisterCollectManager;

public class TwisterActivity extends BaseAc<ActivityTwisterBinding> {

    private String mKind;
    private List<Twister> mTwisterList;
    private int mCurPlayPos;
    private TwisterCollectManager mManager;

    @Override
    public int onCreate() {
        // The kind is read here, before initView puts it in the title.
        mKind = getIntent().getStringExtra("type");
        return R.layout.activity_twister;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mTwisterList = new ArrayList<>();

        // Creates the shared collection manager on first use and reuses it afterward.
        if (TwisterCollectManager.instance == null) TwisterCollectManager.instance = new TwisterCollectManager();
        mManager = TwisterCollectManager.instance;

        mDataBinding.tvKind.setText(mKind);
        // wires the layout's click handlers to onClick
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
        getTwisterData();
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCollect:
                // Nothing is shown to collect until the list has arrived.
                if (mTwisterList.isEmpty()) break;
                // The icon's selected state means the current item is collected, so a tap removes
                // it or adds it.
                if (mDataBinding.ivCollect.isSelected()) {
                    mManager.del(mTwisterList.get(mCurPlayPos));
                } else {
                    mManager.add(mTwisterList.get(mCurPlayPos));
                }

                // The state is read back from the manager rather than simply flipped.
                mDataBinding.ivCollect.setSelected(mManager.isCollect(mTwisterList.get(mCurPlayPos)));
                break;
            case R.id.ivPrev:
                clickPrevious();
                break;
            case R.id.ivNext:
                clickNext();
                break;
            case R.id.ivSeeAnswer:
                mDataBinding.tvAnswer.setVisibility(View.VISIBLE);
                break;
        }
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

    /**
     * 点击获取上一题
     */
    private void clickPrevious() {
        // At the first item, position 0, the target is -1, so only a tip is shown.
        int prevPos = mCurPlayPos - 1;
        if (prevPos < 0) {
            ToastUtils.showShort(R.string.riddle_no_prev_ques_tip);
            return;
        }
        showItem(prevPos);
    }

    public void clickNext() {
        int nextPos = mCurPlayPos + 1;
        // This also stops on the empty list before the data arrives.
        if (nextPos >= mTwisterList.size()) {
            ToastUtils.showShort(R.string.riddle_no_next_ques_tip);
            return;
        }
        showItem(nextPos);
    }

    private void showItem(int pos) {
        mCurPlayPos = pos;
        // Shown one-based, so position 0 reads 1/80; the denominator is the literal 80.
        mDataBinding.tvIndex.setText(getString(R.string.riddle_index_fmt, mCurPlayPos + 1 + "/" + 80));

        // Stored on every move, backward as well as forward.
        RiddleProgress.store.put(RiddleProgress.getKey(RiddleConst.FuncType.TWISTER, mKind), pos);

        mDataBinding.tvDesc.setText(mTwisterList.get(pos).getTwisterDes());
        // Each new item hides its answer until the reveal button is tapped again.
        mDataBinding.tvAnswer.setVisibility(View.INVISIBLE);
        mDataBinding.tvAnswer.setText(mTwisterList.get(pos).getTwisterKey().trim());

        mDataBinding.ivCollect.setSelected(mManager.isCollect(mTwisterList.get(pos)));
    }

    private void getTwisterData() {
        // Requests twisters of this kind with the arguments 0 and 80.
        RiddleDaoHelperManager.getTwisterDbHelper().getByKind(mKind, 0, 80, new IRetCallback<List<Twister>>() {
            @Override
            public void onResult(List<Twister> data) {
                mTwisterList = data;
                // Resumes at the stored position, or at 0 when none is stored.
                showItem(RiddleProgress.store.getInt(RiddleProgress.getKey(RiddleConst.FuncType.TWISTER, mKind), 0));
            }
        });
    }

    public static void start(Context context, String kind) {
        Intent starter = new Intent(context, TwisterActivity.class);
        // "type" is the key read in onCreate.
        starter.putExtra("type", kind);
        context.startActivity(starter);
    }

}
