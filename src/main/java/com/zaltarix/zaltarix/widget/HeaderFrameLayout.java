package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame of a header in a HeaderGridView; it takes the whole width of the grid, not one column.
 */
class HeaderFrameLayout extends FrameLayout {
    private final HeaderGridView grid;

    HeaderFrameLayout(HeaderGridView grid, Context context) {
        super(context);
        this.grid = grid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
