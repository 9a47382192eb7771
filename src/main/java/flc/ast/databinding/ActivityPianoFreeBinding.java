/*
 * Base binding of the free piano screen: a subclass passes the nine id views once to the
 * constructor, which keeps them as final, typed fields. Two come from the piano library, the
 * PianoKeyBoard and its KeyboardProgressBar; the rest are six ImageView buttons and one TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.piano.lib.widget.KeyboardProgressBar;
import com.stark.piano.lib.widget.PianoKeyBoard;

/**
 * Holds the views of the free piano: back, record, more keys, fewer keys, the recordings, the
 * songs, the keyboard, the key progress bar and the recording time.
 */
public abstract class ActivityPianoFreeBinding extends ViewDataBinding {

    /**
     * Six ImageView fields share one type, so only argument order keeps each button on its own
     * field.
     */
    @NonNull
    public final ImageView ivPianoFreeBack;

    @NonNull
    public final ImageView ivPianoFreeRECStart;

    @NonNull
    public final ImageView ivPianoFreeScaleAdd;

    @NonNull
    public final ImageView ivPianoFreeScaleMinus;

    @NonNull
    public final ImageView ivPianoFreeRecord;

    @NonNull
    public final ImageView ivPianoFreeSelSong;

    /**
     * The keyboard widget from the piano library.
     */
    @NonNull
    public final PianoKeyBoard pianoFreeKeyBoard;

    @NonNull
    public final KeyboardProgressBar pianoFreeKeyProgress;

    @NonNull
    public final TextView tvPianoFreeTime;

    /**
     * _localFieldCount is the number of observed fields; the concrete binding passes 0. Views
     * follow in the order of slots 1 to 9.
     */
    public ActivityPianoFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPianoFreeBack, ImageView ivPianoFreeRECStart, ImageView ivPianoFreeScaleAdd, ImageView ivPianoFreeScaleMinus, ImageView ivPianoFreeRecord, ImageView ivPianoFreeSelSong, PianoKeyBoard pianoFreeKeyBoard, KeyboardProgressBar pianoFreeKeyProgress, TextView tvPianoFreeTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoFreeBack = ivPianoFreeBack;
        this.ivPianoFreeRECStart = ivPianoFreeRECStart;
        this.ivPianoFreeScaleAdd = ivPianoFreeScaleAdd;
        this.ivPianoFreeScaleMinus = ivPianoFreeScaleMinus;
        this.ivPianoFreeRecord = ivPianoFreeRecord;
        this.ivPianoFreeSelSong = ivPianoFreeSelSong;
        this.pianoFreeKeyBoard = pianoFreeKeyBoard;
        this.pianoFreeKeyProgress = pianoFreeKeyProgress;
        this.tvPianoFreeTime = tvPianoFreeTime;
    }
}
