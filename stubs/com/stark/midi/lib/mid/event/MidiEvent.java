// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.event;

/** One event of a MIDI track at its tick. */
public abstract class MidiEvent {

    private final long tick;

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }
}
