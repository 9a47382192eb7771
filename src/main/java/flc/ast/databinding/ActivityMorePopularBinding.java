/*
 * Exposes a screen's container, list view of type StkRecycleView and title bar as final fields.
 * The subclass fills them once from the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMorePopularBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkRecycleView rvMore;

    @NonNull
    public final MyTitleView titleView;

    /**
     * Stores the views; the count of observable objects goes to ViewDataBinding as passed.
     */
    public ActivityMorePopularBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkRecycleView rvMore, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvMore = rvMore;
        this.titleView = titleView;
    }
}
