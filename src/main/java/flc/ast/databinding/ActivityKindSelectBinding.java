/*
 * Exposes a screen's container, selection recycler view and title bar as final fields, assigned
 * once from views that the subclass pulls out of the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityKindSelectBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final RecyclerView rvKindSelect;

    @NonNull
    public final MyTitleView titleView;

    /**
     * The views are only stored; _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityKindSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, RecyclerView rvKindSelect, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvKindSelect = rvKindSelect;
        this.titleView = titleView;
    }
}
