// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.event;

public class NoteOff extends NoteEvent {
    public NoteOff(long tick, int noteValue) {
        super(tick, noteValue);
    }
}
