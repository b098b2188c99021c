/*
 * Shrinks and fades ViewPager pages by their offset from the centre. The centred page is full size
 * and fully opaque, and pages more than one page away sit at 0.8 scale and 0.6 alpha.
 */
package com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.6f;
    public static final float MIN_SCALE = 0.80f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0F) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1.0F) {
            if (position < 0.0F) {
                // Offsets are clamped to 0.2 either way, so a page at -0.5 gets scale 0.8 and
                // alpha 0.6, matching the far-page values.
                if (position < -0.2f)
                    position = -0.2f;
                view.setAlpha(1.0F + 2 * position);
                float scaleFactor = (float) (1.0F + position);
                view.setScaleY(scaleFactor);
                view.setScaleX(scaleFactor);
            } else {
                // Mirrors the left-hand case for pages right of centre, with the same 0.2 clamp.
                if (position > 0.2)
                    position = 0.2f;
                view.setAlpha(1.0F - 2 * position);
                float scaleFactor = (float) (1.0F - position);
                view.setScaleY(scaleFactor);
                view.setScaleX(scaleFactor);
            }

        } else {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
