/*
 * Base binding of the main screen: the constructor keeps the frame that pages go into and the four
 * tab views, in that order, as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the main screen: the page container and the four tabs of the bottom bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * HomeActivity replaces fragments in this frame through its id, R.id.flContainer, not through
     * this field.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final TextView tvTab4;

    /**
     * The four tabs come in the order HomeActivity lists them, which is the order of its pages.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
    }
}
