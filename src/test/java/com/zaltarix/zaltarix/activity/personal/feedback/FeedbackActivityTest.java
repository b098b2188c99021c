/*
 * Robolectric tests of sending feedback from the customer-service tab against the local backend.
 * open() signs in, takes the third feedback type and returns the feedback screen; pickFromAlbum
 * plays both the photo source dialog and the device's picker, handing back chosen URIs as an
 * activity result. The tests then check the grid's photo count, the toasts and the request the
 * backend recorded.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import static com.zaltarix.zaltarix.Screens.nextScreen;
import static com.zaltarix.zaltarix.Screens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Feedback from the customer-service tab: a type, the text and photos from the album, sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Started once for the class; every test reads the requests it recorded.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /** Picks the photos in the album (a device: the test hands back what it would). */
    private static void pickFromAlbum(FragmentActivity screen, Uri... photos) {
        ((GridView) screen.findViewById(R.id.gridView)).performItemClick(null, ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount() - 1, 0);
        // Clicking the grid's last cell should bring up the photo source dialog; the wait lets the
        // fragment be added first.
        Settle.until(() -> screen.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment")).getDialog()
                .findViewById(R.id.gallery_tv).performClick();
        // The gallery choice must have started a GET_CONTENT pick; that intent is answered below.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // photos must hold at least one URI: the first one creates the ClipData and the rest are
        // added as further items, so several photos arrive in one result.
        ClipData clip = ClipData.newRawUri("", photos[0]);
        for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(photos[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers the result as if the picker had returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /**
     * Only cells with a non-null item are counted, so cells without a photo are left out.
     */
    private static int photos(FeedbackActivity feedback) {
        GridView grid = feedback.findViewById(R.id.gridView);
        int count = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) if (grid.getAdapter().getItem(i) != null) count++;
        return count;
    }

    private static FeedbackActivity open() {
        SignIn.member();
        MainActivity main = Screens.main(MainType.CUSTOM_SERVICE);
        Settle.until(() -> main.findViewById(R.id.feedback_btn) != null);
        main.findViewById(R.id.feedback_btn).performClick();
        FeedbackTypeActivity types = nextScreen(main);
        ListView list = types.findViewById(R.id.list);
        // Waits for all four feedback types before picking; position 2 is the third type, which
        // the request later carries as feedback_type "3".
        Settle.until(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 2, 2);
        return nextScreen(types);
    }

    @Test
    public void feedbackWithAlbumPhotosIsSent() throws Exception {
        // A signed-in member gets no contact field, yet the request still carries contact_info
        // from the member's data.
        FeedbackActivity feedback = open();
        assertEquals(View.GONE, feedback.findViewById(R.id.contactLayout).getVisibility());
        // Two photos are picked at once, arriving as one ClipData.
        pickFromAlbum(feedback, photo(), photo());
        Settle.until(() -> photos(feedback) == 2);
        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("取车时车内有异味，希望加强清洁");
        feedback.findViewById(R.id.submit).performClick();
        Settle.until(() -> ShadowToast.showedToast("提交成功"));
        Backend.Request sent = backend.requests().stream().filter(r -> r.path.equals("base_services/feed_back.json")).findFirst().get();
        assertEquals("取车时车内有异味，希望加强清洁", sent.param("content"));
        assertEquals("3", sent.param("feedback_type"));
        assertEquals("13800138000", sent.param("contact_info"));
        // The recorded body marks a multipart request.
        assertTrue(sent.body.startsWith("[multipart"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheAlbumGivesAtMostFourPhotos() throws Exception {
        FeedbackActivity feedback = open();
        // Submitting with no text is refused with a toast and no feedback request is recorded.
        feedback.findViewById(R.id.submit).performClick();
        Settle.until(() -> ShadowToast.showedToast("抱歉，建议不能为空"));
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("base_services/feed_back.json")));

        // Five photos are handed back but only four are kept.
        pickFromAlbum(feedback, photo(), photo(), photo(), photo(), photo());
        Settle.until(() -> photos(feedback) == 4);
        ((GridView) feedback.findViewById(R.id.gridView)).performItemClick(null, 3, 3);
        assertNull(feedback.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment"));
    }
}
