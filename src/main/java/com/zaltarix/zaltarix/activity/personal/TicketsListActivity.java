package com.zaltarix.zaltarix.activity.personal;

import android.content.Context;

import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;

/**
 * The member's tickets (coupons, the personal centre's "all_tickets") under the name the personal
 * centre and the car list use: the screen is CouponListActivity, handed the same number.
 */
public final class TicketsListActivity {
    private TicketsListActivity() {
    }

    public static void startActivity(Context context, int from) {
        CouponListActivity.startActivity(context, from);
    }
}
