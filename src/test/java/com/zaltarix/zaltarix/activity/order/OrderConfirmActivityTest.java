/*
 * Opens the order confirmation screen for a signed-in member and waits until the backend's prices
 * arrive, shown as a ¥286 total with the coupon list filled. Each test then clicks rows in the
 * additions, insurance, promotion or coupon lists, found by their text with Screens.row, and waits
 * for the total to reach the expected price. Creating an order is confirmed through a dialog,
 * after which its request body or its detail screen is checked. Pre-authorisation choices go
 * through SelectPreAuthorizationActivity, whose result is fed back into the confirmation screen.
 */
package com.zaltarix.zaltarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.insurance.AccidentInsuranceDetailActivity;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;
import com.zaltarix.zaltarix.activity.personal.creditcard.CreditcardVerifyCodeActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Confirming an order: additions, insurance, promotions and the member's coupons priced by the stand-in, then the order created with them. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Reads the total as displayed, currency sign included, so comparisons use strings such as
     * "¥286".
     */
    private static String total(OrderConfirmActivity a) {
        return ((TextView) a.findViewById(R.id.total_price_tv)).getText().toString();
    }

    /** Whether the coupon's row shows a tick box, not the greyed-out one of a coupon that clashes with the chosen ones. */
    private static boolean selectable(OrderConfirmActivity a, String coupon) {
        View row = Screens.row(a.findViewById(R.id.coupon_rv), coupon);
        // A missing row counts as not selectable; otherwise the tick box's drawable must have been
        // created from the unchecked resource.
        return row != null && shadowOf(((ImageView) row.findViewById(R.id.checkIv)).getDrawable()).getCreatedFromResId() == R.drawable.order_discount_uncheck;
    }

    private static OrderConfirmActivity open() throws Exception {
        return open(Orders.confirmIntent(null));
    }

    private static OrderConfirmActivity open(Intent booking) {
        SignIn.member();
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, booking).setup().get();
        // ¥286 is the total before any test changes a choice. Waiting for it together with a known
        // coupon row means both the price and the coupon list have loaded.
        Settle.until(() -> "¥286".equals(total(a)) && Screens.row(a.findViewById(R.id.coupon_rv), "满200减20元券") != null);
        return a;
    }

    @Test
    public void theChosenServiceAndRecommendedPromotionSetThePriceAndGoWithTheNewOrderToPayment() throws Exception {
        OrderConfirmActivity a = open();
        // One item is already chosen on opening: the promotion whose id 61 appears in the order
        // request checked below.
        assertEquals("已选1项", ((TextView) a.findViewById(R.id.discount_selected_size_tv)).getText().toString());
        Screens.row(a.findViewById(R.id.addition_services_rv), "驾无忧").findViewById(R.id.check_iv).performClick();
        // Adding the service raises the total by 100, from ¥286 to ¥386.
        Settle.until(() -> "¥386".equals(total(a)));

        a.findViewById(R.id.create_order_btn).performClick();
        Settle.until(() -> true);
        // Creating the order asks for confirmation in a dialog, and the request is sent only after
        // its positive button is pressed.
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent pay = Screens.next(a);
        assertEquals(PayActivity_.class.getName(), pay.getComponent().getClassName());
        assertEquals("10007", pay.getStringExtra("orderId"));
        String body = backend.requests().stream().filter(r -> r.path.equals("orders.json")).findFirst().get().body;
        // The body is that of the first orders.json request. It must list addition 7 with a
        // trailing comma, promotion 61 and the member's name, and it is printed if the check
        // fails.
        assertTrue(body, body.contains("\"addition_ids\":\"7,\"") && body.contains("\"promotion_ids\":\"61\"") && body.contains("\"name\":\"张伟\""));
    }

    @Test
    public void theNewOrderShowsTheBookedStoresPreAuthorisationAndBoughtInsurance() throws Exception {
        Intent booking = Orders.confirmIntent(null);
        // Books with the return store set to the pick-up store, which the detail must then show as
        // the return shop.
        booking.putExtra("ARG_RETURN_STORE", booking.getSerializableExtra("ARG_TAKE_STORE"));
        OrderConfirmActivity a = open(booking);
        Screens.row(a.findViewById(R.id.insurance_recommand_rv), "驾乘人员意外险").findViewById(R.id.check_iv).performClick();
        // Any change from ¥286 shows the insurance has been priced before the order is created.
        Settle.until(() -> !"¥286".equals(total(a)));
        a.findViewById(R.id.create_order_btn).performClick();
        Settle.until(() -> true);
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShowOrderDetailActivity_ detail = Screens.open(ShowOrderDetailActivity_.class,
                ShowOrderDetailActivity_.intent(RuntimeEnvironment.getApplication()).mOrderId(Screens.next(a).getStringExtra("orderId")).get());
        Settle.until(() -> Screens.row(detail.findViewById(R.id.insurance_puchased_rv), "驾乘人员意外险") != null);
        assertEquals("北京朝阳门店", Screens.text(detail, R.id.return_shop_name));
        assertEquals("芝麻信用", Screens.text(detail, R.id.auth_type_tv));
        Screens.row(detail.findViewById(R.id.insurance_puchased_rv), "驾乘人员意外险").findViewById(R.id.to_insurance_detail_lly).performClick();
        assertEquals(AccidentInsuranceDetailActivity.class.getName(), Screens.next(detail).getComponent().getClassName());
    }

    @Test
    public void aCouponRedeemedWithACodeIsListedWithTheMembersOtherCoupons() throws Exception {
        SignIn.member();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        EditText code = coupons.findViewById(R.id.code_et);
        code.setText("ZXNEW50");
        ((ViewGroup) code.getParent()).getChildAt(1).performClick();
        Screens.toast("兑换成功");
        OrderConfirmActivity a = open();
        Settle.until(() -> Screens.row(a.findViewById(R.id.coupon_rv), "新客50元租车券") != null);
        assertNotNull(Screens.row(a.findViewById(R.id.coupon_rv), "周末租车立减券"));
    }

    @Test
    public void aCouponThatClashesWithTheChosenPromotionIsRefusedUntilThePromotionIsDroppedAndInsuranceAddsItsPrice() throws Exception {
        OrderConfirmActivity a = open();
        Screens.row(a.findViewById(R.id.coupon_rv), "满200减20元券").performClick();
        Settle.until(() -> true);
        // Tapping a coupon that clashes with the chosen promotion opens a refusal dialog instead
        // of selecting the coupon; the dialog's shadow is printed if the check fails.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).toString(), Screens.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "该优惠券不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券") != null);
        ShadowDialog.getLatestDialog().dismiss();

        Screens.row(a.findViewById(R.id.promotion_rv), "新用户首单立减50元").performClick();
        // Dropping the 50 promotion raises ¥286 to ¥336 and frees the coupon, so its row turns
        // selectable.
        Settle.until(() -> "¥336".equals(total(a)) && selectable(a, "满200减20元券"));
        Screens.row(a.findViewById(R.id.coupon_rv), "满200减20元券").performClick();
        // The 20 coupon brings ¥336 down to ¥316, and the accident insurance then adds 20 back,
        // giving ¥336.
        Settle.until(() -> "¥316".equals(total(a)));
        Screens.row(a.findViewById(R.id.insurance_recommand_rv), "驾乘人员意外险").findViewById(R.id.check_iv).performClick();
        Settle.until(() -> "¥336".equals(total(a)));
    }

    @Test
    public void theFirstPriceSetsSesameCreditAndAnotherAvailableWayCanBePicked() throws Exception {
        OrderConfirmActivity a = open();
        assertEquals("芝麻信用", ((TextView) a.findViewById(R.id.auth_name_tv)).getText().toString());
        assertEquals("免押预定", ((TextView) a.findViewById(R.id.create_order_btn)).getText().toString());
        a.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent select = shadowOf(a).getNextStartedActivity();
        SelectPreAuthorizationActivity pick = Robolectric.buildActivity(SelectPreAuthorizationActivity.class, select).setup().get();
        // With no card bound, the credit-card option shows a reason it cannot be used, and
        // clicking it leaves the picker open.
        assertEquals("请先绑定信用卡", ((TextView) pick.findViewById(R.id.tv_credit_card_need_auth_reason)).getText().toString());
        pick.findViewById(R.id.lly_credit_card).performClick();
        assertEquals(false, pick.isFinishing());
        pick.findViewById(R.id.lly_xbxy).performClick();
        assertTrue(pick.isFinishing());
        // receiveResult hands the picker's result code and intent back to the confirmation screen
        // for the same request intent.
        shadowOf(a).receiveResult(select, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("小白信用", ((TextView) a.findViewById(R.id.auth_name_tv)).getText().toString());
        // Picking this option changes the order button's label as well as the chosen way.
        assertEquals("提交订单", ((TextView) a.findViewById(R.id.create_order_btn)).getText().toString());

        // Binds a card by sending a code to the phone and typing it in. After the success toast, a
        // fresh confirmation screen lets the credit card be picked.
        CreditcardVerifyCodeActivity_ verify = Screens.open(CreditcardVerifyCodeActivity_.class, CreditcardVerifyCodeActivity_.intent(a)
                .card_no("6225880212345678").holder_name("张伟").mobile("13800138000").get());
        Settle.until(() -> Screens.text(verify, R.id.mobile_tv).startsWith("验证码已发送至手机"));
        Screens.type(verify, R.id.et, "246810");
        Screens.toast("绑定信用卡成功");
        OrderConfirmActivity again = open();
        again.findViewById(R.id.select_pre_auth_cl).performClick();
        SelectPreAuthorizationActivity card = Screens.open(again, SelectPreAuthorizationActivity.class);
        card.findViewById(R.id.lly_credit_card).performClick();
        // finishInto returns the picker's result to again, after which credit-card
        // pre-authorisation is shown as the chosen way.
        Screens.finishInto(again, card);
        assertEquals("信用卡预授权", Screens.text(again, R.id.auth_name_tv));
    }
}
