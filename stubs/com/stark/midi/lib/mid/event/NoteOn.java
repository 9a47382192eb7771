// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.event;

public class NoteOn extends NoteEvent {
    public NoteOn(long tick, int noteValue) {
        super(tick, noteValue);
    }
}
