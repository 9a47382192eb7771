/*
 * Shows four entries and routes their taps. Riddle, saying and twister each write their FuncType
 * into the static KindActivity.sFuncType and then start KindActivity, while the guess entry starts
 * GuessTvActivity directly. initView registers this fragment as the listener for all four, so taps
 * reach onClickCallback.
 */
package flc.ast.fragment;

import android.view.View;

import com.stark.riddle.lib.model.RiddleConst.FuncType;

import flc.ast.activity.GuessTvActivity;
import flc.ast.activity.KindActivity;
import flc.ast.databinding.Fragment1Binding;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Page one of the main screen: riddles, sayings and tongue twisters, each opening its list of
 * kinds, and the TV show guessing game.
 */
public class Fragment1 extends BaseNoModelFragment<Fragment1Binding> {

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.tvRiddle.setOnClickListener(this);
        mDataBinding.tvSaying.setOnClickListener(this);
        mDataBinding.tvTwister.setOnClickListener(this);
        mDataBinding.tvGuess.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment1;
    }

    @Override
    public void onClickCallback(View v) {
        // An id outside these cases leaves sFuncType as it was and still starts KindActivity.
        switch (v.getId()) {
            case R.id.tvRiddle:
                // Set before the start below so that KindActivity can read it.
                KindActivity.sFuncType = FuncType.RIDDLE;
                break;
            case R.id.tvSaying:
                KindActivity.sFuncType = FuncType.SAYING;
                break;
            case R.id.tvTwister:
                KindActivity.sFuncType = FuncType.TWISTER;
                break;
            case R.id.tvGuess:
                startActivity(GuessTvActivity.class);
                // Returns so the guess entry skips KindActivity.
                return;
        }
        startActivity(KindActivity.class);
    }
}
