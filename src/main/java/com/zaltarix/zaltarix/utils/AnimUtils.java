/*
 * Plays view animations loaded from resources. The view is made visible before an entry animation
 * starts and hidden once an exit animation ends.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimUtils {
    /** Shows the view and plays the animation on it. */
    public static void startAnimIn(Activity activity, int animId, View view) {
        // Visibility is set first; otherwise an animation started on a hidden view would play
        // unseen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, animId));
    }

    /** Plays the animation on the view and hides it at the end. */
    public static void startAnimOut(Activity activity, int animId, final View view) {
        Animation animation = AnimationUtils.loadAnimation(activity, animId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE, not INVISIBLE, so the view also gives up its layout space. Until the
                // animation ends, the view stays visible.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
