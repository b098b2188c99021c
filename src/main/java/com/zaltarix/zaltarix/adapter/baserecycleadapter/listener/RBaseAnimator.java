/*
 * Supplies an Animator for a view; the scale and slide classes implement it.
 */
package com.zaltarix.zaltarix.adapter.baserecycleadapter.listener;

import android.animation.Animator;
import android.view.View;

public interface RBaseAnimator {
    Animator getAnimator(View view);
}
