/*
 * Robolectric tests of the points store against the local backend: claiming a task, exchanging
 * goods for points or for points plus a cash part, and the points history. goods() walks from the
 * store to the exchange list and a named item's detail; dialog() finds the exchange dialog again
 * each time it is called. The PaidAlipay shadow makes the Alipay SDK report a paid result for the
 * one test configured with it. Screens are followed through nextScreen, and the checks read shown
 * text, toasts and the requests the backend recorded.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import static com.zaltarix.zaltarix.Screens.child;
import static com.zaltarix.zaltarix.Screens.nextScreen;
import static com.zaltarix.zaltarix.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.renting.RentingCarActivity_;
import com.zaltarix.zaltarix.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import backend.Backend;

/** The points store from the personal centre: tasks, goods exchanged for points or paid in part, the points history. */
@RunWith(RobolectricTestRunner.class)
public class IntegralStoreActivityTest {
    /**
     * Started once; the tests share its data and its recorded requests.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /** Test code only: Alipay answers paid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Stands in for the SDK call and returns the status "9000" at once, without any payment
         * UI.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * Waits for the exchange dialog fragment and returns its view; the lookup is repeated on every
     * call, so each call gets the fragment present at that moment.
     */
    private static View dialog(FragmentActivity a) {
        Settle.until(() -> a.getSupportFragmentManager().findFragmentByTag("IntegralExchangeDialogFragment") != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("IntegralExchangeDialogFragment")).getView();
    }

    /**
     * The store's exchange button opens the goods list, whose row with the given name opens that
     * item's detail.
     */
    private static IntegralExchangeDetailActivity goods(IntegralStoreActivity store, String name) {
        store.findViewById(R.id.exchange_tv).performClick();
        IntegralExchangeActivity exchange = nextScreen(store);
        child(exchange.findViewById(R.id.list), name).performClick();
        return nextScreen(exchange);
    }

    @Test
    public void aTaskGivesItsPointsAndGoodsAreExchangedForPoints() {
        SignIn.member();
        MainActivity main = Screens.main(MainType.PERSONAL);
        Settle.until(() -> main.findViewById(R.id.integralLayout) != null);
        main.findViewById(R.id.integralLayout).performClick();
        IntegralStoreActivity store = nextScreen(main);
        // The balance loads as 1280 before the task is claimed.
        Settle.until(() -> shown(store).contains("1280"));
        // Claiming the daily sign-in task adds 5 points and also starts the points detail screen,
        // which the next lines check.
        child(store.findViewById(R.id.list), "每日签到").findViewById(R.id.name_btn).performClick();
        Settle.until(() -> ShadowToast.showedToast("领取成功，获得5积分"));
        assertEquals(IntegralDetailActivity_.class.getName(), Screens.next(store).getComponent().getClassName());

        IntegralExchangeDetailActivity detail = goods(store, "车载手机支架");
        Settle.until(() -> detail.findViewById(R.id.btn_buy).isEnabled());
        // The task counts: 1280 + 5 = 1285.
        assertEquals("我的积分：1285", ((TextView) detail.findViewById(R.id.no_my_integral)).getText().toString());
        detail.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = nextScreen(detail);
        Settle.until(() -> shown(order).contains("北京市朝阳区"));
        order.findViewById(R.id.submit_tv).performClick();
        // The order's submit opens the confirm dialog, and its button sends the exchange.
        dialog(order).findViewById(R.id.submit_tv).performClick();
        // The same dialog changes to the success text, and the balance drops by the 800 the goods
        // cost: 1285 − 800 = 485.
        Settle.until(() -> "兑换成功".contentEquals(((TextView) dialog(order).findViewById(R.id.content_tv)).getText()));
        Settle.until(() -> shown(order).contains("我的积分：485"));
        // The success dialog's button leads to the order detail, which shows the goods waiting to
        // be mailed.
        dialog(order).findViewById(R.id.submit_tv).performClick();
        IntegralOrderDetailActivity mailed = nextScreen(order);
        Settle.until(() -> shown(mailed).contains("商品：车载手机支架") && shown(mailed).contains("状态：待发货"));

        // The history lists the exchange as −800.
        store.findViewById(R.id.btn_history).performClick();
        IntegralDetailActivity history = nextScreen(store);
        Settle.until(() -> shown(history).contains("兑换车载手机支架"));
        assertTrue(shown(history).contains("-800"));
    }

    @Test
    public void aTaskButtonOpensTheScreenItsTaskNames() {
        SignIn.member();
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get();
        RecyclerView list = store.findViewById(R.id.list);
        // The adapter is set only once the data has arrived.
        Settle.until(() -> list.getAdapter() != null);
        // Scrolls so the first-rental task row is laid out before child() searches the list.
        list.scrollToPosition(2);
        child(list, "首次租车").findViewById(R.id.name_btn).performClick();
        // That task's button opens the renting screen, which then loads its stores.
        RentingCarActivity_ renting = nextScreen(store);
        Settle.until(() -> shown(renting).contains("北京朝阳门店"));
    }

    /**
     * Runs with PaidAlipay and with com.alipay.sdk instrumented, which lets the shadow replace the
     * SDK's own payV2.
     */
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void goodsWithACashPartArePaidThenShowTheirExchangeNumber() {
        SignIn.member();
        IntegralExchangeDetailActivity detail = goods(Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get(), "行车记录仪");
        Settle.until(() -> detail.findViewById(R.id.btn_buy).isEnabled());
        detail.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = nextScreen(detail);
        // Goods with a cash part show both parts: 300 points plus ¥99.00.
        assertTrue(shown(order).contains("300积分 + ¥99.00"));
        Settle.until(() -> shown(order).contains("北京市朝阳区"));
        order.findViewById(R.id.submit_tv).performClick();
        // With a cash part, submit leads to a pay screen instead of the confirm dialog.
        IntegralPayActivity pay = nextScreen(order);
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.amount_tv)).getText().toString());
        // The shadow reports paid, so the success screen follows directly.
        pay.findViewById(R.id.alipay_tv).performClick();
        IntegralPaySuccessActivity success = nextScreen(pay);
        Backend.Request request = backend.requests().stream().filter(r -> r.path.equals("members/score_goods_exchange_pay.json")).findFirst().get();
        assertEquals("alipay", request.param("pay_type"));
        // The success screen shows an exchange number beginning with "SG".
        assertTrue(shown(success).contains("兑换单号：SG"));
    }

    @Test
    public void pointsThatDoNotCoverTheGoodsAndADoneTaskAreRefused() {
        SignIn.member();
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get();
        IntegralExchangeDetailActivity fridge = goods(store, "车载冰箱");
        // Goods dearer than the balance show the shortfall and keep the buy button disabled.
        Settle.until(() -> shown(fridge).contains("积分不足，当前积分："));
        assertFalse(fridge.findViewById(R.id.btn_buy).isEnabled());

        IntegralExchangeDetailActivity coupon = goods(store, "50元租车优惠券");
        Settle.until(() -> coupon.findViewById(R.id.btn_buy).isEnabled());
        coupon.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = nextScreen(coupon);
        Settle.until(() -> shown(order).contains("我的积分："));
        // Three taps on plus raise the quantity until the total reaches 2000 points.
        for (int i = 0; i < 3; i++) order.findViewById(R.id.plus_tv).performClick();
        assertTrue(shown(order).contains("共需2000积分"));
        order.findViewById(R.id.submit_tv).performClick();
        // That total is more than the balance covers, so submit is refused with a toast.
        Settle.until(() -> ShadowToast.showedToast("积分不足"));

        IntegralStoreActivity tasks = Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get();
        // The row is matched by its task name, reward and done state, its texts joined by "|".
        View done = child(tasks.findViewById(R.id.list), "完善个人资料|+20积分|已完成");
        // Counts the requests so far; tapping a done task must add none.
        int sent = backend.requests().size();
        done.findViewById(R.id.name_btn).performClick();
        // The condition holds at once, so the wait ends at Settle's first check, before the count
        // is compared.
        Settle.until(() -> true);
        assertEquals(sent, backend.requests().size());
    }
}
