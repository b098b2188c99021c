/*
 * Slides a view rightward into place over 300 ms, starting one measured width to its left.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zaltarix.zaltarix.adapter.baserecycleadapter.listener.RBaseAnimator;

public class SlideLeftAnimator implements RBaseAnimator {
    @Override
    public Animator getAnimator(View view) {
        // The negated width starts the view one full width to the left; an unmeasured width of 0
        // means no movement.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", -view.getMeasuredWidth(), 0);
        mAnimator.setDuration(300);
        return mAnimator;
    }
}
