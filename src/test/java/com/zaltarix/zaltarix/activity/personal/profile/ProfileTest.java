/*
 * Robolectric tests drive the member's profile screens against a backend started once per class,
 * with a member signed in before each test. Each test opens an activity and clicks views found by
 * id or by their visible text. It waits with Settle.until for data loaded in the background, then
 * checks either the screen or the requests the backend recorded. The last test also calls
 * SubmitProfileActivity's static checks directly to pin the rules for names, ID numbers and email
 * addresses.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.photo;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;

import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The profile: from the personal centre to the contact details, the avatar picked, cropped and uploaded, the name and ID checks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set once in startBackend and read by the tests through its request log, which records what
     * the screens sent.
     */
    private static Backend BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = Screens.backend();
    }

    @Before
    public void before() {
        // Each test starts signed in as a member, whose data the profile screens load.
        SignIn.member();
    }

    /**
     * True when any recorded request went to path and carried value in field. value comes first in
     * equals, so a request whose field is null simply does not match.
     */
    private boolean received(String path, String field, String value) {
        return BACKEND.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.param(field)));
    }

    @Test
    public void theContactDetailsAreEditedFromThePersonalCentre() {
        Activity main = personal(R.id.personal_info_ll);
        main.findViewById(R.id.personal_info_ll).performClick();
        PersonalProfileActivity profile = open(main, PersonalProfileActivity.class);
        // The phone number appears only once the profile has loaded, so the test waits for it
        // before clicking through to the contact details.
        Settle.until(() -> "13800138000".contentEquals(((TextView) profile.findViewById(R.id.tv_phone)).getText()));
        ((View) byText(profile.getWindow().getDecorView(), "联系方式").getParent()).performClick();
        ContactActivity contact = open(profile, ContactActivity.class);
        // Waits for the contact screen's own load before the emergency fields are filled, so the
        // edits are made on a screen that already has its data.
        Settle.until(() -> "13800138000".contentEquals(((TextView) contact.findViewById(R.id.phone_tv)).getText()));
        ((EditText) contact.findViewById(R.id.emergency_contacts_et)).setText("李娜");
        ((EditText) contact.findViewById(R.id.emergency_mobile_et)).setText("13900139000");
        byText(contact.getWindow().getDecorView(), "保存").performClick();
        // The save counts only once the emergency contact name has reached personal_setting.json
        // in a request.
        Settle.until(() -> received("members/personal_setting.json", "emergency_contacts", "李娜"));
        // A fresh ContactActivity, separate from the one above, can show the new mobile only if
        // the saved value is read back from the backend.
        ContactActivity again = Robolectric.buildActivity(ContactActivity.class).setup().get();
        Settle.until(() -> "13900139000".contentEquals(((TextView) again.findViewById(R.id.emergency_mobile_et)).getText()));
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity_.class).setup().get();
        edit.findViewById(R.id.avatarLayout).performClick();
        // Clicking the avatar opens a choice dialog, and its gallery entry starts the album picker
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Robolectric runs no picker, so the result is fed back by hand, carrying the Uri from
        // Screens.photo as the chosen photo.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo()));
        CropImageActivity crop = open(edit, CropImageActivity_.class);
        // The crop screen stays open until the save menu item is clicked. Once it finishes, an
        // upload_avatar.json request must already have been recorded.
        assertFalse(crop.isFinishing());
        shadowOf(crop).clickMenuItem(R.id.action_save);
        Settle.until(crop::isFinishing);
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("members/upload_avatar.json")));
    }

    @Test
    public void leavingTheCameraPermissionScreenIsNotReportedAsGranted() {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity_.class).setup().get();
        edit.findViewById(R.id.avatarLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // Camera permission is not granted here, so the camera entry starts the permission screen
        // for a result, and its intent is reused to build that screen.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        PermissionsActivity permission = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // The permission screen asks the system through the standard ACTION_REQUEST_PERMISSIONS
        // intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(permission).getNextStartedActivityForResult().intent.getAction());
        // Leaving with back, before any answer arrives, must give the result code
        // PERMISSIONS_DENIED.
        permission.onBackPressed();
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(permission).getResultCode());
    }

    @Test
    public void anEmptyNameAndAWrongIdNumberAreRefused() {
        // The empty string makes the name field blank when save is pressed.
        SubmitProfileActivity name = Robolectric.buildActivity(SubmitProfileActivity.class,
                SubmitProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 0, "")).setup().get();
        // Comparing request counts before and after shows that the refused save sent nothing.
        int before = BACKEND.requests().size();
        byText(name.getWindow().getDecorView(), "保存").performClick();
        toast("姓名不能为空");
        assertEquals(before, BACKEND.requests().size());
        // In check(type, subType, text), type 2 with sub-type "0" checks an ID number. These two
        // numbers differ only in their last character, and that character alone decides pass or
        // refusal here.
        assertNull(SubmitProfileActivity.check(2, "0", "110101199003074514"));
        assertEquals("证件号格式不正确", SubmitProfileActivity.check(2, "0", "110101199003074515"));
        // isIdNumber depends on the document kind: a letter followed by eight digits passes for
        // kind "1", while the one starting with A fails for kind "2".
        assertTrue(SubmitProfileActivity.isIdNumber("1", "E12345678"));
        assertFalse(SubmitProfileActivity.isIdNumber("2", "A12345678"));
        // Type 1 checks an email: text without an @ sign, or a domain without a dot, is refused,
        // and a hyphen inside the domain is accepted.
        assertEquals("邮箱格式不正确", SubmitProfileActivity.check(1, null, "zhang.wei"));
        assertEquals("邮箱格式不正确", SubmitProfileActivity.check(1, null, "zhang@qqcom"));
        assertNull(SubmitProfileActivity.check(1, null, "li@my-site.com"));
    }
}
