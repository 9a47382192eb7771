/*
 * Concrete binding of the piano drill layout. The static table assigns each of the ten id views
 * its slot, mapBindings builds an eleven-slot array from the root, and the private constructor
 * casts slots 1 to 10 into the base fields. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether it is still set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivityPianoDrillBindingImpl extends ActivityPianoDrillBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the id views follow in field order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads; renumbering one means
        // changing that index too.
        sViewsWithIds.put(R.id.ivPianoDrillBack, 1);
        sViewsWithIds.put(R.id.tvPianoDrillSongName, 2);
        sViewsWithIds.put(R.id.tvPianoDrillSwitch, 3);
        sViewsWithIds.put(R.id.ivPianoDrillScaleMinus, 4);
        sViewsWithIds.put(R.id.ivPianoDrillScaleAdd, 5);
        sViewsWithIds.put(R.id.ivPianoFreeRECStart, 6);
        sViewsWithIds.put(R.id.tvPianoDrillRecTime, 7);
        sViewsWithIds.put(R.id.pbPianoDrillNote, 8);
        sViewsWithIds.put(R.id.pianoDrillKeyProgress, 9);
        sViewsWithIds.put(R.id.pianoDrillSongPlayer, 10);
    }

    /**
     * Every bit starts set, so bindings count as pending until executeBindings clears them.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the answer is true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    public ActivityPianoDrillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: root plus ten views; a view left out of the table stays null in
        // its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPianoDrillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.stark.piano.lib.widget.KeyboardProgressBar) bindings[9]
            , (com.stark.piano.lib.widget.PianoSongPlayer) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Run last, after the fields and root tag are set, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held while writing so hasPendingBindings and executeBindings see a consistent flag.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
