package com.zaltarix.zaltarix.activity.personal.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;
import com.zaltarix.zaltarix.service.LoginService_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import com.alipay.sdk.app.PayTask;

import backend.Backend;

/** The points store from the personal centre: tasks, goods exchanged for points, the points history. */
@RunWith(RobolectricTestRunner.class)
public class IntegralStoreActivityTest {
    static Backend backend = new Backend();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, backend.start());
    }

    private static void signIn() {
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> LoginService_.getInstance_(login).isLogin());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Settle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    static String shown(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    static View dialogView(FragmentActivity a) {
        Settle.until(() -> a.getSupportFragmentManager().findFragmentByTag("IntegralExchangeDialogFragment") != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("IntegralExchangeDialogFragment")).getView();
    }

    @Test
    public void aTaskGivesItsPointsAndGoodsAreExchangedForPoints() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainType.PERSONAL)).setup().get();
        Settle.until(() -> main.findViewById(R.id.integralLayout) != null);
        main.findViewById(R.id.integralLayout).performClick();
        IntegralStoreActivity store = next(main);
        Settle.until(() -> shown(store).contains("每日签到") && shown(store).contains("1280"));
        RecyclerView tasks = store.findViewById(R.id.list);
        tasks.getChildAt(0).findViewById(R.id.name_btn).performClick();
        Settle.until(() -> ShadowToast.showedToast("领取成功，获得5积分"));

        store.findViewById(R.id.exchange_tv).performClick();
        IntegralExchangeActivity exchange = next(store);
        Settle.until(() -> shown(exchange).contains("车载手机支架"));
        RecyclerView goods = exchange.findViewById(R.id.list);
        goods.getChildAt(1).performClick();
        IntegralExchangeDetailActivity detail = next(exchange);
        Settle.until(() -> detail.findViewById(R.id.btn_buy).isEnabled());
        assertEquals("我的积分：1285", ((TextView) detail.findViewById(R.id.no_my_integral)).getText().toString());
        detail.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = next(detail);
        Settle.until(() -> shown(order).contains("北京市朝阳区"));
        order.findViewById(R.id.submit_tv).performClick();
        dialogView(order).findViewById(R.id.submit_tv).performClick();
        Settle.until(() -> "兑换成功".equals(((TextView) dialogView(order).findViewById(R.id.content_tv)).getText().toString()));
        Settle.until(() -> shown(order).contains("我的积分：485"));
        dialogView(order).findViewById(R.id.submit_tv).performClick();
        IntegralOrderDetailActivity mailed = next(order);
        Settle.until(() -> shown(mailed).contains("商品：车载手机支架") && shown(mailed).contains("状态：待发货"));

        store.findViewById(R.id.btn_history).performClick();
        IntegralDetailActivity history = next(store);
        Settle.until(() -> shown(history).contains("兑换车载手机支架"));
        assertTrue(shown(history).contains("-800"));
    }

    /** Test code only: Alipay answers paid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    private static IntegralExchangeDetailActivity goods(String name) {
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get();
        store.findViewById(R.id.exchange_tv).performClick();
        IntegralExchangeActivity exchange = next(store);
        Settle.until(() -> shown(exchange).contains(name));
        RecyclerView list = exchange.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        return next(exchange);
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void goodsWithACashPartArePaidThenShowTheirExchangeNumber() {
        signIn();
        IntegralExchangeDetailActivity detail = goods("行车记录仪");
        Settle.until(() -> detail.findViewById(R.id.btn_buy).isEnabled());
        detail.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = next(detail);
        assertTrue(shown(order).contains("300积分 + ¥99.00"));
        Settle.until(() -> shown(order).contains("北京市朝阳区"));
        order.findViewById(R.id.submit_tv).performClick();
        IntegralPayActivity pay = next(order);
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.amount_tv)).getText().toString());
        pay.findViewById(R.id.alipay_tv).performClick();
        IntegralPaySuccessActivity success = next(pay);
        Backend.Request request = backend.requests().stream().filter(r -> r.path.equals("members/score_goods_exchange_pay.json")).findFirst().get();
        assertEquals("alipay", request.param("pay_type"));
        assertTrue(shown(success).contains("兑换单号：SG"));
    }

    @Test
    public void pointsThatDoNotCoverTheGoodsAndADoneTaskAreRefused() {
        signIn();
        IntegralExchangeDetailActivity fridge = goods("车载冰箱");
        Settle.until(() -> shown(fridge).contains("积分不足，当前积分："));
        assertFalse(fridge.findViewById(R.id.btn_buy).isEnabled());

        IntegralExchangeDetailActivity coupon = goods("50元租车优惠券");
        Settle.until(() -> coupon.findViewById(R.id.btn_buy).isEnabled());
        coupon.findViewById(R.id.btn_buy).performClick();
        IntegralOrderEditActivity order = next(coupon);
        Settle.until(() -> shown(order).contains("我的积分："));
        for (int i = 0; i < 3; i++) order.findViewById(R.id.plus_tv).performClick();
        assertTrue(shown(order).contains("共需2000积分"));
        order.findViewById(R.id.submit_tv).performClick();
        Settle.until(() -> ShadowToast.showedToast("积分不足"));

        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity_.class).setup().get();
        Settle.until(() -> shown(store).contains("完善个人资料|+20积分|已完成"));
        int sent = backend.requests().size();
        ((RecyclerView) store.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.name_btn).performClick();
        Settle.until(() -> true);
        assertEquals(sent, backend.requests().size());
    }
}
