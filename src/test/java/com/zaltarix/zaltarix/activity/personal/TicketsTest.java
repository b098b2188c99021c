package com.zaltarix.zaltarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The tickets of the personal centre: the member's coupons, and an exchange code adding one. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, new Backend().start());
    }

    @Test
    public void theTicketsShowTheCouponsAndAnExchangeCodeAddsOneOnce() {
        SignIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(app, MainType.PERSONAL)).setup().get();
        Settle.until(() -> main.findViewById(R.id.couponText) != null && "2".contentEquals(((TextView) main.findViewById(R.id.couponText)).getText()));
        main.findViewById(R.id.couponLayout).performClick();
        Intent tickets = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), tickets.getComponent().getClassName());

        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, tickets).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Settle.until(() -> list.getAdapter().getItemCount() == 2);
        EditText code = screen.findViewById(R.id.code_et);
        android.view.View add = ((android.view.ViewGroup) code.getParent()).getChildAt(1);
        add.performClick();
        Views.toast("请输入优惠券兑换码");
        code.setText("zxnew50");
        add.performClick();
        Views.toast("兑换成功");
        Settle.until(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("新客50元租车券", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        code.setText("ZXNEW50");
        add.performClick();
        Views.toast("兑换码无效或已使用");
    }
}
