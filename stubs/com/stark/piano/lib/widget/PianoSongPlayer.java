// Stand-in for the piano library com.stark.piano.lib, which no registry serves here.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a song over a keyboard: each NoteOn drops a note onto its key over getNoteFallDuration.
 * APPRECIATE presses and releases the keys with the song; in PRACTICE the player presses them,
 * and each falling note hit on its key, before it lands, counts one point.
 */
public class PianoSongPlayer extends LinearLayout {

    public enum PlayMode {
        APPRECIATE, PRACTICE
    }

    /** Told when the keyboard is added, to dress it. */
    public interface OnAddPianoListener {
        void onAddPiano(PianoKeyBoard piano);
    }

    /** Told when the keyboard scrolls to follow the song, with its new scroll position (0 to 1). */
    public interface OnPianoMoveListener {
        void onMove(float progress);
    }

    private static final long NOTE_FALL_DURATION = 1000;

    private final PianoKeyBoard pianoKeyBoard;
    private final NoteFallView noteFallView;
    /** Falling notes: {note, uptime of its NoteOn}. */
    private final List<long[]> fallingNotes = new ArrayList<>();
    private PlayMode mode = PlayMode.APPRECIATE;
    private OnPianoMoveListener pianoMoveListener;
    private int score;

    public PianoSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        noteFallView = new NoteFallView(context);
        addView(noteFallView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 3));
        pianoKeyBoard = new PianoKeyBoard(context);
        addView(pianoKeyBoard, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 2));
        pianoKeyBoard.setOnKeyDownListener(this::onKeyDown);
    }

    public PlayMode getMode() {
        return mode;
    }

    /** Switches the mode; the notes of the song played so far are dropped. */
    public void setMode(PlayMode mode) {
        this.mode = mode;
        fallingNotes.clear();
        score = 0;
        noteFallView.invalidate();
    }

    /** No sound is played, so there is none to release. */
    public void setReleaseSoundWhenDetachWindow(boolean release) {
    }

    public void setPianoMoveListener(OnPianoMoveListener listener) {
        pianoMoveListener = listener;
    }

    /** The keyboard is added with the player, so listener is told at once. */
    public void setAddPianoListener(OnAddPianoListener listener) {
        listener.onAddPiano(pianoKeyBoard);
    }

    public PianoKeyBoard getPianoKeyBoard() {
        return pianoKeyBoard;
    }

    public long getNoteFallDuration() {
        return NOTE_FALL_DURATION;
    }

    /** The notes hit in PRACTICE since the song's first note. */
    public int getScore() {
        return score;
    }

    /** A note of the song starts; first is true for the song's first note, which restarts the score. */
    public void noteOn(int note, long tick, boolean first) {
        if (first) {
            score = 0;
            fallingNotes.clear();
        }
        fallingNotes.add(new long[]{note, SystemClock.uptimeMillis()});
        if (mode == PlayMode.APPRECIATE) {
            pianoKeyBoard.pressKey(note);
        }
        if (pianoKeyBoard.scrollToShow(note) && pianoMoveListener != null) {
            pianoMoveListener.onMove(pianoKeyBoard.getProgress());
        }
        noteFallView.invalidate();
    }

    public void noteOff(int note, long tick) {
        if (mode == PlayMode.APPRECIATE) {
            pianoKeyBoard.releaseKey(note);
        }
    }

    private void onKeyDown(int note) {
        if (mode != PlayMode.PRACTICE) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (Iterator<long[]> it = fallingNotes.iterator(); it.hasNext(); ) {
            long[] fallingNote = it.next();
            if (now - fallingNote[1] > NOTE_FALL_DURATION) {
                it.remove();
            } else if (fallingNote[0] == note) {
                it.remove();
                score++;
                break;
            }
        }
        noteFallView.invalidate();
    }

    /** Draws the falling notes above their keys. */
    private class NoteFallView extends View {
        private final Paint paint = new Paint();

        NoteFallView(Context context) {
            super(context);
            paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            boolean falling = false;
            for (long[] fallingNote : fallingNotes) {
                float fallFraction = (now - fallingNote[1]) / (float) NOTE_FALL_DURATION;
                if (fallFraction > 1) {
                    continue;
                }
                falling = true;
                RectF key = pianoKeyBoard.getKeyRect((int) fallingNote[0]);
                float bottom = fallFraction * getHeight();
                canvas.drawRect(key.left + 2, bottom - getHeight() / 8f, key.right - 2, bottom, paint);
            }
            if (falling) {
                postInvalidateOnAnimation();
            }
        }
    }
}
