/*
 * Turns a layout resource id into that layout's generated binding object, built around the given
 * root view. When a binding layout is inflated or bound, the data binding runtime passes its id
 * here, and the switch picks the matching Impl class. Each of the 21 cases builds a new binding on
 * every call. Nothing is cached or shared between calls.
 */
package kwlyx.qqly.bvcxz;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityDrawingBoardBindingImpl;
import flc.ast.databinding.ActivityGraffitiBindingImpl;
import flc.ast.databinding.ActivityGuessTvBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityJokeDetailsBindingImpl;
import flc.ast.databinding.ActivityJokeListBindingImpl;
import flc.ast.databinding.ActivityKindBindingImpl;
import flc.ast.databinding.ActivityKindSelectBindingImpl;
import flc.ast.databinding.ActivityMorePopularBindingImpl;
import flc.ast.databinding.ActivityMyRecordingBindingImpl;
import flc.ast.databinding.ActivityPianoDrillBindingImpl;
import flc.ast.databinding.ActivityPianoFreeBindingImpl;
import flc.ast.databinding.ActivityPianoRecordBindingImpl;
import flc.ast.databinding.ActivityRiddleSayingPlayBindingImpl;
import flc.ast.databinding.ActivitySelSongBindingImpl;
import flc.ast.databinding.ActivityTwisterBindingImpl;
import flc.ast.databinding.Fragment1BindingImpl;
import flc.ast.databinding.Fragment2BindingImpl;
import flc.ast.databinding.Fragment3BindingImpl;
import flc.ast.databinding.Fragment4BindingImpl;
import flc.ast.databinding.ItemGuessTvBindingImpl;

/**
 * Finds the binding of each of the app's binding layouts, as the data binding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * bindingComponent and view are passed through unchanged; the view is the root of the layout
     * named by layoutId.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java needs each case label to be a compile-time constant, which holds for R.layout
        // fields in the app's own R class. The order of the cases has no effect, because only the
        // matching value is taken.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(bindingComponent, view);
            case R.layout.activity_guess_tv:
                return new ActivityGuessTvBindingImpl(bindingComponent, view);
            // A row layout is mapped the same way as the screens, so a list adapter can bind each
            // inflated row through this method.
            case R.layout.item_guess_tv:
                return new ItemGuessTvBindingImpl(bindingComponent, view);
            // Fragment layouts go through the same lookup; nothing in this method tells screens,
            // fragments and rows apart.
            case R.layout.fragment4:
                return new Fragment4BindingImpl(bindingComponent, view);
            case R.layout.activity_drawing_board:
                return new ActivityDrawingBoardBindingImpl(bindingComponent, view);
            case R.layout.activity_graffiti:
                return new ActivityGraffitiBindingImpl(bindingComponent, view);
            case R.layout.activity_joke_details:
                return new ActivityJokeDetailsBindingImpl(bindingComponent, view);
            case R.layout.activity_joke_list:
                return new ActivityJokeListBindingImpl(bindingComponent, view);
            case R.layout.fragment2:
                return new Fragment2BindingImpl(bindingComponent, view);
            case R.layout.activity_kind:
                return new ActivityKindBindingImpl(bindingComponent, view);
            case R.layout.activity_kind_select:
                return new ActivityKindSelectBindingImpl(bindingComponent, view);
            case R.layout.activity_riddle_saying_play:
                return new ActivityRiddleSayingPlayBindingImpl(bindingComponent, view);
            case R.layout.activity_twister:
                return new ActivityTwisterBindingImpl(bindingComponent, view);
            case R.layout.fragment1:
                return new Fragment1BindingImpl(bindingComponent, view);
            case R.layout.activity_more_popular:
                return new ActivityMorePopularBindingImpl(bindingComponent, view);
            case R.layout.activity_piano_drill:
                return new ActivityPianoDrillBindingImpl(bindingComponent, view);
            case R.layout.activity_sel_song:
                return new ActivitySelSongBindingImpl(bindingComponent, view);
            case R.layout.activity_my_recording:
                return new ActivityMyRecordingBindingImpl(bindingComponent, view);
            case R.layout.activity_piano_free:
                return new ActivityPianoFreeBindingImpl(bindingComponent, view);
            case R.layout.activity_piano_record:
                return new ActivityPianoRecordBindingImpl(bindingComponent, view);
            case R.layout.fragment3:
                return new Fragment3BindingImpl(bindingComponent, view);
        }
        // Any id without a case, including a plain layout with no binding, gives null, which tells
        // the caller this mapper has no binding for it.
        return null;
    }
}
