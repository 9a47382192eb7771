// Stand-in for the piano library com.stark.piano.lib, which no registry serves here.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * An 88-key piano keyboard (A0 = note 21 to C8 = note 108). keyCount white keys fill the width;
 * move scrolls along the keyboard. Pressed keys are drawn pressed; no sound is played.
 */
public class PianoKeyBoard extends View {

    private static final int FIRST_NOTE = 21;
    private static final int LAST_NOTE = 108;
    static final int WHITE_KEYS = 52;
    private static final String[] NOTE_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /** Told when the user presses a key. */
    public interface OnKeyDownListener {
        void onKeyDown(int note);
    }

    private int keyCount = 14;
    /** Scroll position: 0 shows the left end, 1 the right end. */
    private float progress;
    private final Set<Integer> pressedNotes = new HashSet<>();
    private int touchedNote = -1;
    private OnKeyDownListener keyDownListener;
    private Drawable whiteKey;
    private Drawable whiteKeyPressed;
    private Drawable blackKey;
    private Drawable blackKeyPressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pronuncTextColor = Color.DKGRAY;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isBlack(int note) {
        int pitchClass = note % 12;
        return pitchClass == 1 || pitchClass == 3 || pitchClass == 6 || pitchClass == 8 || pitchClass == 10;
    }

    public int getKeyCount() {
        return keyCount;
    }

    /** White keys across the view, 7 to 52. */
    public void setKeyCount(int keyCount) {
        this.keyCount = Math.max(7, Math.min(WHITE_KEYS, keyCount));
        invalidate();
    }

    /** The share of the keyboard on screen: 13 of 52 white keys gives 0.25. */
    public float getRatioKeyCountInScreen() {
        return keyCount / (float) WHITE_KEYS;
    }

    public float getProgress() {
        return progress;
    }

    /** Scrolls to progress, 0 (left end) to 1 (right end). */
    public void move(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Scrolls so that the key of note is centred, unless it is on screen; true when it scrolled. */
    public boolean scrollToShow(int note) {
        RectF keyRect = getKeyRect(note);
        if (keyRect.left >= 0 && keyRect.right <= getWidth()) {
            return false;
        }
        float whiteWidth = getWidth() / (float) keyCount;
        float range = whiteWidth * (WHITE_KEYS - keyCount);
        move(range <= 0 ? 0 : (keyRect.centerX() + progress * range - getWidth() / 2f) / range);
        return true;
    }

    /** Where the key of note lies in this view, the scroll applied. */
    public RectF getKeyRect(int note) {
        float whiteWidth = getWidth() / (float) keyCount;
        float left = whiteIndex(note) * whiteWidth - progress * whiteWidth * (WHITE_KEYS - keyCount);
        if (!isBlack(note)) {
            return new RectF(left, 0, left + whiteWidth, getHeight());
        }
        return new RectF(left - whiteWidth * 0.3f, 0, left + whiteWidth * 0.3f, getHeight() * 0.6f);
    }

    /** White keys left of note: 0 for A0, 2 for C1 and for C#1. */
    private static int whiteIndex(int note) {
        int count = 0;
        for (int n = FIRST_NOTE; n < note; n++) {
            if (!isBlack(n)) {
                count++;
            }
        }
        return count;
    }

    public void pressKey(int note) {
        pressedNotes.add(note);
        invalidate();
    }

    public void releaseKey(int note) {
        pressedNotes.remove(note);
        invalidate();
    }

    public void setOnKeyDownListener(OnKeyDownListener listener) {
        keyDownListener = listener;
    }

    public void setPronuncTextColor(int color) {
        pronuncTextColor = color;
        invalidate();
    }

    public void setWhiteKeyDrawable(BitmapDrawable drawable) {
        whiteKey = drawable;
        invalidate();
    }

    public void setWhiteKeyPressedDrawable(BitmapDrawable drawable) {
        whiteKeyPressed = drawable;
        invalidate();
    }

    public void setBlackKeyDrawable(BitmapDrawable drawable) {
        blackKey = drawable;
        invalidate();
    }

    public void setBlackKeyPressedDrawable(BitmapDrawable drawable) {
        blackKeyPressed = drawable;
        invalidate();
    }

    /** The key under (x, y), black keys first; -1 for none. */
    private int noteAt(float x, float y) {
        for (int pass = 0; pass < 2; pass++) {
            for (int note = FIRST_NOTE; note <= LAST_NOTE; note++) {
                if (isBlack(note) == (pass == 0) && getKeyRect(note).contains(x, y)) {
                    return note;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int note = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? -1 : noteAt(event.getX(), event.getY());
        if (note != touchedNote) {
            if (touchedNote >= 0) {
                releaseKey(touchedNote);
            }
            touchedNote = note;
            if (note >= 0) {
                pressKey(note);
                if (keyDownListener != null) {
                    keyDownListener.onKeyDown(note);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gaps between the white keys show this grey.
        canvas.drawColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getWidth() / (float) keyCount / 3f);
        for (int pass = 0; pass < 2; pass++) {
            for (int note = FIRST_NOTE; note <= LAST_NOTE; note++) {
                if (isBlack(note) != (pass == 1)) {
                    continue;
                }
                RectF keyRect = getKeyRect(note);
                if (keyRect.right < 0 || keyRect.left > getWidth()) {
                    continue;
                }
                boolean pressed = pressedNotes.contains(note);
                Drawable keyDrawable = pass == 1 ? (pressed ? blackKeyPressed : blackKey) : (pressed ? whiteKeyPressed : whiteKey);
                if (keyDrawable != null) {
                    keyDrawable.setBounds((int) keyRect.left + 1, (int) keyRect.top, (int) keyRect.right - 1, (int) keyRect.bottom);
                    keyDrawable.draw(canvas);
                } else {
                    paint.setColor(pass == 1 ? (pressed ? Color.DKGRAY : Color.BLACK) : (pressed ? Color.LTGRAY : Color.WHITE));
                    canvas.drawRect(keyRect.left + 1, keyRect.top, keyRect.right - 1, keyRect.bottom, paint);
                }
                if (pass == 0) {
                    paint.setColor(pronuncTextColor);
                    canvas.drawText(NOTE_NAMES[note % 12] + (note / 12 - 1), keyRect.centerX(), keyRect.bottom - paint.getTextSize(), paint);
                }
            }
        }
    }
}
