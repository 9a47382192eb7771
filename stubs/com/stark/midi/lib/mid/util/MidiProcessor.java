// Stand-in for the MIDI library com.stark.midi.lib, which no registry serves here.
package com.stark.midi.lib.mid.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays a MidiFile in real time: each event goes to the listeners registered for its class when
 * its time comes, on the main thread. stop pauses, start resumes, reset rewinds.
 */
public class MidiProcessor {

    private static class Registration {
        final MidiEventListener listener;
        final Class<? extends MidiEvent> type;

        Registration(MidiEventListener listener, Class<? extends MidiEvent> type) {
            this.listener = listener;
            this.type = type;
        }
    }

    private final MidiFile midiFile;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /** Index of the next event due. */
    private int next;
    /** Song time reached when stopped. */
    private long positionMs;
    /** Uptime at which song time 0 lies while running. */
    private long startUptime;
    private boolean running;

    private final Runnable dispatchDue = new Runnable() {
        @Override
        public void run() {
            List<MidiEvent> events = midiFile.getEvents();
            long now = SystemClock.uptimeMillis() - startUptime;
            while (running && next < events.size()) {
                MidiEvent event = events.get(next);
                long ms = midiFile.tickToMs(event.getTick());
                if (ms > now) {
                    handler.postDelayed(this, ms - now);
                    return;
                }
                next++;
                for (Registration registration : registrations) {
                    if (registration.type.isInstance(event)) {
                        registration.listener.onEvent(event, ms);
                    }
                }
            }
            if (running) {
                // The song ran out: rewind, so the next start plays it from the beginning.
                running = false;
                next = 0;
                positionMs = 0;
                for (Registration registration : registrations) {
                    registration.listener.onStop(true);
                }
            }
        }
    };

    public MidiProcessor(MidiFile midiFile) {
        this.midiFile = midiFile;
    }

    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> type) {
        registrations.add(new Registration(listener, type));
    }

    public void unregisterAllEventListeners() {
        registrations.clear();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startUptime = SystemClock.uptimeMillis() - positionMs;
        for (Registration registration : registrations) {
            registration.listener.onStart(next == 0);
        }
        handler.post(dispatchDue);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(dispatchDue);
        positionMs = SystemClock.uptimeMillis() - startUptime;
        for (Registration registration : registrations) {
            registration.listener.onStop(false);
        }
    }

    /** Stops and rewinds to the start of the song. */
    public void reset() {
        stop();
        next = 0;
        positionMs = 0;
    }
}
