/*
 * Exercises the personal-centre entries beside the account screens against the shared fake backend
 * from Screens.backend(), each test first signing in a member with SignIn.member(). One test
 * follows the coupon count on the personal tab into the coupon list and redeems an exchange code
 * there. Another test opens the usage-rules page. The third adds, edits and deletes a mailing
 * address from the profile screen. Each flow reaches the next screen by taking the intent the
 * previous activity started and building that activity from it with Robolectric. Results are
 * checked through toasts, adapter counts and the requests the backend recorded.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.last;
import static com.zaltarix.zaltarix.Screens.toast;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.activity.personal.address.AddressManagerActivity;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;
import com.zaltarix.zaltarix.activity.personal.profile.PersonalProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import backend.Backend;

/** Beside the account screens: the tickets (coupons and exchange codes) and the mailing addresses. */
@RunWith(RobolectricTestRunner.class)
public class PersonalEntriesTest {
    /**
     * Robolectric's application, used as the context for the intents that open the main activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Shared by all tests so the address test can read back what the edit request sent.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void theTicketsShowTheCouponsAndAnExchangeCodeAddsOneOnce() {
        SignIn.member();
        // Opens the main screen directly on its personal tab, where the coupon count is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(app, MainType.PERSONAL)).setup().get();
        // The count view may not exist or be filled yet, so the test waits until it exists and
        // reads "2", the backend's starting coupon count.
        Settle.until(() -> main.findViewById(R.id.couponText) != null && "2".contentEquals(((TextView) main.findViewById(R.id.couponText)).getText()));
        main.findViewById(R.id.couponLayout).performClick();
        Intent tickets = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), tickets.getComponent().getClassName());

        // Builds the coupon list from the very intent the tap started, so any extras it carries
        // reach the screen.
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, tickets).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Settle.until(() -> list.getAdapter().getItemCount() == 2);
        EditText code = screen.findViewById(R.id.code_et);
        // The redeem button has no id of its own; it is taken as the second child of the code
        // field's parent, so reordering that layout breaks this lookup.
        View add = ((android.view.ViewGroup) code.getParent()).getChildAt(1);
        // With the code field empty the click only shows the enter-a-code toast and sends nothing.
        add.performClick();
        toast("请输入优惠券兑换码");
        code.setText("zxnew50");
        add.performClick();
        toast("兑换成功");
        // A redeemed code adds one coupon, taking the list from 2 to 3.
        Settle.until(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView gets no child views until it is measured and laid out, so the test forces
        // a pass before reading rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The newly added coupon is expected at the top of the list, as child 0.
        assertEquals("新客50元租车券", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // The same letters in upper case are refused as invalid or already used, which is the
        // second use the test name refers to.
        code.setText("ZXNEW50");
        add.performClick();
        toast("兑换码无效或已使用");
    }

    @Test
    public void theTicketsUsageRulesOpenTheirPage() {
        SignIn.member();
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        Screens.withText(screen, "使用规则").performClick();
        Intent page = Screens.next(screen);
        // The rules row opens a page screen whose title and content travel as the ARG_TITLE and
        // ARG_URL extras.
        assertEquals("使用规则", page.getStringExtra("ARG_TITLE"));
        String url = page.getStringExtra("ARG_URL");
        // The URL is a data URL: the text after its first comma is Base64, decoded here as UTF-8
        // and searched for one rule line.
        assertTrue(new String(Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1)), UTF_8).contains("每个订单限用一张优惠券"));
    }

    @Test
    public void anAddressIsAddedAfterTheFormsChecksThenEditedAndDeleted() {
        SignIn.member();
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        ((View) byText(profile.findViewById(android.R.id.content), "常用地址").getParent()).performClick();
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.address_rv);
        // The backend starts with one stored address.
        Settle.until(() -> list.getAdapter().getItemCount() == 1);
        View save = byText(screen.findViewById(android.R.id.content), "保存地址");
        ((EditText) screen.findViewById(R.id.address_name_et)).setText("李娜");
        save.performClick();
        toast("请填写收件人和地址");
        ((EditText) screen.findViewById(R.id.address_et)).setText("上海市浦东新区世纪大道100号");
        ((EditText) screen.findViewById(R.id.address_mobile_et)).setText("1391234567");
        save.performClick();
        toast("请输入正确的11位手机号");
        ((EditText) screen.findViewById(R.id.address_mobile_et)).setText("13912345678");
        save.performClick();
        toast("保存成功");
        // A successful save adds a row, taking the list from 1 to 2.
        Settle.until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Edits the second row, the address just added, which loads it back into the same form the
        // save button submits.
        list.getChildAt(1).findViewById(R.id.address_edit_tv).performClick();
        ((EditText) screen.findViewById(R.id.address_et)).setText("上海市浦东新区世纪大道200号");
        save.performClick();
        toast("保存成功");
        // The edit request names id 2, so the save updates the added address rather than creating
        // a third one.
        assertEquals("2", last(backend, "members/add_edit_receiving_address.json").param("receiving_address_id"));
        list.getChildAt(0).findViewById(R.id.address_delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until(() -> list.getAdapter().getItemCount() == 1);
        list.layout(0, 0, 480, 2000);
        // After the first row is deleted, the edited address is the one row left.
        assertEquals("上海市浦东新区世纪大道200号", ((TextView) list.getChildAt(0).findViewById(R.id.address_tv)).getText().toString());
    }
}
