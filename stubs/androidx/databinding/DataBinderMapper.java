// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry serves here).
package androidx.databinding;

import android.view.View;

/**
 * Creates the binding of a layout. The app provides one, named DataBinderMapperImpl, in its own
 * package, as the data binding compiler writes it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
