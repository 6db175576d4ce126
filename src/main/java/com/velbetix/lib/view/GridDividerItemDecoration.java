/*
 * Adds spacing between the cells of a RecyclerView grid. Horizontal spacing is split across each
 * cell's left and right insets so every gap between columns comes out equal. Every row after the
 * first gets a top gap.
 */
package com.velbetix.lib.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mColumnSpacing;
    private final int mRowSpacing;


    public GridDividerItemDecoration(int columnSpacing) {
        this.mColumnSpacing = columnSpacing;
        this.mRowSpacing = 0;

    }


    public GridDividerItemDecoration(int columnSpacing, int rowSpacing) {
        this.mColumnSpacing = columnSpacing;
        this.mRowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Casts unconditionally, so the RecyclerView must use a GridLayoutManager; the column math
        // treats each item as spanning one cell.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = Objects.requireNonNull(layoutManager).getSpanCount();
        int itemPosition = parent.getChildAdapterPosition(view); // item position
        int column = itemPosition % spanCount; // item column

        // With spacing 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each gap between cells is 30.
        outRect.left = mColumnSpacing * column / spanCount; // column * one column's width / spanCount
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / spanCount; // - (column + 1) * one column's width / span column

        if (itemPosition >= spanCount) {
            outRect.top = mRowSpacing; // item top
        }
    }
}
