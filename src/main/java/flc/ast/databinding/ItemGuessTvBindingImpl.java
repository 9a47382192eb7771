/*
 * Binds one guess option row whose root view is also the answer view. The text arrives through
 * setText or setVariable with id 2, which store it, set bit 0x1, notify property 2 and request a
 * rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the flags under the
 * lock, then writes mText into tvItemAnswer if either bit was set.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGuessTvBindingImpl extends ItemGuessTvBinding {

    /**
     * Null because no view has an id slot; the answer view is the root in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: text changed, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2: text
        if (2 == variableId) {
            // Anything other than a String or null fails this cast.
            setText((String) variable);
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

    public ItemGuessTvBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // 1 slot: the root, which is the answer view, found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemGuessTvBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root,
        @NonNull Object[] bindings) {
        // Slot 0 is both the root and tvItemAnswer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clears the layout tag mapBindings used to find the view.
        this.tvItemAnswer.setTag(null);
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
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Either the text bit or the invalidate bit shows the current text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setText("A") leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so the view
            // shows "A". A null text shows as empty.
            this.tvItemAnswer.setText(text);
        }
    }
}
