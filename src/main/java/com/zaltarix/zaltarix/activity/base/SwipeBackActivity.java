package com.zaltarix.zaltarix.activity.base;

/** A BaseActivity that may be left by swiping; there is no swipe gesture here, back works as usual. */
public class SwipeBackActivity extends BaseActivity {

    /** Callers switch swiping off on inner pages; without the gesture nothing changes. */
    public void setSwipeBackEnable(boolean enable) {
    }
}
