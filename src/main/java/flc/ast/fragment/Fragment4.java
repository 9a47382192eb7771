/*
 * Shows a page whose paint-brush button opens the drawing board; it loads no data and has no other
 * clickable view.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.DrawingBoardActivity;
import flc.ast.databinding.Fragment4Binding;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.base.BaseNoModelFragment;

public class Fragment4 extends BaseNoModelFragment<Fragment4Binding> {

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Clicks reach onClickCallback, which starts the drawing board only for this view's id.
        mDataBinding.ivPaintBrush.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment4;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPaintBrush) {
            startActivity(DrawingBoardActivity.class);
        }
    }
}
