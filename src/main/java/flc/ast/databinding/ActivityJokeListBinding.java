/*
 * Exposes the joke-list screen's container, recycler view and title bar as final fields. It also
 * holds a bindable click listener, which callers set through the abstract setClickListener that
 * the subclass implements.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityJokeListBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final RecyclerView rvJoke;

    @NonNull
    public final MyTitleView titleView;

    @Bindable
    public View.OnClickListener mClickListener;

    public ActivityJokeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout event1, StkEvent1Container event1Container, RelativeLayout event5, RecyclerView rvJoke, MyTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.rvJoke = rvJoke;
        this.titleView = titleView;
    }
    /**
     * Implemented by the subclass; the listener may be null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
