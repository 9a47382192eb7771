/*
 * Concrete binding of the free piano layout. mapBindings fills a ten-slot array from the root,
 * guided by the static id table, and the private constructor casts slots 1 to 9 into the base
 * fields. executeBindings binds nothing; the flag only records that a rebind is due, set by
 * invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivityPianoFreeBindingImpl extends ActivityPianoFreeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; these numbers must match the indexes the private constructor reads.
        sViewsWithIds.put(R.id.ivPianoFreeBack, 1);
        sViewsWithIds.put(R.id.ivPianoFreeRECStart, 2);
        sViewsWithIds.put(R.id.ivPianoFreeScaleAdd, 3);
        sViewsWithIds.put(R.id.ivPianoFreeScaleMinus, 4);
        sViewsWithIds.put(R.id.ivPianoFreeRecord, 5);
        sViewsWithIds.put(R.id.ivPianoFreeSelSong, 6);
        sViewsWithIds.put(R.id.pianoFreeKeyBoard, 7);
        sViewsWithIds.put(R.id.pianoFreeKeyProgress, 8);
        sViewsWithIds.put(R.id.tvPianoFreeTime, 9);
    }

    /**
     * All bits set at first, so hasPendingBindings is true before the constructor's invalidateAll
     * sets 0x1.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never calls for a rebind.
        return false;
    }

    public ActivityPianoFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPianoFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.stark.piano.lib.widget.PianoKeyBoard) bindings[7]
            , (com.stark.piano.lib.widget.KeyboardProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // Called after the fields are set, so the scheduled rebind sees them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads share this lock with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of calling it here.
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
