/*
 * Swaps one of four page fragments into the flContainer frame when the matching bottom tab is
 * tapped, and marks only that tab as selected. initView builds the pages and tabs in matching
 * order, initData opens the first page, and onClickCallback turns a tapped view into a page index.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.Fragment4;
import flc.ast.view.MyTitleView;

import kwlyx.qqly.bvcxz.R;

/**
 * The launcher: the main screen's pages behind a bottom bar of four tabs.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index i pairs page i with tab i, so both arrays must keep the same length and order.
     */
    private Fragment[] mPages;
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mPages = new Fragment[]{new Fragment1(), new Fragment2(), new Fragment3(), new Fragment4()};
        mTabs = new TextView[]{mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3, mDataBinding.tvTab4};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public MyTitleView getMyTitle() {
        // With no title bar, BaseAc wires no back button for this screen.
        return null;
    }

    @Override
    public void onClickCallback(View view) {
        // A tap on the third tab matches i = 2 and shows Fragment3; a view that is no tab matches
        // nothing and changes nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (view == mTabs[i]) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        // commitNow runs the replace at once rather than later; each visit reuses the same
        // fragment instance built in initView.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, mPages[index]).commitNow();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }
}
