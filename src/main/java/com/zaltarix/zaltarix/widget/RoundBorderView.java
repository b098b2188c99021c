package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.zaltarix.zaltarix.utils.DisplayUtils;

/**
 * Border laid over the round camera preview; the face screen spins it while it captures.
 */
public class RoundBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int radius = 0;

    public RoundBorderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dip2px(3));
        paint.setColor(0xffe5e5e5);
        arc.set(paint);
        arc.setColor(0xfffb8800);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Redraws with the radius set last.
     */
    public void turnRound() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A quarter arc on the ring, so that the spin can be seen.
        canvas.drawArc(rect, -90, 90, false, arc);
    }
}
