/*
 * A ViewPager in which a tap on a partly visible neighbouring page switches to that page.
 * dispatchTouchEvent records where a touch went down. On release, movement over 10 px on either
 * axis gets normal swipe handling. A shorter movement counts as a tap: clickPageOnScreen maps it
 * to a child using the child's screen bounds and position tag, and setCurrentItem moves there.
 * onInterceptTouchEvent shares the stored down Y, so a vertical move past the same threshold makes
 * the pager claim the release.
 */
package com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerAllResponse extends ViewPager {
    private static final float DISTANCE = 10.0f;
    private float downX, downY, upX, upY;

    public ViewPagerAllResponse(Context context) {
        this(context, null);
    }

    public ViewPagerAllResponse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            upX = ev.getX();
            upY = ev.getY();
            // More than 10 px on either axis is a drag, which the pager handles normally.
            if (Math.abs(upX - downX) > DISTANCE || Math.abs(upY - downY) > DISTANCE) {
                return super.dispatchTouchEvent(ev);
            }
            View clickView = clickPageOnScreen(ev);
            // A tap outside every page is consumed, so no child sees the release.
            if (clickView == null) {
                return true;
            } else {
                // Each page needs an integer position tag, as the adapter sets. A tap on the
                // current page falls through, so its children still get the click.
                int toIndex = (int) clickView.getTag();
                int currentItem = getCurrentItem();
                if (currentItem != toIndex) {
                    setCurrentItem(toIndex);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View clickPageOnScreen(MotionEvent ev) {
        int count = this.getChildCount();
        int currentIndex = this.getCurrentItem();
        int[] locationXY = new int[2];
        // Raw X is in screen coordinates, matching getLocationOnScreen. The tap's Y is ignored, so
        // only horizontal position picks a page.
        float eventX = ev.getRawX();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            int tag = (int) child.getTag();
            child.getLocationOnScreen(locationXY);
            int left = locationXY[0];
            int right = locationXY[0] + child.getWidth();
            // Pages before the current one are scaled down, so shift their hit area left
            if (tag < currentIndex) {
                // For a 500 px page the shift is about 50 px, which is half of the 0.2 shrink that
                // ZoomOutPageTransformer's 0.8 minimum scale leaves.
                right = (int) (right - child.getWidth() * 0.19999999F * 0.5);
                left = (int) (left - child.getWidth() * 0.19999999F * 0.5);
            }
            // Both bounds are exclusive, so a tap exactly on an edge misses; the first matching
            // child in child order wins.
            if (eventX > left && eventX < right) {
                return child;
            }
        }
        return null;
    }

    /**
     * 拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                upY = ev.getY();
                // A vertical move over 10 px on release makes the pager take the event from its
                // children.
                if (Math.abs(upY - downY) > DISTANCE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                upY = ev.getY();
                if (Math.abs(upY - downY) > DISTANCE) {
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
