/*
 * Caps a flexbox RecyclerView layout at a number of lines by trimming the computed line list,
 * while the base manager's own line limit stays off. setMaxLine only records the cap in maxLines,
 * and each read of getFlexLinesInternal drops the lines past it.
 */
package com.velbetix.lib.widget.view.recycleview;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class FlexboxLayoutManagerMaxLines extends FlexboxLayoutManager {

    /**
     * The cap; zero or below means every line is kept.
     */
    private int maxLines = -1;


    public FlexboxLayoutManagerMaxLines(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManagerMaxLines(Context context, int flexDirection) {
        this(context, flexDirection, FlexWrap.WRAP);
    }

    public FlexboxLayoutManagerMaxLines(Context context,
                                        int flexDirection,
                                        int flexWrap) {
        super(context, flexDirection, flexWrap);
        // Moves the base manager's current limit into maxLines, then turns the base limit off.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> lines = super.getFlexLinesInternal();
        int originalSize = lines.size();
        // Example: a cap of 2 with 5 lines clears indices 2 to 4, editing the list super returned.
        if (maxLines > 0 && originalSize > maxLines) {
            lines.subList(maxLines, originalSize).clear();
        }
        return lines;
    }

    @Override
    @Deprecated
    public int getMaxLine() {
        // Always -1, so base code sees no limit; the real cap comes from getMaxLines.
        return -1;
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLine(int maxLine) {
        this.maxLines = maxLine;
    }
}
