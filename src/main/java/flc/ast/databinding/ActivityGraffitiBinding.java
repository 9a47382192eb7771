/*
 * A data-binding base class: the constructor takes the root and each id view in a fixed order and
 * keeps them in final fields, so screen code reaches views as fields instead of id lookups. The
 * layout's one variable, mClickListener, is marked @Bindable, and setClickListener is left
 * abstract for the concrete binding to supply.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the drawing screen: the drawing over its background in flDraw, the tool
 * buttons, the colour grid and the size bar. The click variable goes to the seven buttons.
 */
public abstract class ActivityGraffitiBinding extends ViewDataBinding {

    @NonNull
    public final DrawingView drawingView;

    @NonNull
    public final FrameLayout flDraw;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivDrawBg;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivPen;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final StkRecycleView rvColor;

    @NonNull
    public final SeekBar sbSize;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Views arrive after _localFieldCount in this exact order; passing two ImageViews swapped
     * would still compile yet give each field the other's view.
     */
    public ActivityGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawingView drawingView, FrameLayout flDraw, ImageView ivBack, ImageView ivClear, ImageView ivDrawBg, ImageView ivEraser, ImageView ivPen, ImageView ivRedo, ImageView ivSave, ImageView ivUndo, StkRecycleView rvColor, SeekBar sbSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.flDraw = flDraw;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivDrawBg = ivDrawBg;
        this.ivEraser = ivEraser;
        this.ivPen = ivPen;
        this.ivRedo = ivRedo;
        this.ivSave = ivSave;
        this.ivUndo = ivUndo;
        this.rvColor = rvColor;
        this.sbSize = sbSize;
    }

    /**
     * The concrete binding supplies the body.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
