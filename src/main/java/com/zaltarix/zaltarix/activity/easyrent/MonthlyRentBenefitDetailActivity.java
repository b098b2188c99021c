/*
 * A pager screen that shows the member-function list from the base data, one page per entry, with
 * a title that follows the page. The adapter, the page listener and the starting page are all set
 * only after the base data arrives with a non-empty list. The starting page comes from
 * EXTRA_POSITION, clamped into range.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions.EasyRentViewPagerAdapter;
import com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions.ViewPagerAllResponse;
import com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions.ZoomOutPageTransformer;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.util.ArrayList;

/**
 * The member benefits of the base data, one introduction picture a page with its title above; the
 * page of EXTRA_POSITION first (the first one when opened after a payment).
 */
public class MonthlyRentBenefitDetailActivity extends BaseActivity {
    /**
     * An int extra; it defaults to 0 when absent.
     */
    static final String EXTRA_POSITION = "position";

    /**
     * The position passed here is clamped later, so any int is accepted.
     */
    public static void startActivity(Context context, int position) {
        context.startActivity(new Intent(context, MonthlyRentBenefitDetailActivity.class).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_benifit_detail);
        initToolbar();
        TextView titleTv = findViewById(R.id.benefit_title_tv);
        ViewPagerAllResponse pager = findViewById(R.id.benefit_vp);
        // false sets the drawing order of the pages, and the transformer animates each page as it
        // scrolls.
        pager.setPageTransformer(false, new ZoomOutPageTransformer());
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData data) {
                ArrayList<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> list = data.getResult() == null ? null : data.getResult().getNew_easy_rent_member_function();
                // A null or empty list leaves the pager without an adapter and the title
                // unchanged.
                if (list == null || list.isEmpty()) return;
                pager.setAdapter(new EasyRentViewPagerAdapter(MonthlyRentBenefitDetailActivity.this, list));
                // Each selected page copies its entry's title into the title view.
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        titleTv.setText(list.get(position).getTitle());
                    }
                });
                // The position is clamped to the range 0 to size-1. With 3 entries, 5 becomes 2
                // and -1 becomes 0.
                int position = Math.min(Math.max(getIntent().getIntExtra(EXTRA_POSITION, 0), 0), list.size() - 1);
                // The move has no animation; the title for the starting page is then set directly
                // rather than relying on the listener.
                pager.setCurrentItem(position, false);
                titleTv.setText(list.get(position).getTitle());
            }
        });
    }
}
