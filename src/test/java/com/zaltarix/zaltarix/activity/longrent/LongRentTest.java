/*
 * Drives long rent from the home page: the car list and its package dialog, the request form, and
 * the form's refusals. The helpers fill the form one field at a time. city and carType go through
 * picker screens, day sets a date three days ahead in the date dialog, and tenancy picks the
 * second period in a list dialog. submit taps send and returns the toast, then clears it so that
 * each call reads a fresh message. The last test uses this to show that the form names the first
 * missing field in order.
 */
package com.zaltarix.zaltarix.activity.longrent;

import static com.zaltarix.zaltarix.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.main.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;

/** Long rent from the home page: the car types and their packages, and a request with the checks its form makes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LongRentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Waits for any toast, reads it and resets the toasts, so the next call cannot read this
     * message again.
     */
    private static String submit(Activity form) {
        form.findViewById(R.id.submit_tv).performClick();
        Settle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        String shown = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return shown;
    }

    private static void city(Activity form, String name) {
        form.findViewById(R.id.city_tv).performClick();
        tapRow(await(open(next(form)), name));
    }

    private static void day(Activity form) {
        form.findViewById(R.id.take_day_tv).performClick();
        // Calendar.MONTH counts from zero, as DatePickerDialog.updateDate expects, so the values
        // can be passed on as they are.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 3);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Settle.until(() -> !text(form, R.id.take_day_tv).isEmpty());
    }

    private static void tenancy(Activity form) {
        // The tap is repeated while polling, because right after the date step the latest dialog
        // may still be the date picker.
        Settle.until(() -> {
            form.findViewById(R.id.tenancy_tv).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second item (position 1) is the period shown as 1-3个月 and sent as one_to_three.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Settle.until(() -> !text(form, R.id.tenancy_tv).isEmpty());
    }

    private static void carType(Activity form, String brand, String car) {
        form.findViewById(R.id.car_type_tv).performClick();
        Activity types = open(next(form));
        // The car type picker has two levels: the brand first, then the car.
        tapRow(await(types, brand));
        tapRow(await(types, car));
    }

    @Test
    public void aRequestIsSentFromTheHomePagesEntryThroughTheCarTypes() {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        // The long rent entry appears on the home page only after it loads, so it is waited for
        // before the tap.
        Settle.until(() -> main.findViewById(R.id.longRentFl) != null);
        main.findViewById(R.id.longRentFl).performClick();
        Activity list = open(next(main));
        await(list, "经济型 大众朗逸");
        assertTrue(find(list, "三厢|1.6L自动|乘坐5人") != null && find(list, "2970") != null);
        list.findViewById(R.id.more_price_tv).performClick();
        // The package dialog is a fragment tagged LongRentPackageDialog, and its text is searched
        // in its own window.
        Settle.until(() -> ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("LongRentPackageDialog") != null);
        View packages = ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("LongRentPackageDialog")).requireDialog().getWindow().getDecorView();
        assertTrue(find(packages, "季租") != null && find(packages, "省2700元") != null);
        list.findViewById(R.id.request_long_rent).performClick();
        Activity form = open(next(list));
        city(form, "北京");
        day(form);
        tenancy(form);
        carType(form, "大众", "大众朗逸");
        assertEquals("1-3个月", text(form, R.id.tenancy_tv));
        type(form, R.id.name_et, "李雷");
        type(form, R.id.phone_et, "13900139000");
        assertEquals("提交成功，我们会尽快与您联系", submit(form));
        assertTrue(form.isFinishing());
        // The request carries the city as 1, the period code and car category 31 for the car
        // picked.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("long_rent_applies.json") && "1".equals(r.param("city_id"))
                && "one_to_three".equals(r.param("rental_period")) && "31".equals(r.param("car_category_id")) && "李雷".equals(r.param("user_name"))));
    }

    @Test
    public void theLongRentExplanationShowsTheDescription() {
        Activity list = link("LongRentListActivity");
        list.findViewById(R.id.explain_tv).performClick();
        // The explanation dialog's whole text must contain the description.
        Settle.until(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("长租指租期一个月及以上的租车，按月计价"));
    }

    @Test
    public void theFormAsksForEachMissingFieldInTurnAndANewCityClearsTheCarType() {
        Activity form = link("RequestLongRentActivity");
        // Opening car types before a city is chosen is refused with a toast.
        form.findViewById(R.id.car_type_tv).performClick();
        Settle.until(() -> "请先选择城市".equals(ShadowToast.getTextOfLatestToast()));
        // Each submit names only the first missing field, so filling them one by one steps through
        // the messages.
        assertEquals("请选择城市", submit(form));
        city(form, "北京");
        assertEquals("请选择取车日期", submit(form));
        day(form);
        assertEquals("请选择租期", submit(form));
        tenancy(form);
        assertEquals("请选择车型", submit(form));
        carType(form, "丰田", "丰田凯美瑞");
        assertEquals("请输入联系人姓名", submit(form));
        type(form, R.id.name_et, "韩梅梅");
        type(form, R.id.phone_et, "1390013");
        // A phone number of 7 digits is refused as malformed.
        assertEquals("请输入正确的手机号", submit(form));
        // Picking another city clears the car type, so submit asks for it again.
        city(form, "上海");
        assertEquals("", text(form, R.id.car_type_tv));
        assertEquals("请选择车型", submit(form));
        // No request carried this name, so none of the refused submits reached the backend.
        assertFalse(backend.requests().stream().anyMatch(r -> "韩梅梅".equals(r.param("user_name"))));
    }
}
