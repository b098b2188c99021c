package com.zaltarix.zaltarix.activity.personal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** The profile: from the personal centre to the contact details, the avatar picked, cropped and uploaded, the name and ID checks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final Backend BACKEND = new Backend();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ApplicationZaltarix.MAIN_URL_KEY, BACKEND.start());
    }

    @Before
    public void before() {
        signIn();
    }

    /** Signs in through the app's password login screen. */
    public static void signIn() {
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> LoginService_.getInstance_(login).isLogin());
    }

    public static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the activity started last, which must be of the type. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The main screen on its personal-centre tab. */
    public static Activity personalCentre() {
        Activity main = Robolectric.buildActivity(MainActivity_.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainType.PERSONAL)).setup().get();
        Settle.until(() -> main.findViewById(R.id.personal_info_ll) != null);
        return main;
    }

    /** A picture file, as a camera or album would give it. */
    public static File picture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private boolean received(String path, String field, String value) {
        return BACKEND.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.param(field)));
    }

    @Test
    public void theContactDetailsAreEditedFromThePersonalCentre() {
        Activity main = personalCentre();
        main.findViewById(R.id.personal_info_ll).performClick();
        PersonalProfileActivity profile = open(main, PersonalProfileActivity.class);
        Settle.until(() -> "13800138000".contentEquals(((TextView) profile.findViewById(R.id.tv_phone)).getText()));
        ((View) byText(profile.getWindow().getDecorView(), "联系方式").getParent()).performClick();
        ContactActivity contact = open(profile, ContactActivity.class);
        Settle.until(() -> "13800138000".contentEquals(((TextView) contact.findViewById(R.id.phone_tv)).getText()));
        ((EditText) contact.findViewById(R.id.emergency_contacts_et)).setText("李娜");
        ((EditText) contact.findViewById(R.id.emergency_mobile_et)).setText("13900139000");
        byText(contact.getWindow().getDecorView(), "保存").performClick();
        Settle.until(() -> received("members/personal_setting.json", "emergency_contacts", "李娜"));
        ContactActivity again = Robolectric.buildActivity(ContactActivity.class).setup().get();
        Settle.until(() -> "13900139000".contentEquals(((TextView) again.findViewById(R.id.emergency_mobile_et)).getText()));
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        File picture = picture();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity_.class).setup().get();
        edit.findViewById(R.id.avatarLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = open(edit, CropImageActivity_.class);
        assertFalse(crop.isFinishing());
        shadowOf(crop).clickMenuItem(R.id.action_save);
        Settle.until(crop::isFinishing);
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("members/upload_avatar.json")));
    }

    @Test
    public void anEmptyNameAndAWrongIdNumberAreRefused() {
        SubmitProfileActivity name = Robolectric.buildActivity(SubmitProfileActivity.class,
                SubmitProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 0, "")).setup().get();
        int before = BACKEND.requests().size();
        byText(name.getWindow().getDecorView(), "保存").performClick();
        Settle.until(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, BACKEND.requests().size());
        assertNull(SubmitProfileActivity.check(2, "0", "110101199003074514"));
        assertEquals("证件号格式不正确", SubmitProfileActivity.check(2, "0", "110101199003074515"));
        assertTrue(SubmitProfileActivity.isIdNumber("1", "E12345678"));
        assertFalse(SubmitProfileActivity.isIdNumber("2", "A12345678"));
        assertEquals("邮箱格式不正确", SubmitProfileActivity.check(1, null, "zhang.wei"));
    }
}
