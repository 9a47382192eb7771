package kwlyx.qqly.bvcxz;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityMorePopularBindingImpl;
import flc.ast.databinding.ActivityPianoDrillBindingImpl;
import flc.ast.databinding.ActivitySelSongBindingImpl;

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
        }
        return null;
    }
}
