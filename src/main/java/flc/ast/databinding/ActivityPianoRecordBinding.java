/*
 * Keeps four id views in final fields, set once by the constructor in order: two ImageView
 * buttons, the RecyclerView and a TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the piano recordings grid: back, clear all, the grid and the empty text.
 */
public abstract class ActivityPianoRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPianoRecordBack;

    @NonNull
    public final ImageView ivPianoRecordClear;

    @NonNull
    public final RecyclerView rvPianoRecord;

    @NonNull
    public final TextView tvPianoRecordNoData;

    /**
     * The two ImageViews share a type, so only their position tells back from clear apart.
     */
    public ActivityPianoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPianoRecordBack, ImageView ivPianoRecordClear, RecyclerView rvPianoRecord, TextView tvPianoRecordNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoRecordBack = ivPianoRecordBack;
        this.ivPianoRecordClear = ivPianoRecordClear;
        this.rvPianoRecord = rvPianoRecord;
        this.tvPianoRecordNoData = tvPianoRecordNoData;
    }
}
