/*
 * Keeps the screen's four id views, a StkEvent1Container, the MyTitleView, a TextView and a
 * RecyclerView, in final fields set once by the constructor in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the my recordings screen.
 */
public abstract class ActivityMyRecordingBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final MyTitleView myTitle;

    @NonNull
    public final TextView noDataView;

    @NonNull
    public final RecyclerView rvRecord;

    /**
     * The four views must come in the order the concrete binding reads them from slots 1 to 4.
     */
    public ActivityMyRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, MyTitleView myTitle, TextView noDataView, RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.myTitle = myTitle;
        this.noDataView = noDataView;
        this.rvRecord = rvRecord;
    }
}
