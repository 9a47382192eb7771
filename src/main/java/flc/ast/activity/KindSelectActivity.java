/*
 * Shows up to 80 riddles or sayings of one kind as a five-column grid of numbered cells. The type
 * and kind name arrive as intent extras written by the two static starters. Items are reloaded
 * from the matching database helper on every onResume. A tap plays a click sound and compares the
 * cell's position with the unlocked count in RiddleProgress. Locked cells show a toast; unlocked
 * ones open RiddleSayingPlayActivity with a one-based number. Twister items are ignored on tap.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.riddle.lib.RiddleSoundManager;
import com.stark.riddle.lib.model.RiddleConst.FuncType;
import com.stark.riddle.lib.model.RiddleProgress;
import com.stark.riddle.lib.model.bean.Riddle;
import com.stark.riddle.lib.model.bean.Saying;
import com.stark.riddle.lib.model.bean.Twister;
import com.stark.riddle.lib.model.db.RiddleDaoHelperManager;

import flc.ast.BaseAc;
import flc.ast.adapter.KindSelectAdapter;
import flc.ast.databinding.ActivityKindSelectBinding;
import flc.ast.view.MyTitleView;

import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.bean.BaseBean;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;

public class KindSelectActivity extends BaseAc<ActivityKindSelectBinding> {

    private KindSelectAdapter mKindSelectAdapter;
    private String mKind;
    private FuncType mFuncType;

    @Override
    public int onCreate() {
        // The extras are read before the layout is returned; the keys "type" and "path" must match
        // those used by starRiddles and starSaying.
        mFuncType = (FuncType) getIntent().getSerializableExtra("type");
        mKind = getIntent().getStringExtra("path");
        return R.layout.activity_kind_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // The kind name from the intent doubles as the screen title.
        mDataBinding.titleView.setTvLeftTitle(mKind);
        mKindSelectAdapter = new KindSelectAdapter(5);
        // Five spans, the same number passed to the adapter.
        mDataBinding.rvKindSelect.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.rvKindSelect.setAdapter(mKindSelectAdapter);
        mKindSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RiddleSoundManager.getInstance().playClick();
        Object item = adapter.getItem(position);
        BaseBean baseBean;
        if (item instanceof Saying) {
            Saying saying = (Saying) item;
            // A cell opens only when its index is below the unlocked count, e.g. with 3 unlocked,
            // positions 0 to 2 open and position 3 shows the toast.
            if (position >= RiddleProgress.getUnlockedCount(FuncType.SAYING, saying.getSayingKind())) {
                ToastUtils.showShort(R.string.riddle_unlock_pre_pos);
                return;
            }
            baseBean = saying;
        } else if (item instanceof Twister) {
            // Twister items return without any action.
            return;
        } else {
            Riddle riddle = (Riddle) item;
            if (position >= RiddleProgress.getUnlockedCount(FuncType.RIDDLE, riddle.getRiddleKind())) {
                ToastUtils.showShort(R.string.riddle_unlock_pre_pos);
                return;
            }
            baseBean = riddle;
        }
        // The play screen gets a one-based number, so position 0 is sent as 1.
        RiddleSayingPlayActivity.start(mContext, baseBean, position + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here re-reads the list every time the screen returns to the foreground.
        getData();
    }

    private void getData() {
        // Without a type extra nothing is loaded and the grid stays empty.
        if (mFuncType == null) return;

        if (mFuncType == FuncType.SAYING) {
            // Requests the first 80 entries of this kind, from offset 0; setList replaces the grid
            // contents.
            RiddleDaoHelperManager.getSayingDbHelper().getByKind(mKind, 0, 80, new IRetCallback<List<Saying>>() {
                @Override
                public void onResult(List<Saying> data) {
                    mKindSelectAdapter.setList(data);
                }
            });
        } else if (mFuncType == FuncType.TWISTER) {
            RiddleDaoHelperManager.getTwisterDbHelper().getKinds(new IRetCallback<List<String>>() {
                @Override
                public void onResult(List<String> data) {

                }
            });
        } else {
            RiddleDaoHelperManager.getRiddleDbHelper().getByKind(mKind, 0, 80, new IRetCallback<List<Riddle>>() {
                @Override
                public void onResult(List<Riddle> data) {
                    mKindSelectAdapter.setList(data);
                }
            });
        }
    }

    /**
     * Builds the intent that onCreate reads back: RIDDLE as "type" and the kind name as "path".
     */
    public static void starRiddles(Context context, String kindName) {
        Intent starter = new Intent(context, KindSelectActivity.class);
        starter.putExtra("type", FuncType.RIDDLE);
        starter.putExtra("path", kindName);
        context.startActivity(starter);
    }

    /**
     * Same as starRiddles but with SAYING, so getData queries the saying database.
     */
    public static void starSaying(Context context, String kindName) {
        Intent starter = new Intent(context, KindSelectActivity.class);
        starter.putExtra("type", FuncType.SAYING);
        starter.putExtra("path", kindName);
        context.startActivity(starter);
    }
}
