/*
 * Exposes the joke-detail screen's container, title bar and content text view as final fields. It
 * also holds a bindable click listener that the subclass fills through setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityJokeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView tvContent;

    @Bindable
    public View.OnClickListener mClickListener;

    public ActivityJokeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, MyTitleView titleView, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.titleView = titleView;
        this.tvContent = tvContent;
    }
}
