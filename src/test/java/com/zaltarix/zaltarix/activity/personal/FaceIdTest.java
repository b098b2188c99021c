/*
 * Takes the face-check path of the mobile change. Two cameras are registered and the camera
 * permission granted, then the face way is opened from ChangeMobileActivity. Preview frames are
 * pushed by hand into the camera that FaceIdActivity opened, found through reflection, until the
 * screen sends a match and starts the next screen. From that success screen the new number is
 * entered, and the change request is checked for carrying no current-number code.
 */
package com.zaltarix.zaltarix.activity.personal;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

/** The face check of the mobile change: the front camera's frames go up, and a passed check leads on to the new number. */
@RunWith(RobolectricTestRunner.class)
public class FaceIdTest {
    private static Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @Test
    public void framesOfTheFrontCameraPassTheCheckAndTheNumberChangesAfterIt() throws Exception {
        SignIn.member();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Index 0 gets a default CameraInfo, whose facing is back, and index 1 gets the front one,
        // so the screen must pick its camera by facing rather than take index 0.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ChangeMobileActivity ways = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        // The ways screen is ready once the current-number row is shown; only then is the face way
        // clicked.
        Settle.until(() -> ways.findViewById(R.id.tv_mobile).getVisibility() == View.VISIBLE);
        byText(ways.findViewById(android.R.id.content), "通过人脸识别验证").performClick();
        Intent intent = shadowOf(ways).getNextStartedActivity();
        assertEquals(FaceIdActivity.class.getName(), intent.getComponent().getClassName());

        FaceIdActivity face = Robolectric.buildActivity(FaceIdActivity.class, intent).setup().get();
        TextView start = face.findViewById(R.id.btn_submit);
        // Both the start label and an opened camera are awaited, because frames can only be fed
        // once the camera exists.
        Settle.until(() -> "开始验证".contentEquals(start.getText()) && camera(face) != null);
        start.performClick();
        // Moves the main looper's clock forward by 1.5 seconds, so tasks posted with delays up to
        // that long run before frames arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Camera camera = camera(face);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized as one YUV 4:2:0 frame, a full luma plane plus two quarter-size chroma planes; for
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // Two identical frames are delivered through the preview callback the screen registered.
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(camera).invokePreviewCallback(frame);
        Settle.until(() -> shadowOf(face).peekNextStartedActivity() != null);
        // The match request names the change_mobile purpose, and the face screen finishes once it
        // starts the next one.
        assertEquals("change_mobile", last(backend, "face_match/match.json").param("type"));
        assertTrue(face.isFinishing());

        FaceIdSuccessActivity passed = Robolectric.buildActivity(FaceIdSuccessActivity.class, shadowOf(face).getNextStartedActivity()).setup().get();
        // The success screen names the signed-in member's number.
        Settle.until(() -> ((TextView) passed.findViewById(R.id.tv_success)).getText().toString().endsWith(SignIn.PHONE));
        byText(passed.findViewById(android.R.id.content), "更换手机号").performClick();
        // The new-number dialog is found by its fragment tag, and both its presence and its view
        // are awaited.
        Settle.until(() -> passed.getSupportFragmentManager().findFragmentByTag("CouponTransferDialog") != null
                && passed.getSupportFragmentManager().findFragmentByTag("CouponTransferDialog").getView() != null);
        View target = passed.getSupportFragmentManager().findFragmentByTag("CouponTransferDialog").getView();
        Settle.until(() -> target.findViewById(R.id.tv_send).hasOnClickListeners());
        ((TextView) target.findViewById(R.id.et_mobile)).setText("13700137000");
        ((TextView) target.findViewById(R.id.et_captcha)).setText("246810");
        target.findViewById(R.id.btn_submit).performClick();
        Settle.until(passed::isFinishing);
        // After a face check, the change request carries no current-number code, unlike the SMS
        // path.
        assertEquals(null, last(backend, "members/change_mobile.json").param("current_mobile_code"));
    }

    /** The camera the screen opened (the device: the test hands it the frames). */
    private static Camera camera(FaceIdActivity face) {
        // Reads the private cameraHelper field and then its camera field. It returns null while
        // the helper is not yet created, so waits can poll it, and any missing field becomes an
        // AssertionError that fails the test.
        try {
            Field helper = FaceIdActivity.class.getDeclaredField("cameraHelper");
            helper.setAccessible(true);
            Object h = helper.get(face);
            if (h == null) return null;
            Field camera = h.getClass().getDeclaredField("camera");
            camera.setAccessible(true);
            return (Camera) camera.get(h);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
