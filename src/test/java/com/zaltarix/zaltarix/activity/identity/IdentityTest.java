/*
 * Covers identity checks with a member signed in before each test: the driving licence upload and
 * form, the real-name photo upload, and the quick name and id entry. pick drives the photo dialog,
 * answers the album intent with a picture and waits for the slot to show it. submitLicence uses
 * pick for both licence sides and passes through the empty-number refusal before filling every
 * field. Screens started for a result are built by hand from their intents, and their results are
 * passed back with receiveResult. Assertions read the backend's request log and what the screens
 * show afterwards.
 */
package com.zaltarix.zaltarix.activity.identity;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.photo;
import static com.zaltarix.zaltarix.Screens.text;
import static com.zaltarix.zaltarix.Screens.toast;
import static com.zaltarix.zaltarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.activity.order.Orders;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthEntranceActivity;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthUploadCredentialsActivity;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameStepActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Identity: the driving licence and the real name, from the personal centre, and the refusals of their forms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {
    /**
     * Set once for the class; the account test edits its stored data directly.
     */
    private static Backend BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = Screens.backend();
    }

    @Before
    public void before() {
        // Each test starts signed in, so the personal centre and the forms can be reached.
        SignIn.member();
    }

    /** Taps a photo slot and picks the file from the album. */
    private static void pick(FragmentActivity activity, int slot, Uri picture) {
        activity.findViewById(slot).performClick();
        // The photo chooser is a dialog fragment tagged takePhoto that appears asynchronously; its
        // gallery entry starts the album for a result.
        Settle.until(() -> activity.getSupportFragmentManager().findFragmentByTag("takePhoto") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("takePhoto")).getDialog().findViewById(R.id.gallery_tv).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the album request with the given picture uri, as if the user had picked it.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        // The pick is only done once the slot's ImageView holds a drawable.
        Settle.until(() -> ((ImageView) activity.findViewById(slot)).getDrawable() != null);
    }

    /** Uploads the licence photos and submits the form with its fields, ending on the given date; returns the class picked. */
    private static String submitLicence(IdentityMainActivity identity, String endsOn) throws Exception {
        // The same picture fills both sides of the licence.
        Uri picture = photo();
        pick(identity, R.id.licence_main_iv, picture);
        pick(identity, R.id.licence_vice_iv, picture);
        byText(identity.getWindow().getDecorView(), "上传驾驶证").performClick();
        toast("驾驶证已上传，请核对驾照信息");
        // The licence number is emptied first so that the submit right after hits the empty-number
        // refusal.
        type(identity.findViewById(R.id.driver_license_et), "");
        byText(identity.getWindow().getDecorView(), "提交驾照信息").performClick();
        toast("请输入驾驶证号");
        // Fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.driver_license_et, R.id.archives_number_et, R.id.first_get_et, R.id.license_start_et, R.id.license_end_et};
        String[] values = {"110101199003074514", "110100123456", "2012-05-01", "2018-05-01", endsOn};
        for (int i = 0; i < fields.length; i++) type(identity.findViewById(fields[i]), values[i]);
        ((View) byText(identity.getWindow().getDecorView(), "准驾车型").getParent()).performClick();
        android.app.Dialog classes = ShadowDialog.getLatestDialog();
        // The class list fills asynchronously; confirming keeps whichever class the dialog has
        // chosen, and that class is read back from the form.
        Settle.until(() -> ((ViewGroup) classes.findViewById(R.id.driver_class_rv)).getChildCount() > 0);
        classes.findViewById(R.id.submit_tv).performClick();
        String drivingClass = text(identity, R.id.driving_class_tv);
        byText(identity.getWindow().getDecorView(), "提交驾照信息").performClick();
        // The form finishing marks the submission as accepted.
        Settle.until(identity::isFinishing);
        return drivingClass;
    }

    @Test
    public void theDrivingLicenceIsUploadedCheckedAndShown() throws Exception {
        Activity main = personal(R.id.personal_info_ll);
        main.findViewById(R.id.driving_licence_ll).performClick();
        // The licence screen is the one the personal info screen starts next; the end date given
        // lies in the future.
        String drivingClass = submitLicence(open(main, IdentityMainActivity.class), "2028-05-01");
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("members/personal_setting.json")
                && drivingClass.equals(r.param("driver_license_level")) && "110100123456".equals(r.param("archives_number"))));
        // A fresh licence screen reads the stored state, so it shows the status and number that
        // were just submitted.
        LicenseMessageActivity licence = Robolectric.buildActivity(LicenseMessageActivity.class).setup().get();
        Settle.until(() -> "已认证".equals(text(licence, R.id.licence_status_tv)));
        assertEquals("110101199003074514", text(licence, R.id.licence_no_tv));
    }

    @Test
    public void aLicenceThatEndsBeforeTheReturnIsRemindedOfWhenOrdering() throws Exception {
        // Here the licence end date falls before the return of the order built below.
        submitLicence(Robolectric.buildActivity(IdentityMainActivity.class, new Intent().putExtra("onlyLicenseAuth", true)).setup().get(), "2025-03-15");
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, Orders.confirmIntent(null)).setup().get();
        // The order is only created once its total has loaded.
        Settle.until(() -> "¥286".equals(text(order, R.id.total_price_tv)));
        order.findViewById(R.id.create_order_btn).performClick();
        // Accepting the first dialog moves the order on, and the expiry reminder dialog is then
        // expected.
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Settle.until(() -> ShadowDialog.getLatestDialog() != null && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "证件过期提醒") != null);
    }

    @Test
    public void aNewMemberUploadsTheIdCardAndSeesTheStepDone() throws Exception {
        // The stored account is edited while holding the backend's lock; without real_name the
        // member shows as not verified.
        synchronized (BACKEND) {
            ((ObjectNode) BACKEND.read("members/account.json").get("result")).remove("real_name");
        }
        Activity main = personal(R.id.personal_info_ll);
        Settle.until(() -> "未认证".equals(text(main, R.id.idNumberStatusTv)));
        main.findViewById(R.id.real_name_ll).performClick();
        RealNameAuthEntranceActivity entrance = open(main, RealNameAuthEntranceActivity.class);
        byText(entrance.getWindow().getDecorView(), "上传身份证照片认证").performClick();
        // The upload screen is started for a result; it is built from that same intent, and its
        // result is passed back to the entrance below.
        Intent request = shadowOf(entrance).getNextStartedActivityForResult().intent;
        RealNameAuthUploadCredentialsActivity upload = Robolectric.buildActivity(RealNameAuthUploadCredentialsActivity.class, request).setup().get();
        Uri picture = photo();
        pick(upload, R.id.id_card_front_iv, picture);
        pick(upload, R.id.id_card_back_iv, picture);
        byText(upload.getWindow().getDecorView(), "提交").performClick();
        Settle.until(upload::isFinishing);
        shadowOf(entrance).receiveResult(request, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        RealNameStepActivity steps = open(entrance, RealNameStepActivity.class);
        Settle.until(() -> "已完成".equals(text(steps, R.id.upload_images_finished_tv)));
        // Uploading the photos completes that step only; the overall status stays not done.
        assertEquals("未完成", text(steps, R.id.auth_status_tv));
    }

    @Test
    public void theNameAndIdNumberAreEnteredAtTheEntranceButNotLeftEmpty() {
        RealNameAuthEntranceActivity entrance = Robolectric.buildActivity(RealNameAuthEntranceActivity.class).setup().get();
        byText(entrance.getWindow().getDecorView(), "填写姓名和身份证号").performClick();
        android.app.Dialog quick = ShadowDialog.getLatestDialog();
        // With the id number alone, submit is refused and asks for both name and id.
        type(quick.findViewById(R.id.id_number_et), "110101199003074514");
        quick.findViewById(R.id.submit).performClick();
        toast("请填写姓名和身份证号");
        type(quick.findViewById(R.id.name_et), "张伟");
        quick.findViewById(R.id.submit).performClick();
        Settle.until(entrance::isFinishing);
        // Once both are entered, the entrance finishes and starts the step screen, and the name
        // and id number go to the backend.
        assertEquals(RealNameStepActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BACKEND.requests().stream().anyMatch(r -> "张伟".equals(r.param("name")) && "110101199003074514".equals(r.param("id_number"))));
    }

    @Test
    public void theLicenceIsNotSentWithoutItsPhotos() {
        // onlyLicenseAuth opens the form with the licence part only.
        IdentityMainActivity identity = Robolectric.buildActivity(IdentityMainActivity.class,
                new Intent().putExtra("onlyLicenseAuth", true)).setup().get();
        // Submitting the details before any upload, and uploading with no photos picked, give two
        // different refusals.
        byText(identity.getWindow().getDecorView(), "提交驾照信息").performClick();
        toast("请先上传驾驶证照片");
        byText(identity.getWindow().getDecorView(), "上传驾驶证").performClick();
        toast("请上传驾驶证正页和副页照片");
    }
}
