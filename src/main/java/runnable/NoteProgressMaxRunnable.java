package runnable;

import android.app.Activity;
import android.widget.ProgressBar;

import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;

import kwlyx.qqly.bvcxz.R;

/**
 * Sizes the piano drill's note progress bar to a loaded song: its max becomes the song's NoteOn
 * plus NoteOff count, the count at which the drill takes the song as ended.
 */
public class NoteProgressMaxRunnable implements Runnable {

    private final Activity activity;
    private final MidiFile midiFile;

    public NoteProgressMaxRunnable(Activity activity, MidiFile midiFile) {
        this.activity = activity;
        this.midiFile = midiFile;
    }

    @Override
    public void run() {
        int count = 0;
        for (MidiEvent event : midiFile.getEvents()) {
            if (event instanceof NoteOn || event instanceof NoteOff) {
                count++;
            }
        }
        ProgressBar bar = activity.findViewById(R.id.pbPianoDrillNote);
        bar.setMax(count);
    }
}
