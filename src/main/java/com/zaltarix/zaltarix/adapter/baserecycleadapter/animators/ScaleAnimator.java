/*
 * Builds a 300 ms linear animation that grows a view from half size to full size, returned through
 * the RBaseAnimator interface.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zaltarix.zaltarix.adapter.baserecycleadapter.listener.RBaseAnimator;

public class ScaleAnimator implements RBaseAnimator {

    @Override
    public Animator getAnimator(View view) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        // Running both axes together keeps width and height in step, so the view never looks
        // stretched while it grows.
        animatorSet.playTogether(animator1,animator2);
        return animatorSet;
    }
}
