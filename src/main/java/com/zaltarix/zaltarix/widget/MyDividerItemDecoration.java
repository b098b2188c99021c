/*
 * Reserves size pixels below each item that gets a line in getItemOffsets, and paints a rectangle
 * of the line colour into that gap in onDraw. Both methods ask hasLine, so the reserved space and
 * the drawn line always agree.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.DisplayUtils;

/**
 * A 1dp line under each item of a vertical list, except the last. With showLast the last item
 * gets one too.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean showLast;
    private final int size;
    private final Paint paint = new Paint();

    public MyDividerItemDecoration(Context context) {
        this(context, false);
    }

    public MyDividerItemDecoration(Context context, boolean showLast) {
        this.showLast = showLast;
        // Kept at least 1 px so that the line never vanishes when the 1dp conversion gives less
        // than one pixel.
        this.size = Math.max(1, DisplayUtils.dip2px(1));
        paint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Example: with 5 items, positions 0 to 3 get a line and position 4 does not. With no
        // adapter, every child gets one.
        return showLast || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(view, parent)) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // Spans the list's width inside its horizontal padding, from the child's bottom
                // edge down by size pixels, which fills the gap reserved in getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            }
        }
    }
}
