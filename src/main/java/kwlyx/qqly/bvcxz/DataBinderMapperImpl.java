package kwlyx.qqly.bvcxz;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityGuessTvBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ItemGuessTvBindingImpl;

/**
 * Finds the binding of each of the app's binding layouts, as the data binding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(bindingComponent, view);
            case R.layout.activity_guess_tv:
                return new ActivityGuessTvBindingImpl(bindingComponent, view);
            case R.layout.item_guess_tv:
                return new ItemGuessTvBindingImpl(bindingComponent, view);
        }
        return null;
    }
}
