package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.piano.lib.widget.KeyboardProgressBar;
import com.stark.piano.lib.widget.PianoKeyBoard;

/**
 * Holds the views of the free piano: a back, b record, c more keys, d fewer keys, e the
 * recordings, f the songs, g the keyboard, h the key progress bar, i the recording time.
 */
public abstract class ActivityPianoFreeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final PianoKeyBoard g;

    @NonNull
    public final KeyboardProgressBar h;

    @NonNull
    public final TextView i;

    public ActivityPianoFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, PianoKeyBoard g, KeyboardProgressBar h, TextView i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
