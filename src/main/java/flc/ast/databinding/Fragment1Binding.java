package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the entries of page one of the main screen. Each field is set once in the constructor.
 */
public abstract class Fragment1Binding extends ViewDataBinding {

    @NonNull
    public final TextView tvRiddle;

    @NonNull
    public final TextView tvSaying;

    @NonNull
    public final TextView tvTwister;

    @NonNull
    public final TextView tvGuess;

    public Fragment1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRiddle, TextView tvSaying, TextView tvTwister, TextView tvGuess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRiddle = tvRiddle;
        this.tvSaying = tvSaying;
        this.tvTwister = tvTwister;
        this.tvGuess = tvGuess;
    }
}
