/*
 * Picture-guessing quiz screen built on a presenter created for the TV guess type. The presenter
 * supplies each actor through onShowCurTvActor, which stores the right name, fills a two-column
 * list of options and shows the image. Tapping an option compares it with the presenter's current
 * actor and colors that option as correct or wrong. A replace button asks for the next actor and
 * resets the option backgrounds, and a prompt button highlights the correct option.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import flc.ast.IView.GuessImgView;
import flc.ast.adapter.GuessAdapter;
import flc.ast.databinding.ActivityGuessTvBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import kwlyx.qqly.bvcxz.R;

import app.guess.GuessImgPresenter;

import stark.common.basic.base.BaseMvpActivity;
import stark.common.basic.base.IView;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class GuessTvActivity extends BaseMvpActivity<GuessImgPresenter, ActivityGuessTvBinding> implements GuessImgView {

    private GuessAdapter mGuessAdapter;

    /**
     * Name of the current actor, set on each onShowCurTvActor and used by the prompt button to
     * find the right option.
     */
    private String mRightKey;

    /**
     * Adapter position of the last tapped option, kept so onCheckAnswerRet can find its view.
     */
    private int pos;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_guess_tv;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mGuessAdapter = new GuessAdapter();
        mDataBinding.rvOption.setAdapter(mGuessAdapter);
        mDataBinding.rvOption.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvOption.addItemDecoration(new GridSpacingItemDecoration(2, 10));
        mDataBinding.tvReplaceIt.setOnClickListener(this);//换一个
        mDataBinding.ivPrompt.setOnClickListener(this);//提示
        mDataBinding.titleView.setClickIvBackListener(this);//返回键
        mGuessAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter.showCurTvActor();
    }

    @Override
    public GuessImgPresenter createPresenter() {
        return new GuessImgPresenter(GuessType.TV);
    }

    @Override
    public IView getIView() {
        return this;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvReplaceIt:
                // The next actor is requested first, then the option backgrounds are reset to the
                // neutral shape. The loop stops at the first position with no bound view.
                mPresenter.showCurTvActor();
                List<String> data = mGuessAdapter.getValidData();
                for (int i = 0; i < data.size(); i++) {
                    AppCompatTextView tvItemAnswer = (AppCompatTextView) mGuessAdapter.getViewByPosition(i, R.id.tvItemAnswer);
                    if (tvItemAnswer == null) {
                        return;
                    }
                    tvItemAnswer.setBackgroundResource(R.drawable.shape_guess);
                }
                break;
            case R.id.ivPrompt:
                List<String> options = mGuessAdapter.getValidData();
                for (int i = 0; i < options.size(); i++) {
                    // Every option equal to the right name is highlighted; a wrong option that was
                    // tapped keeps its error background.
                    if (options.get(i).equals(mRightKey)) {
                        AppCompatTextView tvItemAnswer = (AppCompatTextView) mGuessAdapter.getViewByPosition(i, R.id.tvItemAnswer);
                        if (tvItemAnswer == null) {
                            return;
                        }
                        tvItemAnswer.setBackgroundResource(R.drawable.shape_guess_correct);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        pos = position;
        String item = mGuessAdapter.getItem(position);
        // The tapped text is compared with the presenter's current actor name, and the result is
        // delivered through the presenter's view callback.
        mPresenter.view.onCheckAnswerRet(mPresenter.currentActor.name.equals(item));
    }

    @Override
    public void onCheckAnswerRet(boolean isRight) {
        if (mDataBinding.rvOption.getLayoutManager() == null) {
            return;
        }
        // The option is looked up by its stored position; if it is off screen or not laid out yet,
        // no color is applied.
        AppCompatTextView childView = (AppCompatTextView) mDataBinding.rvOption.getLayoutManager().findViewByPosition(pos);
        if (childView == null) {
            return;
        }
        childView.setBackgroundResource(isRight ? R.drawable.shape_guess_correct : R.drawable.shape_guess_error);
    }

    @Override
    public void onClick(View view) {
        // Taps in quick succession are ignored. The back arrow closes the screen, and other views
        // go to the base handler.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() != R.id.ivBack) {
                super.onClick(view);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onShowCurTvActor(@NonNull TvActorBean actor, @NonNull List<String> options) {
        mRightKey = actor.name;
        mGuessAdapter.setList(options);
        mDataBinding.ivImage.setImageBitmap(GtDataProvider.getGuessImgBitmap(actor.imgName));
    }
}
