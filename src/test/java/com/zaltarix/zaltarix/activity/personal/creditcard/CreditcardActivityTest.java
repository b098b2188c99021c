package com.zaltarix.zaltarix.activity.personal.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;
import com.zaltarix.zaltarix.service.LoginService_;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;

/** Credit cards from the personal centre: a typed card number, its holder's details, the SMS code, the bound card. */
@RunWith(RobolectricTestRunner.class)
public class CreditcardActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, backend.start());
    }

    @Before
    public void signIn() {
        Activity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> LoginService_.getInstance_(RuntimeEnvironment.getApplication()).isLogin());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Settle.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        Settle.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static Activity addScreen() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainType.PERSONAL)).setup().get();
        Settle.until(() -> main.findViewById(R.id.bank_card_ll) != null);
        main.findViewById(R.id.bank_card_ll).performClick();
        Activity cards = next(main);
        Settle.until(() -> cards.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        cards.findViewById(R.id.add).performClick();
        return next(cards);
    }

    @Test
    public void aTypedCardBindsAfterTheSmsCodeAndShowsInTheList() throws Exception {
        Activity add = addScreen();
        type(add, R.id.cardNoET, "6225880212345678");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        Settle.until(() -> ((TextView) add.findViewById(R.id.bank_name_tv)).getText().toString().equals("招商银行信用卡"));
        add.findViewById(R.id.next).performClick();
        Activity detail = next(add);
        type(detail, R.id.holder_name_et, "张伟");
        detail.findViewById(R.id.valid_date_tv).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = dialog.findViewById(R.id.np_date);
        year.setValue(year.getMinValue() + 2);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getMinValue(), year.getValue());
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(String.format("01/%02d", year.getValue() % 100), ((TextView) detail.findViewById(R.id.valid_date_tv)).getText().toString());
        type(detail, R.id.cvv2_et, "123");
        type(detail, R.id.id_number_et, "110101199003074514");
        type(detail, R.id.mobile_et, "13800138000");
        detail.findViewById(R.id.next).performClick();
        Activity verify = next(detail);
        Settle.until(() -> ((TextView) verify.findViewById(R.id.mobile_tv)).getText().toString().startsWith("验证码已发送至手机"));
        type(verify, R.id.et, "246810");
        toast("绑定信用卡成功");
        Activity cards = next(verify);
        Settle.until(() -> cards.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("招商银行", ((TextView) cards.findViewById(R.id.bank_name_tv)).getText().toString());
        assertEquals("张伟  **** **** **** 5678", ((TextView) cards.findViewById(R.id.holder_card_no_tv)).getText().toString());
    }

    @Test
    public void cardNumberSmsCodeAndExpiryRules() throws Exception {
        Activity add = addScreen();
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        toast("请输入信用卡号码");
        type(add, R.id.cardNoET, "1234567812345678");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        toast("请输入正确的信用卡号码");
        assertEquals(View.GONE, add.findViewById(R.id.next).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditcardVerifyCodeActivity_.class)
                .putExtra("card_no", "6258020212345678").putExtra("holder_name", "张伟").putExtra("mobile", "13800138000");
        Activity verify = Robolectric.buildActivity(CreditcardVerifyCodeActivity_.class, intent).setup().get();
        Settle.until(() -> ((TextView) verify.findViewById(R.id.mobile_tv)).getText().toString().startsWith("验证码已发送至手机"));
        type(verify, R.id.et, "111111");
        toast("验证码错误");
        assertEquals("", ((TextView) verify.findViewById(R.id.tv_1)).getText().toString());

        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.MAY, 10);
        assertTrue(CreditcardDetailActivity.isExpired(2026, 4, now));
        assertTrue(CreditcardDetailActivity.isExpired(2025, 12, now));
        assertFalse(CreditcardDetailActivity.isExpired(2026, 5, now));
    }
}
