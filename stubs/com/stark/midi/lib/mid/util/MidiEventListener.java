// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.util;

import com.stark.midi.lib.mid.event.MidiEvent;

/** Told by a MidiProcessor, on the main thread, as a song plays. */
public interface MidiEventListener {

    /** Playback starts; fromBeginning is false when it resumes after stop. */
    void onStart(boolean fromBeginning);

    /** event is due now; ms is its time from the start of the song. */
    void onEvent(MidiEvent event, long ms);

    /** Playback stops; finished is true when the song ran to its end. */
    void onStop(boolean finished);
}
