/*
 * Holds typed references to the guessing screen's views: a container, a rounded image, a prompt
 * image, an option list, the title bar and a text view. The subclass casts each view out of the
 * inflated tree and hands it to this constructor. The constructor assigns the exposed fields once,
 * and because they are final a binding always points at one set of views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityGuessTvBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final ImageView ivPrompt;

    @NonNull
    public final StkRecycleView rvOption;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView tvReplaceIt;

    /**
     * The third argument goes to ViewDataBinding as the count of observable objects this binding
     * may watch.
     */
    public ActivityGuessTvBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, RelativeLayout event5, RoundImageView ivImage, ImageView ivPrompt, StkRecycleView rvOption, MyTitleView titleView, TextView tvReplaceIt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivImage = ivImage;
        this.ivPrompt = ivPrompt;
        this.rvOption = rvOption;
        this.titleView = titleView;
        this.tvReplaceIt = tvReplaceIt;
    }
}
