/*
 * Splits its height into equal bands, one per letter. Drawing and touch use the same band
 * arithmetic, so the highlighted letter is the one under the finger. choose holds the highlighted
 * index, or -1 for none, and setData resets it.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaltarix.zaltarix.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters beside a list; touching or sliding over a letter reports it.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DisplayUtils.dip2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        letters.clear();
        letters.addAll(data);
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        // Example: a view 520 px high with 26 letters gives 20 px per band, so letter 0 is centred
        // near y 10.
        float h = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xfffb8800 : 0xff666666);
            // Adding a third of the text size moves the baseline down so that the glyph sits
            // roughly centred in its band.
            canvas.drawText(letters.get(i), getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        // Example: y 250 of 520 with 26 letters gives 12.5, which is truncated to 12. A finger
        // slid above or below the view gives an index out of range, and that index is ignored.
        int i = (int) (event.getY() / getHeight() * letters.size());
        // Lifting or cancelling only clears the highlight; the listener is not told.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (i != choose && i >= 0 && i < letters.size()) {
            choose = i;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(i));
            }
        }
        invalidate();
        // Returns true so that the view keeps getting the moves of the same gesture.
        return true;
    }
}
