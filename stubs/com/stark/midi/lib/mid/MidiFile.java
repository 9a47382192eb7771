// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid;

import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/**
 * A standard MIDI file (parsed by the JDK's javax.sound.midi): its note events of all tracks in
 * time order, and the tempo map that turns their ticks into milliseconds.
 */
public class MidiFile {

    private final int trackCount;
    private final List<MidiEvent> events = new ArrayList<>();
    /** Tick -> microseconds per quarter note from that tick on (120 bpm until the first tempo). */
    private final TreeMap<Long, Integer> tempos = new TreeMap<>();
    private final Sequence sequence;

    /** Throws IOException when the stream is not a standard MIDI file. */
    public MidiFile(InputStream in) throws IOException {
        try {
            sequence = MidiSystem.getSequence(new BufferedInputStream(in));
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
        Track[] tracks = sequence.getTracks();
        trackCount = tracks.length;
        tempos.put(0L, 500000);
        for (Track track : tracks) {
            for (int i = 0; i < track.size(); i++) {
                javax.sound.midi.MidiEvent midiEvent = track.get(i);
                if (midiEvent.getMessage() instanceof MetaMessage && ((MetaMessage) midiEvent.getMessage()).getType() == 0x51) {
                    byte[] tempoBytes = ((MetaMessage) midiEvent.getMessage()).getData();
                    tempos.put(midiEvent.getTick(), (tempoBytes[0] & 0xFF) << 16 | (tempoBytes[1] & 0xFF) << 8 | (tempoBytes[2] & 0xFF));
                } else if (midiEvent.getMessage() instanceof ShortMessage) {
                    ShortMessage message = (ShortMessage) midiEvent.getMessage();
                    // A NoteOn of velocity 0 means NoteOff in the standard.
                    if (message.getCommand() == ShortMessage.NOTE_ON && message.getData2() > 0) {
                        events.add(new NoteOn(midiEvent.getTick(), message.getData1()));
                    } else if (message.getCommand() == ShortMessage.NOTE_OFF || message.getCommand() == ShortMessage.NOTE_ON) {
                        events.add(new NoteOff(midiEvent.getTick(), message.getData1()));
                    }
                }
            }
        }
        // Stable sort: at one tick, the order within the file is kept.
        events.sort((a, b) -> Long.compare(a.getTick(), b.getTick()));
    }

    public int getTrackCount() {
        return trackCount;
    }

    /** The note events of all tracks, ordered by tick. */
    public List<MidiEvent> getEvents() {
        return events;
    }

    /** Milliseconds from the start of the song to tick, following the tempo changes. */
    public long tickToMs(long tick) {
        if (sequence.getDivisionType() != Sequence.PPQ) {
            // SMPTE timing: resolution ticks per frame, divisionType frames per second.
            return (long) (tick * 1000.0 / (sequence.getDivisionType() * sequence.getResolution()));
        }
        double us = 0;
        long from = 0;
        int tempo = 500000;
        for (java.util.Map.Entry<Long, Integer> tempoChange : tempos.headMap(tick, true).entrySet()) {
            us += (double) (tempoChange.getKey() - from) * tempo / sequence.getResolution();
            from = tempoChange.getKey();
            tempo = tempoChange.getValue();
        }
        us += (double) (tick - from) * tempo / sequence.getResolution();
        return (long) (us / 1000);
    }
}
