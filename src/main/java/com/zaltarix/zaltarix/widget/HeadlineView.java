/*
 * Keeps one single-line TextView per headline, in the same order as a private copy of the list.
 * Because of that order, the flipper's displayed child index is also the index of the entry that a
 * tap reports. setData rebuilds both the views and the copy and stops flipping. startScroll must
 * be called afterwards to resume, and it only starts when there are two or more headlines.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zaltarix.zaltarix.model.GuangGao;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line headlines that scroll upward one after another; a tap reports the headline shown.
 */
public class HeadlineView extends ViewFlipper {

    public interface OnHeadlineClickListener {
        void onClick(Context context, GuangGao.ResultEntity entity);
    }

    private final List<GuangGao.ResultEntity> data = new ArrayList<>();
    private OnHeadlineClickListener listener;

    public HeadlineView(Context context) {
        this(context, null);
    }

    public HeadlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The new headline enters from one own-height below its place and slides up into it over
        // 500 ms, while the old one leaves upward by its own height.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        // The view's own click handler is set once through super, because the public
        // setOnClickListener here takes the headline listener instead. The index check covers a
        // tap when there are no headlines.
        super.setOnClickListener(v -> {
            int i = getDisplayedChild();
            if (listener != null && i < data.size()) {
                listener.onClick(getContext(), data.get(i));
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setData(List<GuangGao.ResultEntity> headlines) {
        // Stops first so that no flip runs while the children are being replaced; the caller
        // restarts the flipping with startScroll.
        stopFlipping();
        removeAllViews();
        data.clear();
        data.addAll(headlines);
        for (GuangGao.ResultEntity entity : headlines) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(0xff333333);
            tv.setText(entity.getName());
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startScroll() {
        // With only one headline there is nothing to flip to, so it stays still.
        if (data.size() > 1) {
            startFlipping();
        }
    }

    public void setOnClickListener(OnHeadlineClickListener listener) {
        this.listener = listener;
    }
}
