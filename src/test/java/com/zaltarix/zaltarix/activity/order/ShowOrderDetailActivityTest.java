/*
 * Opens ShowOrderDetailActivity_ for orders that the Backend holds in different states and checks
 * what each state shows and allows. detail waits until the order-number line has loaded, action
 * reads the bottom button's label, and opens clicks that label and reports which screen started.
 * menuEntry opens the action menu's popup, and fragmentView waits for a dialog fragment's view.
 * These helpers serve the list-to-detail path, the per-state actions, the QR code, the car checks,
 * store changes, the deposit and the document entries.
 */
package com.zaltarix.zaltarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity_;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity_;
import com.zaltarix.zaltarix.activity.personal.deposit.PayRentDepositDialog;
import com.zaltarix.zaltarix.activity.relet.ReletDetailActivity_;
import com.zaltarix.zaltarix.activity.store.SearchStoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import backend.Backend;

/** The order list and an order's detail, with the one action each order state allows. */
@RunWith(RobolectricTestRunner.class)
public class ShowOrderDetailActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * The detail loads asynchronously, so waiting on the order number lets callers read the other
     * fields right after this returns.
     */
    private static ShowOrderDetailActivity_ detail(Intent intent, String orderNo) {
        ShowOrderDetailActivity_ a = Robolectric.buildActivity(ShowOrderDetailActivity_.class, intent).setup().get();
        Settle.until(() -> ("订单号：" + orderNo).contentEquals(((TextView) a.findViewById(R.id.orderNo)).getText()));
        return a;
    }

    private static ShowOrderDetailActivity_ detail(String id) {
        // An order number is "ZX2027" followed by the id, so id 10005 expects ZX202710005, the
        // same number the list test clicks.
        return detail(ShowOrderDetailActivity_.intent(RuntimeEnvironment.getApplication()).mOrderId(id).get(), "ZX2027" + id);
    }

    /** The label of the bottom action, or null when the state allows none. */
    private static String action(ShowOrderDetailActivity_ a) {
        // The payLL container's visibility decides, not the label's own, so a hidden bar yields
        // null even if the label still holds text.
        return a.findViewById(R.id.payLL).getVisibility() == View.VISIBLE ? ((TextView) a.findViewById(R.id.operation_tv)).getText().toString() : null;
    }

    private static String opens(ShowOrderDetailActivity_ a) {
        a.findViewById(R.id.operation_tv).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theOrderListOpensAnOrderThatShowsItsStoresCarAndPrice() {
        SignIn.member();
        OrderActivity_ list = Robolectric.buildActivity(OrderActivity_.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the wait must see the row before it is clicked.
        Settle.until(() -> Screens.row(rv, "订单号：ZX202710005") != null);
        Screens.row(rv, "订单号：ZX202710005").performClick();
        ShowOrderDetailActivity_ a = detail(shadowOf(list).getNextStartedActivity(), "ZX202710005");
        assertEquals("北京朝阳门店", ((TextView) a.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("北京首都机场门店", ((TextView) a.findViewById(R.id.return_shop_name)).getText().toString());
        assertEquals("大众朗逸", ((TextView) a.findViewById(R.id.car_type_name)).getText().toString());
        assertEquals("76元", ((TextView) a.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void eachStateAllowsItsOwnAction() {
        SignIn.member();
        // Order 10005 is unpaid, so it shows the amount due and its action opens the pay screen.
        ShowOrderDetailActivity_ unpaid = detail("10005");
        assertEquals("待支付：76元", ((TextView) unpaid.findViewById(R.id.payPriceTV)).getText().toString());
        assertEquals("去支付", action(unpaid));
        assertEquals(PayActivity_.class.getName(), opens(unpaid));
        // Order 10002 offers renewal, which opens ReletDetailActivity_, and order 10003 offers an
        // evaluation, which opens OrderEvaluateActivity_.
        ShowOrderDetailActivity_ renting = detail("10002");
        assertEquals("续租", action(renting));
        assertEquals(ReletDetailActivity_.class.getName(), opens(renting));
        ShowOrderDetailActivity_ returned = detail("10003");
        assertEquals("评价", action(returned));
        assertEquals(OrderEvaluateActivity_.class.getName(), opens(returned));
        // Order 10004 offers no bottom action at all.
        assertEquals(null, action(detail("10004")));
        ShowOrderDetailActivity_ waiting = detail("10001");
        // Order 10001 also has no bottom action, but it alone offers changing the take store; the
        // renting order hides that entry.
        assertEquals(null, action(waiting));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.changeTakeStoreTv).getVisibility());
        assertEquals(View.GONE, renting.findViewById(R.id.changeTakeStoreTv).getVisibility());
        waiting.findViewById(R.id.changeTakeStoreTv).performClick();
        Intent change = shadowOf(waiting).getNextStartedActivity();
        assertEquals(SearchStoreActivity.class.getName(), change.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assert instead of matching by chance.
        assertEquals(4, change.getIntExtra("ARG_PAGE_FROM", 0));
    }

    private static View fragmentView(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        // Both the fragment and its view are awaited, because a dialog fragment can be attached
        // before its view exists. The return line then takes the view of the first fragment of
        // that type.
        Settle.until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void theQrCodeOfAnOrderAndTheChecksOfItsCarAreShown() {
        SignIn.member();
        ShowOrderDetailActivity_ waiting = detail("10001");
        // Clicking the pick-up code text inside the scroll view opens
        // OrderDetailQRCodeDialogFragment over the detail.
        Screens.byText(waiting.findViewById(R.id.scrollView), "取车码").performClick();
        assertNotNull(fragmentView(waiting, OrderDetailQRCodeDialogFragment.class));

        // The car-check screen is built directly with order 10002, not opened from a detail
        // screen.
        VehicleExaminationDetailActivity_ checks = Robolectric.buildActivity(VehicleExaminationDetailActivity_.class,
                VehicleExaminationDetailActivity_.intent(RuntimeEnvironment.getApplication()).orderId("10002").get()).setup().get();
        RecyclerView rv = checks.findViewById(R.id.recyclerView);
        Settle.until(() -> Screens.row(rv, "车身外观-左前门") != null);
        // The return-status cell of the left front door row shows the finding recorded at return;
        // clicking it opens a dialog whose title joins the return phase to the item name.
        TextView returned = Screens.row(rv, "车身外观-左前门").findViewById(R.id.return_status_tv);
        assertEquals("还车：划痕", returned.getText().toString());
        returned.performClick();
        View note = fragmentView(checks, VehicleExaminationDialogFragment.class);
        assertEquals("还车-车身外观-左前门", ((TextView) note.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("左前门下沿新增约5厘米划痕", ((TextView) note.findViewById(R.id.note_tv)).getText().toString());
    }

    /** The entry of the order's menu (the drop-down of its action button). */
    private static View menuEntry(ShowOrderDetailActivity_ a, int id) {
        // The menu item is always action_change, and the entry is looked up in the newest popup,
        // so it must be read before any other popup opens.
        shadowOf(a).clickMenuItem(R.id.action_change);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void aStoreChangedFromTheDetailIsAppliedAndReopensThatOrder() {
        SignIn.member();
        ShowOrderDetailActivity_ waiting = detail("10001");
        // The return store is changed through SelectStoreActivity_ and confirmed in a dialog. The
        // result is checked twice: the intent back to the detail carries 10001, and a freshly
        // opened detail shows the new return store.
        SelectStoreActivity_ returnStores = Screens.click(waiting, R.id.changeReturnStoreTv);
        Settle.until(() -> Screens.byText(returnStores.findViewById(R.id.content_lv), "北京朝阳门店") != null);
        Screens.tapRow(Screens.byText(returnStores.findViewById(R.id.content_lv), "北京朝阳门店"));
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Screens.toast("修改门店成功");
        assertEquals("10001", Screens.next(returnStores).getStringExtra(ShowOrderDetailActivity_.M_ORDER_ID_EXTRA));
        assertEquals("北京朝阳门店", Screens.text(detail("10001"), R.id.return_shop_name));
        waiting.findViewById(R.id.changeTakeStoreTv).performClick();
        // The take-store change goes through the SearchStoreActivity that the previous test showed
        // this entry starting, and it also hands back to this order's detail.
        Activity stores = Screens.nextScreen(waiting);
        Screens.tapRow(Screens.await(stores, "北京朝阳门店"));
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("10001", Screens.next(stores).getStringExtra(ShowOrderDetailActivity_.M_ORDER_ID_EXTRA));
    }

    @Test
    public void theDepositOfAWaitingOrderGoesToAlipayWhichLeavesItUnpaid() {
        SignIn.member();
        ShowOrderDetailActivity_ waiting = detail("10001");
        menuEntry(waiting, R.id.pay_deposit_tv).performClick();
        View dialog = fragmentView(waiting, PayRentDepositDialog.class);
        // The deposit dialog shows the amount for order 10001 before a way is chosen.
        assertEquals("3000元", Screens.text(dialog, R.id.amount_tv));
        dialog.findViewById(R.id.alipay_tv).performClick();
        Screens.toast("取消支付");
        // The last pay_deposit request the Backend recorded must name the order that was on
        // screen.
        assertEquals("10001", Screens.last(backend, "orders/pay_deposit.json").param("id"));
    }

    @Test
    public void theInsurancePolicyAndTheRentContractOfAnOrderAreServed() throws Exception {
        SignIn.member();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowOrderDetailActivity_ returned = detail("10003");
        Settle.until(() -> returned.findViewById(R.id.carYearCheckImageTv).isShown());
        menuEntry(returned, R.id.insurancePolicyPicTv).performClick();
        Intent policy = Screens.next(returned);
        assertEquals(FullPicktureActivity_.class.getName(), policy.getComponent().getClassName());
        // Only the end of the URL is checked, so the test does not depend on the Backend's host or
        // port.
        assertTrue(policy.getStringExtra(FullPicktureActivity_.URL_EXTRA).endsWith("/images/insurance_policy.png"));
        menuEntry(returned, R.id.view_rent_doc_tv).performClick();
        Intent contract = Screens.next(returned);
        // The contract intent carries a content URI; its first four bytes, read through the
        // ContentResolver, must be the PDF signature. The try-with-resources closes the stream.
        try (InputStream in = returned.getContentResolver().openInputStream(contract.getData())) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }
}
