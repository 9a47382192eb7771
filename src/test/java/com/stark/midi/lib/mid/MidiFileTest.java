package com.stark.midi.lib.mid;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteEvent;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

@RunWith(RobolectricTestRunner.class)
public class MidiFileTest {

    private static void add(Track t, int cmd, int note, int velocity, long tick) throws Exception {
        t.add(new javax.sound.midi.MidiEvent(new ShortMessage(cmd, 0, note, velocity), tick));
    }

    /** Two tracks at 120 bpm, 60 bpm from tick 480: notes merged in time order, NoteOn velocity 0 is a NoteOff. */
    private static MidiFile song() throws Exception {
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        Track t0 = seq.createTrack();
        t0.add(new javax.sound.midi.MidiEvent(new MetaMessage(0x51, new byte[]{0x0F, 0x42, 0x40}, 3), 480));
        add(t0, ShortMessage.NOTE_ON, 62, 80, 480);
        Track t1 = seq.createTrack();
        add(t1, ShortMessage.NOTE_ON, 60, 80, 0);
        add(t1, ShortMessage.NOTE_ON, 64, 0, 480);
        add(t1, ShortMessage.NOTE_OFF, 60, 0, 960);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MidiSystem.write(seq, 1, out);
        return new MidiFile(new ByteArrayInputStream(out.toByteArray()));
    }

    private static String describe(MidiEvent e, long ms) {
        return e.getClass().getSimpleName() + ((NoteEvent) e).getNoteValue() + "@" + ms;
    }

    @Test
    public void parsesTracksInTimeOrderWithTheTempoMap() throws Exception {
        MidiFile file = song();
        assertEquals(2, file.getTrackCount());
        List<String> seen = new ArrayList<>();
        for (MidiEvent e : file.getEvents()) {
            seen.add(describe(e, file.tickToMs(e.getTick())));
        }
        assertEquals("[NoteOn60@0, NoteOn62@500, NoteOff64@500, NoteOff60@1500]", seen.toString());
    }

    @Test
    public void playsInTimePausesResumesAndFinishes() throws Exception {
        List<String> seen = new ArrayList<>();
        MidiProcessor processor = new MidiProcessor(song());
        processor.registerEventListener(new MidiEventListener() {
            public void onStart(boolean fromBeginning) {
                seen.add("start " + fromBeginning);
            }

            public void onEvent(MidiEvent event, long ms) {
                seen.add(describe(event, ms));
            }

            public void onStop(boolean finished) {
                seen.add("stop " + finished);
            }
        }, MidiEvent.class);
        processor.start();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        processor.stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        processor.start();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[start true, NoteOn60@0, stop false, start false, NoteOn62@500, NoteOff64@500]", seen.toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("[NoteOff60@1500, stop true]", seen.subList(6, seen.size()).toString());
    }
}
