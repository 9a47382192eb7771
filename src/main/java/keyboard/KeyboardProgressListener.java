package keyboard;

import com.stark.piano.lib.widget.KeyboardProgressBar;

import flc.ast.activity.PianoFreeActivity;

/**
 * Scrolls the free piano's keyboard to where the key progress bar is dragged.
 */
public class KeyboardProgressListener implements KeyboardProgressBar.OnProgressChangeListener {

    private final PianoFreeActivity activity;

    public KeyboardProgressListener(PianoFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(float progress) {
        PianoFreeActivity.onKeyboardProgress(activity, progress);
    }
}
