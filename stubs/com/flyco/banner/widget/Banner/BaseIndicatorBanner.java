// Stand-in for FlycoBanner BaseIndicatorBanner: BaseBanner with a row of dots marking the current page.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * Draws one 6 dp oval per source item, the current one opaque white and the rest translucent;
 * size, gap and colours are fixed in this stub, unlike FlycoBanner, which lets them be configured.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private LinearLayout mDots;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIndicator() {
        mDots = new LinearLayout(mContext);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : size;
            mDots.addView(new View(mContext), params);
        }
        mDots.setVisibility(mDatas.size() > 1 ? VISIBLE : GONE);
        return mDots;
    }

    @Override
    public void setCurrentIndicator(int position) {
        if (mDots == null) return;
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xffffffff : 0x88ffffff);
            mDots.getChildAt(i).setBackground(dot);
        }
    }
}
