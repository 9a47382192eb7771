// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.event;

/** A key going down or up; the note value 60 is middle C. */
public abstract class NoteEvent extends MidiEvent {

    private final int noteValue;

    protected NoteEvent(long tick, int noteValue) {
        super(tick);
        this.noteValue = noteValue;
    }

    public int getNoteValue() {
        return noteValue;
    }
}
