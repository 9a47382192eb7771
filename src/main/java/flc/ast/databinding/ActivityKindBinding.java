/*
 * Exposes a screen's container, recycler view and title bar as final fields, set once from views
 * that the subclass finds in the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityKindBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final RecyclerView rvKind;

    @NonNull
    public final MyTitleView titleView;

    /**
     * Each view is assigned once here; the fields are final, so none can be replaced later.
     */
    public ActivityKindBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, RecyclerView rvKind, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvKind = rvKind;
        this.titleView = titleView;
    }
}
