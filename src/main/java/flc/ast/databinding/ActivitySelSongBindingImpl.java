/*
 * Binds the song picker layout. It fills a six-slot array from the root and the five id views,
 * then hands slots 1 to 5 to the superclass fields. No variable is bound, so setVariable and
 * onFieldChange leave state alone. invalidateAll marks the binding dirty and requests a rebind,
 * and hasPendingBindings stays true until executeBindings clears the flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivitySelSongBindingImpl extends ActivitySelSongBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the id views follow in field order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSelSongBack, 1);
        sViewsWithIds.put(R.id.ivSelSongImport, 2);
        sViewsWithIds.put(R.id.rvSongKind, 3);
        sViewsWithIds.put(R.id.rvSongDetails, 4);
        sViewsWithIds.put(R.id.tvSongDetailsEmpty, 5);
    }

    /**
     * Every bit starts set, so bindings count as pending until executeBindings clears them.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivitySelSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 and the five id views listed above; null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySelSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, then
        // marks everything dirty so the first rebind clears the starting flags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so overwriting the flags with 0x1 loses
            // nothing; executeBindings clears all of them anyway.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
