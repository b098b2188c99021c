/*
 * Slides a view up into place over 300 ms, starting one measured height below it.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zaltarix.zaltarix.adapter.baserecycleadapter.listener.RBaseAnimator;

public class SlideBottomAnimator implements RBaseAnimator {

    @Override
    public Animator getAnimator(View view) {
        // An unmeasured view has height 0, so it would not move at all.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
        mAnimator.setDuration(300);
        return mAnimator;
    }
}
