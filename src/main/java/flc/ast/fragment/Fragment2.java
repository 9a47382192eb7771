/*
 * Lists the joke titles from the string array R.array.joke; on a tap, it stores the row's index in
 * the static JokeListActivity.sPage and then starts JokeListActivity.
 */
package flc.ast.fragment;

import android.widget.ArrayAdapter;

import flc.ast.activity.JokeListActivity;
import flc.ast.databinding.Fragment2Binding;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Page two of the main screen: the titles of the joke lists; a title opens its list.
 */
public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.lvJoke.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.joke)));
        mDataBinding.lvJoke.setOnItemClickListener((parent, view, position, id) -> {
            // position is the index into R.array.joke, since the adapter shows one row per array
            // entry.
            JokeListActivity.sPage = position;
            startActivity(JokeListActivity.class);
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }
}
