package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the song picker. Each field is set once in the constructor.
 */
public abstract class ActivitySelSongBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelSongBack;

    @NonNull
    public final ImageView ivSelSongImport;

    @NonNull
    public final RecyclerView rvSongKind;

    @NonNull
    public final RecyclerView rvSongDetails;

    @NonNull
    public final TextView tvSongDetailsEmpty;

    /**
     * Argument order must match the slot order used by ActivitySelSongBindingImpl.
     */
    public ActivitySelSongBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelSongBack, ImageView ivSelSongImport, RecyclerView rvSongKind, RecyclerView rvSongDetails, TextView tvSongDetailsEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelSongBack = ivSelSongBack;
        this.ivSelSongImport = ivSelSongImport;
        this.rvSongKind = rvSongKind;
        this.rvSongDetails = rvSongDetails;
        this.tvSongDetailsEmpty = tvSongDetailsEmpty;
    }
}
