// Stand-in for FlycoBanner BaseBanner: a ViewPager banner over mDatas with auto-scroll, a bottom bar (title + indicator) and item clicks.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per mDatas item in a ViewPager, under a bottom bar that holds a title and the
 * subclass's indicator; startScroll must run after setSource to build the pages and the indicator.
 * While auto-scroll is on and there are at least two items, mNext moves ahead one page every 5
 * seconds and wraps from the last page back to the first. A touch down pauses it, and lifting or
 * cancelling the touch restarts the full wait. Each page selection updates the title hook and the
 * indicator.
 */
@SuppressWarnings("unchecked")
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long PERIOD_MS = 5000;
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mViewPager;
    private final LinearLayout mBottomBar;
    private final TextView mTitle;
    private View mIndicator;
    private boolean mAutoScrollEnable = true;
    private OnItemClickL mOnItemClickL;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            postDelayed(this, PERIOD_MS);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mBottomBar.setPadding(pad, pad, pad, pad);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, barParams);
        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        mTitle.setTextColor(0xffffffff);
        mBottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTitleSlect(mTitle, position);
                setCurrentIndicator(position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public abstract View onCreateIndicator();

    public abstract void setCurrentIndicator(int position);

    /** Called with the bottom bar's title view whenever a page is selected. */
    public void onTitleSlect(TextView tv, int position) {
    }

    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<>() : list;
        return (T) this;
    }

    public T setAutoScrollEnable(boolean autoScrollEnable) {
        mAutoScrollEnable = autoScrollEnable;
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    /** Builds the pages and the indicator from the source list, shows the first page and starts auto-scroll. */
    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (mOnItemClickL != null) mOnItemClickL.onItemClick(position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mIndicator != null) mBottomBar.removeView(mIndicator);
        mIndicator = onCreateIndicator();
        if (mIndicator != null) mBottomBar.addView(mIndicator);
        if (!mDatas.isEmpty()) {
            onTitleSlect(mTitle, 0);
            setCurrentIndicator(0);
        }
        goOnScroll();
    }

    public void pauseScroll() {
        removeCallbacks(mNext);
    }

    public void goOnScroll() {
        pauseScroll();
        if (mAutoScrollEnable && mDatas.size() > 1) postDelayed(mNext, PERIOD_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) pauseScroll();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) goOnScroll();
        return super.dispatchTouchEvent(ev);
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
