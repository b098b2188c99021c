/*
 * Covers credit cards from the personal centre against the shared fake backend, signing a member
 * in before each test and out after it. The add helper opens the card list, waits for its empty
 * state and moves to the add screen. From there the main test goes through number lookup, holder
 * details, the expiry picker and the SMS code, then checks the bound card in the list and unbinds
 * it by long press. The rules test checks the number and code refusals and the expiry rule of
 * CreditcardDetailActivity.isExpired.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import static com.zaltarix.zaltarix.Screens.click;
import static com.zaltarix.zaltarix.Screens.nextScreen;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.text;
import static com.zaltarix.zaltarix.Screens.toast;
import static com.zaltarix.zaltarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rey.material.app.Dialog;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Credit cards from the personal centre: a typed card number, its holder's details, the SMS code, the bound card and its unbinding. */
@RunWith(RobolectricTestRunner.class)
public class CreditcardActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the shared backend; the tests never read its requests, so the returned value is
        // not kept.
        Screens.backend();
    }

    @Before
    public void signIn() {
        // Card screens need a signed-in member, so each test starts with one.
        SignIn.member();
    }

    /** Signs out as the settings screen does, so no later test finds this user stored. */
    @After
    public void signOut() {
        // Signing out after each test keeps the stored member from leaking into later tests.
        SignIn.out();
    }

    /**
     * Opens the card list from the personal centre, waits for its empty state and moves to the add
     * screen.
     */
    private static Activity addScreen() throws Exception {
        Activity cards = click(personal(R.id.bank_card_ll), R.id.bank_card_ll);
        Settle.until(() -> cards.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        return click(cards, R.id.add);
    }

    @Test
    public void aTypedCardBindsAfterTheSmsCodeShowsInTheListAndUnbinds() throws Exception {
        Activity add = addScreen();
        type(add, R.id.cardNoET, "6225880212345678");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        // Confirming the number looks up its bank, which the test waits for before going on.
        Settle.until(() -> text(add, R.id.bank_name_tv).equals("招商银行信用卡"));
        Activity detail = click(add, R.id.next);
        type(detail, R.id.holder_name_et, "张伟");
        detail.findViewById(R.id.valid_date_tv).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = dialog.findViewById(R.id.np_date);
        // Moves the year two steps past its minimum.
        year.setValue(year.getMinValue() + 2);
        // NumberPicker.setValue does not notify its listener, so the change is passed to the
        // listener by hand.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getMinValue(), year.getValue());
        dialog.findViewById(R.id.submit).performClick();
        // Expects month 01 with the picked year's last two digits, so a year ending in 07 shows as
        // 01/07.
        assertEquals(String.format("01/%02d", year.getValue() % 100), text(detail, R.id.valid_date_tv));
        type(detail, R.id.cvv2_et, "123");
        type(detail, R.id.id_number_et, "110101199003074514");
        type(detail, R.id.mobile_et, "13800138000");
        Activity verify = click(detail, R.id.next);
        Settle.until(() -> text(verify, R.id.mobile_tv).startsWith("验证码已发送至手机"));
        // A full code is checked as soon as it is typed, with no button press.
        type(verify, R.id.et, "246810");
        toast("绑定信用卡成功");
        Activity cards = nextScreen(verify);
        Settle.until(() -> cards.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("招商银行", text(cards, R.id.bank_name_tv));
        // The list shows the holder and only the last four digits of the card number.
        assertEquals("张伟  **** **** **** 5678", text(cards, R.id.holder_card_no_tv));

        // A long press on the card asks to unbind it in a dialog fragment.
        cards.findViewById(R.id.content).performLongClick();
        Settle.until(() -> dialog(cards) != null);
        // The dialog is a material Dialog, so its confirm button is found by its positive-action
        // id.
        dialog(cards).getDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        toast("解绑成功");
        Settle.until(() -> cards.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the first dialog fragment whose dialog has been created, or null while none has.
     */
    private static DialogFragment dialog(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void cardNumberSmsCodeAndExpiryRules() throws Exception {
        Activity add = addScreen();
        // Confirming an empty number is refused.
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        toast("请输入信用卡号码");
        type(add, R.id.cardNoET, "1234567812345678");
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        toast("请输入正确的信用卡号码");
        // An unrecognised number keeps the next button hidden.
        assertEquals(View.GONE, add.findViewById(R.id.next).getVisibility());

        // Builds the code screen directly with card and holder extras, skipping the add steps.
        Activity verify = Robolectric.buildActivity(CreditcardVerifyCodeActivity_.class, CreditcardVerifyCodeActivity_.intent(add)
                .card_no("6258020212345678").holder_name("张伟").mobile("13800138000").get()).setup().get();
        Settle.until(() -> text(verify, R.id.mobile_tv).startsWith("验证码已发送至手机"));
        type(verify, R.id.et, "111111");
        toast("验证码错误");
        // A wrong code is refused and the first digit box is cleared.
        assertEquals("", text(verify, R.id.tv_1));

        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.MAY, 10);
        // The month argument counts from 1, so a card that expires in the current month is still
        // valid, while the month before and the previous year's December count as expired.
        assertTrue(CreditcardDetailActivity.isExpired(2026, 4, now));
        assertTrue(CreditcardDetailActivity.isExpired(2025, 12, now));
        assertFalse(CreditcardDetailActivity.isExpired(2026, 5, now));
    }
}
