/*
 * Exposes the drill screen's ten id views as typed fields, mixing plain Android widgets with two
 * widgets from the piano library, KeyboardProgressBar and PianoSongPlayer. Screen code reads views
 * through these fields rather than by id lookup; the concrete binding finds them in the layout and
 * passes them up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.stark.piano.lib.widget.KeyboardProgressBar;
import com.stark.piano.lib.widget.PianoSongPlayer;

/**
 * Holds the views of the piano drill screen. Each field is set once in the constructor.
 */
public abstract class ActivityPianoDrillBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPianoDrillBack;

    @NonNull
    public final TextView tvPianoDrillSongName;

    @NonNull
    public final TextView tvPianoDrillSwitch;

    @NonNull
    public final ImageView ivPianoDrillScaleMinus;

    @NonNull
    public final ImageView ivPianoDrillScaleAdd;

    /**
     * The drill screen's record button carries the id ivPianoFreeRECStart, the same name as a
     * field of the free piano binding.
     */
    @NonNull
    public final ImageView ivPianoFreeRECStart;

    @NonNull
    public final TextView tvPianoDrillRecTime;

    /**
     * A plain Android ProgressBar, apart from the keyboard progress widget below.
     */
    @NonNull
    public final ProgressBar pbPianoDrillNote;

    @NonNull
    public final KeyboardProgressBar pianoDrillKeyProgress;

    @NonNull
    public final PianoSongPlayer pianoDrillSongPlayer;

    /**
     * Argument order must match the slot order used by ActivityPianoDrillBindingImpl.
     */
    public ActivityPianoDrillBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPianoDrillBack, TextView tvPianoDrillSongName, TextView tvPianoDrillSwitch, ImageView ivPianoDrillScaleMinus, ImageView ivPianoDrillScaleAdd, ImageView ivPianoFreeRECStart, TextView tvPianoDrillRecTime, ProgressBar pbPianoDrillNote, KeyboardProgressBar pianoDrillKeyProgress, PianoSongPlayer pianoDrillSongPlayer) {
        // _localFieldCount counts the observable fields the binding watches; the concrete binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoDrillBack = ivPianoDrillBack;
        this.tvPianoDrillSongName = tvPianoDrillSongName;
        this.tvPianoDrillSwitch = tvPianoDrillSwitch;
        this.ivPianoDrillScaleMinus = ivPianoDrillScaleMinus;
        this.ivPianoDrillScaleAdd = ivPianoDrillScaleAdd;
        this.ivPianoFreeRECStart = ivPianoFreeRECStart;
        this.tvPianoDrillRecTime = tvPianoDrillRecTime;
        this.pbPianoDrillNote = pbPianoDrillNote;
        this.pianoDrillKeyProgress = pianoDrillKeyProgress;
        this.pianoDrillSongPlayer = pianoDrillSongPlayer;
    }
}
