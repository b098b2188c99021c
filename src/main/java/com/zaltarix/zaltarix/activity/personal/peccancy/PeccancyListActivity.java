/*
 * Creates one PeccancyFragment per PeccancyType, in declaration order, and shows them in a
 * ViewPager with tabs. The fragments are also kept in a list, so refreshPeccancyList can reach
 * each of them.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.base.BaseFragmentPagerAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/** The member's traffic violations, one tab per handling state. */
@EActivity(R.layout.activity_peccancy_list)
public class PeccancyListActivity extends BaseActivity {

    /** A handling state: its number (the list's colours), the specific_type sent, the tab title. */
    public enum PeccancyType {
        /**
         * Declaration order is tab order, because getPageTitle indexes values() by position.
         */
        UNTREATED(0, "untreated", "待处理"),
        PROCESSING(1, "processing", "处理中"),
        PROCESSED(2, "processed", "已处理"),
        OVERDUE(3, "overdue", "已逾期"),
        DEDUCTED(4, "deducted", "已扣款");

        public final int statusNumber;
        public final String specificType;
        public final String title;

        PeccancyType(int statusNumber, String specificType, String title) {
            this.statusNumber = statusNumber;
            this.specificType = specificType;
            this.title = title;
        }
    }

    @ViewById
    TabLayout tabLayout;

    @ViewById
    ViewPager viewPager;

    /**
     * The same fragments as handed to the pager, in tab order.
     */
    private final List<PeccancyFragment> fragments = new ArrayList<>();

    @AfterViews
    void afterViews() {
        setActionBarTitle("违章查询");
        List<Fragment> pages = new ArrayList<>();
        for (PeccancyType type : PeccancyType.values()) {
            PeccancyFragment fragment = PeccancyFragment.newInstance(type);
            fragments.add(fragment);
            pages.add(fragment);
        }
        // Keeps all five tabs alive, so each fragment keeps its view and a refresh is not skipped
        // by load's view check.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), pages) {
            @Override
            public CharSequence getPageTitle(int position) {
                // For example, position 2 is PROCESSED, titled 已处理.
                return PeccancyType.values()[position].title;
            }
        });
        // The tab titles come from the pager's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Reloads every tab from the page given: a violation may have moved to another state. */
    public void refreshPeccancyList(int page) {
        // Page 1 replaces each tab's list; a later page is added to what each tab already shows.
        for (PeccancyFragment fragment : fragments) fragment.load(page);
    }
}
