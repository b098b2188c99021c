/*
 * Lists the member's coupons ten at a time in a RecyclerView, with load-more, an exchange-code
 * field and a rules link. page holds the last page that loaded successfully and only changes in
 * onNext, so load-more after a failure asks for the same page again. Page 1 replaces the list and
 * later pages append to it. A successful exchange reloads from page 1.
 */
package com.zaltarix.zaltarix.activity.personal.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.renting.CouponAdapter;
import com.zaltarix.zaltarix.model.CouponAdd;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.service.CouponService;
import com.zaltarix.zaltarix.service.CouponService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The member's coupons, a page at a time, with an exchange-code field and the usage rules. The
 * extra is CouponAdapter's useNowFrom: 2 makes "use now" return to the opening screen.
 */
public class CouponListActivity extends BaseActivity {
    /**
     * A missing extra reads as -1 in onCreate.
     */
    private static final String ARG_FROM = "ARG_FROM";
    private static final int PAGE_SIZE = 10;
    private final CouponAdapter adapter = new CouponAdapter();
    private CouponService couponService;
    private RecyclerView recyclerView;
    /**
     * Zero until the first response; load-more always requests page + 1.
     */
    private int page;

    public static void startActivity(Context context, int from) {
        context.startActivity(new Intent(context, CouponListActivity.class).putExtra(ARG_FROM, from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        initToolbar();
        couponService = CouponService_.getInstance_(this);
        adapter.setUseNowFrom(getIntent().getIntExtra(ARG_FROM, -1));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        load(1);
    }

    private void load(int nextPage) {
        couponService.getCoupon(this, nextPage, PAGE_SIZE, null).subscribe(new BaseRx2Observer<CouponEntity>(this, nextPage == 1) {
            @Override
            public void onNext(CouponEntity entity) {
                // Set only on success, so a failed page is requested again by the next load-more.
                page = nextPage;
                // Falls back to an empty list when any level of the response is null, so the steps
                // below always get a list.
                List<CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2> list = new ArrayList<>();
                if (entity.getResult() != null && entity.getResult().getDiscounts() != null
                        && entity.getResult().getDiscounts().getDiscounts() != null) {
                    list = entity.getResult().getDiscounts().getDiscounts();
                }
                if (nextPage == 1) adapter.setNewData(list);
                else adapter.addData(list);
                // A short page marks the end: 7 items end loading more, while exactly 10 allow
                // another request, which may then come back empty and end it.
                if (list.size() < PAGE_SIZE) adapter.loadMoreEnd(false);
                else adapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clears the loading state so a later scroll can try the same page again.
                adapter.loadMoreComplete();
            }
        });
    }

    /** Adds the coupon of an exchange code, then reloads the list. */
    public void onClickAddCoupon(View view) {
        // Looked up on each click rather than kept in a field.
        EditText codeEt = findViewById(R.id.code_et);
        String code = codeEt.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            toast("请输入优惠券兑换码");
            return;
        }
        couponService.addCoupon(this, code).subscribe(new BaseRx2Observer<CouponAdd>(this, true) {
            @Override
            public void onNext(CouponAdd couponAdd) {
                toast("兑换成功");
                codeEt.getText().clear();
                // Reloading from page 1 replaces the list, so the new coupon shows up and page
                // starts over.
                load(1);
            }
        });
    }

    public void onClickRule(View view) {
        couponService.goCouponRule(this);
    }
}
