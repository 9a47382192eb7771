package flc.ast.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of page two of the main screen: the list of joke titles.
 */
public abstract class Fragment2Binding extends ViewDataBinding {

    @NonNull
    public final ListView lvJoke;

    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvJoke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvJoke = lvJoke;
    }
}
