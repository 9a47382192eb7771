package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the answer view of one guess option, which is the row's root, plus the bindable answer text.
 */
public abstract class ItemGuessTvBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvItemAnswer;

    /**
     * Written both by setText and by setVariable with variable id 2.
     */
    @Bindable
    public String mText;

    public ItemGuessTvBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvItemAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemAnswer = tvItemAnswer;
    }

    /**
     * The Impl shows the text in tvItemAnswer.
     */
    public abstract void setText(@Nullable String text);
}
