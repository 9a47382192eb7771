/*
 * Builds the guessing-screen binding from an inflated view tree. mapBindings fills an array with
 * the root and seven views found by id. The private constructor casts each slot to its view type,
 * passes them to the base class, clears the root's marker tag, tags the root with this binding and
 * marks everything dirty. With no bound values, the dirty flag only feeds hasPendingBindings until
 * executeBindings resets it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivityGuessTvBindingImpl extends ActivityGuessTvBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its index in the bindings array, and the slots run from 1 to 7 with
        // no gaps.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvReplaceIt, 4);
        sViewsWithIds.put(R.id.rvOption, 5);
        sViewsWithIds.put(R.id.ivPrompt, 6);
        sViewsWithIds.put(R.id.event5, 7);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable objects are registered (local field count 0), so there is no field change
        // to react to; returning false requests no rebind.
        return false;
    }

    public ActivityGuessTvBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is one past slot 7, the highest index in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityGuessTvBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
