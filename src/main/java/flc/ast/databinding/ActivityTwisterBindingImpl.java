/*
 * Binds the tongue twister layout and its one variable, the click listener. mapBindings fills
 * eleven slots: the root, five buttons found through their layout tags, and five id views.
 * setClickListener, or setVariable with id 1, stores the listener, sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * applies the listener to all five buttons if either bit was set.
 */
package flc.ast.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kwlyx.qqly.bvcxz.R;

public class ActivityTwisterBindingImpl extends ActivityTwisterBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the five buttons, found through their layout tags; the id views take
        // slots 6 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvKind, 6);
        sViewsWithIds.put(R.id.tvIndex, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.tvAnswer, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    // 0x1: click listener changed, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that this layout has no variable with that id.
        boolean variableSet = true;
        // variable id 1: click listener
        if (1 == variableId) {
            // A value of another type fails this cast with ClassCastException; null passes
            // through.
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityTwisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 slots: the root, five tagged buttons in slots 1 to 5, and five id views in slots 6 to
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityTwisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Slots follow layout order, so ivNext is slot 5, after ivPrev at 3 and ivSeeAnswer at 4.
        // The text views run backwards, from tvAnswer at 9 to tvKind at 6.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find the five buttons.
        this.ivBack.setTag(null);
        this.ivCollect.setTag(null);
        this.ivPrev.setTag(null);
        this.ivSeeAnswer.setTag(null);
        this.ivNext.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rather than 0x1, yet executeBindings tests 0x3, so a full invalidation still
                // reapplies the listener.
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
        // Notifies property id 1, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setClickListener landing during this pass sets
        // 0x1 again and causes another pass. Example: setClickListener(l) leaves the flags at 0x1;
        // 0x1 & 0x3 is nonzero, so all five buttons get l.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit reapplies the listener to the five buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivCollect.setOnClickListener(clickListener);
            this.ivPrev.setOnClickListener(clickListener);
            this.ivSeeAnswer.setOnClickListener(clickListener);
            this.ivNext.setOnClickListener(clickListener);
        }
    }
}
