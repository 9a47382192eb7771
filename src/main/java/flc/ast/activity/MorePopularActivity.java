/*
 * Lists the hot MIDI songs from MidFileProvider in a single-column list. Each row has two buttons
 * that open PianoDrillActivity, one in appreciate mode and one in practice mode. The song list,
 * the tapped position and the mode are handed over through static fields on PianoDrillActivity,
 * which gotoPianoDrill sets before starting it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;
import flc.ast.adapter.SongDetailsAdapter;
import flc.ast.databinding.ActivityMorePopularBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import kwlyx.qqly.bvcxz.R;

import stark.common.basic.event.EventStatProxy;

public class MorePopularActivity extends BaseAc<ActivityMorePopularBinding> {

    private SongDetailsAdapter detailsAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more_popular;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.rvMore.setAdapter(detailsAdapter = new SongDetailsAdapter());
        mDataBinding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
        // One span, so only the spacing values matter for this vertical list.
        mDataBinding.rvMore.addItemDecoration(new GridSpacingItemDecoration(1, 0, 14));
        detailsAdapter.addChildClickViewIds(R.id.ivSongDetailsItemEnjoy, R.id.ivSongDetailsItemDrill);
        // Row taps and button taps both reach onItemClickCallback; only the two button ids are
        // matched there, so a tap elsewhere on the row does nothing.
        detailsAdapter.setOnItemClickListener(this);
        detailsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        detailsAdapter.setList(MidFileProvider.getHot());
    }


    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public boolean isStatusBarTextDark() {
        // Returning false selects light status bar text for this screen.
        return false;
    }

    /**
     * All three static fields must be set before startActivity, since they are the only data
     * handed to the drill screen.
     */
    private void gotoPianoDrill(List<MidFileBean> midFileBeans, int clickPosition, boolean isDrill) {
        PianoDrillActivity.selItem = midFileBeans;
        PianoDrillActivity.itemPosition = clickPosition;
        // isDrill true gives PRACTICE and false gives APPRECIATE.
        PianoDrillActivity.sMode = isDrill ?
            PianoSongPlayer.PlayMode.PRACTICE : PianoSongPlayer.PlayMode.APPRECIATE;
        startActivity(PianoDrillActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Identity check on the adapter, so only clicks from this list are handled.
        if (adapter == detailsAdapter) {
            switch (view.getId()) {
                case R.id.ivSongDetailsItemEnjoy:
                    // 钢琴进入 赏
                    gotoPianoDrill(detailsAdapter.getValidData(), position, false);
                    break;
                case R.id.ivSongDetailsItemDrill:
                    // 钢琴进入 弹奏
                    gotoPianoDrill(detailsAdapter.getValidData(), position, true);
                    break;
            }
        }
    }
}
