// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, which no registry serves here).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings: holds the root view, finds the bound views of a layout and runs
 * the pending bindings.
 */
public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings now: the app sets its variables on the main thread. */
    protected void requestRebind() {
        executePendingBindings();
    }

    /** No property observers are registered on these bindings, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return sBindings.get(view);
    }

    /**
     * Fills one slot per bound view: the root by its "layout/name_N" tag, views by their
     * "binding_N" tags, and the remaining views by their ids in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagStr = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagStr != null && tagStr.startsWith("layout/")) {
            index = Integer.parseInt(tagStr.substring(tagStr.lastIndexOf('_') + 1));
        } else if (tagStr != null && tagStr.startsWith("binding_")) {
            index = Integer.parseInt(tagStr.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
