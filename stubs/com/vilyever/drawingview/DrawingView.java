// Stand-in for the vilyever DrawingView library (com.vilyever.drawingview), which no registry serves here.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view that draws the strokes of a finger with the brush's colour and width; an
 * eraser stroke clears what lies under it. Strokes can be undone and redone, and clear() removes
 * them all.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /** The first shownCount strokes are drawn; the ones after them were undone and can be redone. */
    private int shownCount;
    private PenBrush brush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate undoRedoStateDelegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        undoRedoStateDelegate = delegate;
    }

    public void undo() {
        if (shownCount > 0) {
            shownCount--;
            onStrokesChanged();
        }
    }

    public void redo() {
        if (shownCount < paths.size()) {
            shownCount++;
            onStrokesChanged();
        }
    }

    public void clear() {
        paths.clear();
        paints.clear();
        shownCount = 0;
        onStrokesChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke drops the undone ones, as they can no longer be redone.
                paths.subList(shownCount, paths.size()).clear();
                paints.subList(shownCount, paints.size()).clear();
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(newPaint());
                shownCount = paths.size();
                onStrokesChanged();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (shownCount > 0) {
                    paths.get(shownCount - 1).lineTo(x, y);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(brush.getSize());
        paint.setColor(brush.getColor());
        if (brush.isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    private void onStrokesChanged() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, shownCount > 0, shownCount < paths.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The strokes go on a layer of their own, so the eraser clears strokes and not what lies
        // under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < shownCount; i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }
}
