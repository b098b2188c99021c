/*
 * getItemOffsets reserves size pixels after each child, and onDraw paints a rectangle in the line
 * colour into exactly that space. Both use the same orientation test, so the line and the gap
 * always match. Any value other than VERTICAL is treated as horizontal.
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
 * Draws a 1dp line between items: below each item for orientation 1 (vertical), to the right of
 * each item for orientation 0 (horizontal). Grids add one of each.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // If the 1dp conversion gives 0, the max still keeps the line at least one pixel thick.
        this.size = Math.max(1, DisplayUtils.dip2px(1));
        paint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Every item gets the offset, including the last one, so a line also follows the final
            // item.
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, at their layout bounds, so a line does not follow a
        // child's translation while it animates.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
