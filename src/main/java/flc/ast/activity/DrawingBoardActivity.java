/*
 * Screen offering three drawing backgrounds. Tapping one stores its index in GraffitiActivity.sPos
 * and opens that activity, which reads the index to pick its background image.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDrawingBoardBinding;
import flc.ast.view.MyTitleView;

import kwlyx.qqly.bvcxz.R;

public class DrawingBoardActivity extends BaseAc<ActivityDrawingBoardBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_drawing_board;
    }

    @Override
    public void initView() {
        mDataBinding.ivFirst.setOnClickListener(this);
        mDataBinding.ivSecond.setOnClickListener(this);
        mDataBinding.ivThird.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }



    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View view) {
        // Each image maps to a background index from 0 to 2; clicks on any other view do nothing.
        int bgIndex;
        switch (view.getId()) {
            case R.id.iv1:
                bgIndex = 0;
                break;
            case R.id.iv2:
                bgIndex = 1;
                break;
            case R.id.iv3:
                bgIndex = 2;
                break;
            default:
                return;
        }
        start(bgIndex);
    }
    private void start(int bgIndex) {
        // The index travels through a static field, so it must be set before the activity starts.
        GraffitiActivity.sPos = bgIndex;
        startActivity(GraffitiActivity.class);
    }
}
