// Stand-in for the piano library com.stark.piano.lib, which no registry serves here.
package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A miniature of the whole keyboard with a window over the part on screen. Dragging the window
 * reports the new scroll position (0 = left end, 1 = right end); moveTo places it quietly.
 */
public class KeyboardProgressBar extends View {

    /** Told when the user drags the window. */
    public interface OnProgressChangeListener {
        void onProgressChanged(float progress);
    }

    private final Paint paint = new Paint();
    private float ratio = 0.25f;
    private float progress;
    private OnProgressChangeListener listener;

    public KeyboardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /** The share of the keyboard on screen, the window's width. */
    public void setRatioKeyCountInScreen(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public void moveTo(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float window = ratio * getWidth();
        moveTo(getWidth() <= window ? 0 : (event.getX() - window / 2) / (getWidth() - window));
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.GRAY);
        for (int i = 1; i < PianoKeyBoard.WHITE_KEYS; i++) {
            float x = getWidth() * i / (float) PianoKeyBoard.WHITE_KEYS;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        float window = ratio * getWidth();
        float left = progress * (getWidth() - window);
        paint.setColor(Color.argb(0x80, 0xFF, 0x98, 0x00));
        canvas.drawRect(left, 0, left + window, getHeight(), paint);
    }
}
