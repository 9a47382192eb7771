/*
 * Builds the joke-list binding from an inflated view tree. mapBindings finds the root and five
 * views by id, and the private constructor casts them in slot order into the base constructor,
 * tags the root and marks everything dirty. The click listener can arrive through setVariable or
 * setClickListener, and both only store it. The dirty flag therefore changes only in invalidateAll
 * and executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivityJokeListBindingImpl extends ActivityJokeListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        // Slot order follows these puts, so event1 lands at 3 and rvJoke at 4, which match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.event1, 3);
        sViewsWithIds.put(R.id.rvJoke, 4);
        sViewsWithIds.put(R.id.event5, 5);
    }

    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1: click listener
        if (1 == variableId) {
            mClickListener = (android.view.View.OnClickListener) variable;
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

    public ActivityJokeListBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root plus five ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityJokeListBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all; no other bit is set in this class, and executeBindings
                // clears it.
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
        // Only stores the listener; the call sets no dirty bit, schedules no rebind and sends no
        // change notice.
        this.mClickListener = ClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
