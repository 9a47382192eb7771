// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.adaptermutil;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Adapter whose rows are drawn by item providers. The ad slot provider gets no items here, so
 * every item is drawn by the content provider.
 */
public class StkProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();
    private BaseItemProvider<T> contentProvider;

    public StkProviderMultiAdapter() {
    }

    /** spanCount: the span an ad slot would take in the grid; there are no ad slots here. */
    public StkProviderMultiAdapter(int spanCount) {
    }

    public void addItemProvider(BaseItemProvider<T> provider) {
        providers.put(provider.getItemViewType(), provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            contentProvider = provider;
        }
    }

    /** The items without ad slots. */
    public List<T> getValidData() {
        return new ArrayList<>(getData());
    }

    @Override
    public int getItemViewType(int position) {
        return contentProvider.getItemViewType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = providers.get(viewType).getLayoutId();
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
