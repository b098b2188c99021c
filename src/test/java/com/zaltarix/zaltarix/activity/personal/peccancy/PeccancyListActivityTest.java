/*
 * Robolectric tests of the violations list opened from the personal centre, against the local
 * backend. The list holds one PeccancyFragment per state tab; tab() reaches a tab's RecyclerView,
 * and row() polls it while scrolling until a row with the given address is laid out. One test
 * checks tabs, a detail and uploading a proof picture, after which the violation moves tabs; the
 * other books a licence appointment through the time picker and then cancels it. finishInto hands
 * a finished child screen back to the screen below it.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import static com.zaltarix.zaltarix.Screens.child;
import static com.zaltarix.zaltarix.Screens.finishInto;
import static com.zaltarix.zaltarix.Screens.nextScreen;
import static com.zaltarix.zaltarix.Screens.photo;
import static com.zaltarix.zaltarix.Screens.shown;
import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The violations from the personal centre: tabs by state, a detail, the proof pictures, licence appointments. */
@RunWith(RobolectricTestRunner.class)
public class PeccancyListActivityTest {
    /**
     * Started once; the tests read its recorded requests.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    private static RecyclerView tab(FragmentActivity list, int index) {
        // The index counts PeccancyFragments in fragment-manager order, which these tests take as
        // tab order.
        return list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PeccancyFragment)
                .skip(index).findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /** The row of a violation, found by its address (scrolling down to it) once the tab shows it. */
    private static View row(FragmentActivity list, int tab, String address) {
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] found = new View[1];
        Settle.until(() -> {
            RecyclerView rv = tab(list, tab);
            // If several laid-out rows contain the address, the last one wins.
            for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i)).contains(address)) found[0] = rv.getChildAt(i);
            // Nothing matched: the list scrolls 100 pixels and the next poll looks again, so a row
            // further down is reached over several polls.
            if (found[0] == null) rv.scrollBy(0, 100);
            return found[0] != null;
        });
        return found[0];
    }

    private static PeccancyListActivity open() {
        SignIn.member();
        MainActivity main = Screens.main(MainType.PERSONAL);
        Settle.until(() -> main.findViewById(R.id.rv_services) != null);
        // The services list's violation entry opens the list screen.
        child(main.findViewById(R.id.rv_services), "违章查询").performClick();
        return nextScreen(main);
    }

    @Test
    public void violationsShowByStateWithTheirDetailAndTakeTheirProofPictures() throws Exception {
        PeccancyListActivity list = open();
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        assertEquals("待处理", tabs.getTabAt(0).getText().toString());
        // Five tabs, the first for pending and index 4 for deducted violations.
        assertEquals("已扣款", tabs.getTabAt(4).getText().toString());
        // Tab 2 holds handled violations.
        assertTrue(text(row(list, 2, "东直门内大街")).contains("已处理"));
        row(list, 0, "建国路与东三环路口").performClick();
        PeccancyDetailActivity detail = nextScreen(list);
        Settle.until(() -> shown(detail).contains("机动车违反禁令标志指示"));
        // The detail shows the violation's rule text and its ¥200 fine.
        assertTrue(shown(detail).contains("￥200"));

        row(list, 0, "中关村大街").findViewById(R.id.upload_proof_tv).performClick();
        PeccancyUploadViolationPicActivity upload = nextScreen(list);
        GridView grid = upload.findViewById(R.id.gridView);
        // The grid's first cell opens the photo source dialog.
        grid.performItemClick(null, 0, 0);
        Settle.until(() -> upload.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment") != null);
        ((DialogFragment) upload.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment")).getDialog()
                .findViewById(R.id.gallery_tv).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // One picture is handed back through setData, not a ClipData.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // The grid grows to two cells once the picture is in.
        Settle.until(() -> grid.getAdapter().getCount() == 2);
        // The upload button is looked up by its text in the grid's parent.
        child((ViewGroup) grid.getParent(), "上传|").performClick();
        Settle.until(upload::isFinishing);
        // The upload request names violation 5002.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("orders/upload_violation_pic.json") && "5002".equals(r.param("peccancy_id"))));
        finishInto(list, upload);
        // After the upload the violation leaves tab 0 and shows in tab 1.
        Settle.until(() -> text(tab(list, 1)).contains("中关村大街") && !text(tab(list, 0)).contains("中关村大街"));
    }

    /** Books the first free slot from a violation's row; the booking screen is left open before its submit. */
    private static LicenceAppointmentsActivity pickFirstSlot(PeccancyListActivity list, String address) {
        row(list, 0, address).findViewById(R.id.operationTv).performClick();
        LicenceAppointmentsActivity appointment = nextScreen(list);
        // The submit button turns visible only once the booking screen has loaded.
        Settle.until(() -> appointment.findViewById(R.id.submit_btm).getVisibility() == View.VISIBLE);
        appointment.findViewById(R.id.time_select_tv).performClick();
        LicenceAppointmentsTimeSelectActivity select = nextScreen(appointment);
        RecyclerView days = select.findViewById(R.id.recyclerView);
        Settle.until(() -> days.getChildCount() > 0);
        // Clicks the day cells that have listeners, stopping as soon as the date label is filled,
        // so the first selectable day is taken.
        for (int i = 0; i < days.getChildCount() && ((TextView) select.findViewById(R.id.mm_dd_week_tv)).length() == 0; i++) {
            if (days.getChildAt(i).hasOnClickListeners()) days.getChildAt(i).performClick();
        }
        select.findViewById(R.id.hh_mm_select_tv).performClick();
        // The hour picker is an AlertDialog; its first item is chosen.
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        hours.getListView().performItemClick(null, 0, 0);
        // The done menu item ends the picker, and finishInto returns its result to the booking
        // screen.
        shadowOf(select).clickMenuItem(R.id.action_done);
        finishInto(appointment, select);
        return appointment;
    }

    @Test
    public void aLicenceAppointmentIsBookedThenCancelled() {
        PeccancyListActivity list = open();
        LicenceAppointmentsActivity appointment = pickFirstSlot(list, "建国路与东三环路口");
        // The booking screen shows when the violation happened.
        assertEquals("2024-03-12 08:42", ((TextView) appointment.findViewById(R.id.happen_time_tv)).getText().toString());
        String slot = ((TextView) appointment.findViewById(R.id.time_select_tv)).getText().toString();
        // The slot text ends in a time range such as "08:00 - 09:00".
        assertTrue(slot, slot.matches(".* \\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        appointment.findViewById(R.id.submit_btm).performClick();
        LicenceAppointmentsSuccessActivity success = nextScreen(appointment);
        // The last 13 characters are the range, HH:MM plus " - " plus HH:MM (5 + 3 + 5), and the
        // success screen shows exactly that.
        assertEquals(slot.substring(slot.length() - 13), ((TextView) success.findViewById(R.id.store_business_time_tv)).getText().toString());
        finishInto(list, appointment);
        // Back on the list the row shows it is booked.
        Settle.until(() -> text(row(list, 0, "建国路与东三环路口")).contains("已预约|"));

        row(list, 0, "建国路与东三环路口").findViewById(R.id.operationTv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Settle.until(() -> text(row(list, 0, "建国路与东三环路口")).contains("预约行驶证|"));
        // The row goes back to offering a booking, and a cancel request with a numeric appointment
        // id was sent.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.matches("licence_appointments/\\d+/cancel.json")));
    }
}
