/*
 * Screen with a car type header and two tabs, backed by OtherStoreFragment and OtherTimeFragment.
 * afterViews fills the header from the car type cached in carTypeDao, then builds the fragment
 * list, the pager and the tabs. The pager listener allows the swipe-back gesture only while the
 * first tab is selected. The extra easyRentOrderChannelId4DayPrice is exposed through a getter for
 * code that holds this activity.
 */
package com.zaltarix.zaltarix.activity.renting;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.adapter.base.BaseFragmentPagerAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.BaseService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.other_select_view)
public class OtherSelectActivity extends SwipeBackActivity {

    @Bean
    BaseService baseService;
    @Bean
    CarTypeDao carTypeDao;
    @Extra
    String easyRentOrderChannelId4DayPrice;
    OtherStoreFragment otherStoreFragment;
    OtherTimeFragment otherTimeFragment;
    List<Fragment> fragmentList = new ArrayList<>();
    @ViewById
    SimpleDraweeView carImage;
    @ViewById
    TextView typeName, memo;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    ViewPager viewPager;

    @AfterViews
    void afterViews() {
        // A null cached entry skips the whole header, leaving the image and texts as the layout
        // defines them.
        CarTypeEntity carTypeEntity = baseService.getDataFromCache(carTypeDao);
        if (carTypeEntity != null) {
            if (StringUtils.isNotBlank(carTypeEntity.getPreview_new_image_url()))
                carImage.setImageURI(carTypeEntity.getPreview_new_image_url());
            typeName.setText(carTypeEntity.getCategory_name());
            // The memo joins the non-blank parts with spaces, e.g. gear "AT", seats "5" and
            // vehicle "SUV" give "AT 5座 SUV"; a blank gear with other parts present leaves a
            // leading space.
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isNotBlank(carTypeEntity.getGear_name())) {
                builder.append(carTypeEntity.getGear_name());
            }
            if (StringUtils.isNotBlank(carTypeEntity.getSeat_qty())) {
                builder.append(" ").append(carTypeEntity.getSeat_qty()).append("座");
            }
            if (StringUtils.isNotBlank(carTypeEntity.getVehicle_name())) {
                builder.append(" ").append(carTypeEntity.getVehicle_name());
            }
            memo.setText(builder);
        }
        // The underscore subclasses are instantiated because OtherStoreFragment's own onCreateView
        // returns null, so its layout comes from the subclass.
        otherStoreFragment = new OtherStoreFragment_();
        otherTimeFragment = new OtherTimeFragment_();
        // The order of these two calls fixes the tab positions: index 0 is the store tab and index
        // 1 the time tab, matching getPageTitle.
        fragmentList.add(otherStoreFragment);
        fragmentList.add(otherTimeFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled for position 0 and disabled for every other position.
                setSwipeBackEnable(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    public String getEasyRentOrderChannelId4DayPrice() {
        return easyRentOrderChannelId4DayPrice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (fragmentList != null) {
            // The list is cleared and nulled after the parent's onDestroy, so nothing may use
            // fragmentList afterwards.
            fragmentList.clear();
            fragmentList = null;
        }
    }

    private class FragmentPagerAdapter extends BaseFragmentPagerAdapter {
        public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, fragmentList);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are fixed by position; any position beyond 1 gets an empty title.
            switch (position) {
                case 0:
                    return "换门店";
                case 1:
                    return "调整时间";
                default:
                    return "";
            }
        }
    }
}
