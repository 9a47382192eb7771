/*
 * Gives each grid cell left and right insets that add up to the same total, so neighbouring cells
 * share exactly horizontalSpacing and every column keeps the same width. Rows after the first get
 * a top gap, and cells in the last row get lastBottom.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps, in pixels, between the cells of a grid of spanCount columns: horizontalSpacing between
 * columns, verticalSpacing between rows, and lastBottom below the last row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int lastBottom;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, spacing);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this(spanCount, horizontalSpacing, verticalSpacing, 0);
    }

    /**
     * spanCount must be positive; zero makes getItemOffsets divide by zero.
     */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, int lastBottom) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Example: spanCount 3 and horizontalSpacing 30 give column 0 insets of 0 and 20, column 1
        // insets of 10 and 10, and column 2 insets of 20 and 0. Each gap between neighbours is 30,
        // and each cell loses 20.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position < spanCount ? 0 : verticalSpacing;
        // Start of the last row by integer division: 7 items over 3 columns give (7 - 1) / 3 * 3 =
        // 6, so only position 6 gets lastBottom.
        int lastRowStart = (state.getItemCount() - 1) / spanCount * spanCount;
        outRect.bottom = position >= lastRowStart ? lastBottom : 0;
    }
}
