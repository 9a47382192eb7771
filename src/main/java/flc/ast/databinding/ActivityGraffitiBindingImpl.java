/*
 * Wires the graffiti screen's control image views to one shared click listener. The public
 * constructor finds the views with mapBindings, and the private one casts them into the base
 * fields and marks everything dirty. setClickListener stores a listener and sets its dirty bit.
 * executeBindings, which requestRebind schedules, then copies the listener onto seven image views
 * whenever either bit is set. The dirty flags are read and written under the instance lock; the
 * listener field is written outside it.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import kwlyx.qqly.bvcxz.R;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 8 to 12; slots 1 to 7 hold views found by their layout tags rather than
        // by id, and slot 0 is the root.
        sViewsWithIds.put(R.id.flImage, 8);
        sViewsWithIds.put(R.id.ivCopying, 9);
        sViewsWithIds.put(R.id.drawingView, 10);
        sViewsWithIds.put(R.id.sbSize, 11);
        sViewsWithIds.put(R.id.rvList, 12);
    }

    // 0x1: click listener changed, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: click listener
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    public ActivityGraffitiBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // 13 is one past the highest slot (12), so the array has room for the root and all twelve
        // found views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityGraffitiBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawingView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (android.widget.SeekBar) bindings[11]
            );
        // Clears the marker tags mapBindings used to find these views, leaving each view's tag
        // free for other use.
        this.ivBack.setTag(null);
        this.ivSave.setTag(null);
        this.ivRedo.setTag(null);
        this.ivUndo.setTag(null);
        this.ivClear.setTag(null);
        this.ivPen.setTag(null);
        this.ivEraser.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed;
        // requestRebind then schedules executeBindings to apply the new listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while the views are
            // updated sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the listeners are applied even if none was set yet (null). A later setClickListener
        // gives 0x1 & 0x3 = 1 and reapplies them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
            this.ivRedo.setOnClickListener(clickListener);
            this.ivUndo.setOnClickListener(clickListener);
            this.ivClear.setOnClickListener(clickListener);
            this.ivPen.setOnClickListener(clickListener);
            this.ivEraser.setOnClickListener(clickListener);
        }
    }
}
