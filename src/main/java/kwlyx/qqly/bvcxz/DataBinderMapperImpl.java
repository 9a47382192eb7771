package kwlyx.qqly.bvcxz;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityMorePopularBindingImpl;
import flc.ast.databinding.ActivityMyRecordingBindingImpl;
import flc.ast.databinding.ActivityPianoDrillBindingImpl;
import flc.ast.databinding.ActivityPianoFreeBindingImpl;
import flc.ast.databinding.ActivityPianoRecordBindingImpl;
import flc.ast.databinding.ActivitySelSongBindingImpl;
import flc.ast.databinding.Fragment3BindingImpl;

/**
 * Finds the binding of each of the app's binding layouts, as the data binding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(bindingComponent, view);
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
        return null;
    }
}
