/*
 * Shows the content of a joke passed in through the static sJokeBean, which must be set before the
 * activity starts because initView reads it directly.
 */
package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityJokeDetailsBinding;
import flc.ast.view.MyTitleView;

import kwlyx.qqly.bvcxz.R;

import stark.common.apis.base.JokeBean;
import stark.common.basic.event.EventStatProxy;

public class JokeDetailsActivity extends BaseAc<ActivityJokeDetailsBinding> {

    /**
     * Shared handoff slot that keeps whichever joke was last assigned.
     */
    public static JokeBean sJokeBean;

    @Override
    public int onCreate() {
        return R.layout.activity_joke_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.tvContent.setText(sJokeBean.getContent());
    }

    @Override
    public void initData() {

    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
