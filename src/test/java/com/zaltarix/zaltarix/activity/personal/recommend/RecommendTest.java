/*
 * Robolectric tests follow the invite-friends screens opened from the personal centre. They cover
 * reading device contacts, choosing one number of a contact to text, the list of invitation
 * records, and reminding a friend. A small in-memory ContentProvider, registered under the
 * contacts authority, answers the contact queries: rows are inserted through the ContentResolver
 * and read back by MobileContactsActivity. The helper row finds a RecyclerView row by its text,
 * confirm presses the positive button of the latest AlertDialog, and the backend's request log
 * shows what was sent.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Recommend friends: from the personal centre to an SMS invitation of a contact, the invitation records and a reminder. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private static Backend BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = Screens.backend();
    }

    @Before
    public void before() {
        SignIn.member();
    }

    /** The device's contacts. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row holds CONTACT_ID, DISPLAY_NAME and NUMBER in that order, matching the column
         * names query builds. The rows live as long as this provider instance.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the three known keys are kept, in column order. The given uri is returned
            // unchanged.
            rows.add(new Object[]{values.get(Phone.CONTACT_ID), values.get(Phone.DISPLAY_NAME), values.get(Phone.NUMBER)});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Goes through the application's ContentResolver, so the row reaches Contacts only once
     * setupContentProvider has registered it under ContactsContract.AUTHORITY, whose authority
     * Phone.CONTENT_URI shares.
     */
    private static void addContact(String id, String name, String number) {
        ContentValues row = new ContentValues();
        row.put(Phone.CONTACT_ID, id);
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, row);
    }

    /**
     * Waits until a view with the text is bound in the list, then climbs its parents to the
     * RecyclerView's direct child. That child is the whole row, so ids inside the row can then be
     * looked up on it.
     */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        Settle.until(() -> byText(rv, text) != null);
        View view = byText(rv, text);
        while (view.getParent() != rv) view = (View) view.getParent();
        return view;
    }

    private static void confirm() {
        // The latest dialog may be an earlier one or may not be shown yet, so this waits for a
        // showing AlertDialog before pressing its positive button.
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens the invitation screen through the services list and waits for the success count of one
     * person, so every caller starts on a loaded screen.
     */
    private static RecommendActivity recommend() {
        Activity main = personal(R.id.personal_info_ll);
        row(main, R.id.rv_services, "邀请有礼").performClick();
        RecommendActivity recommend = open(main, RecommendActivity.class);
        Settle.until(() -> "1人".contentEquals(((TextView) recommend.findViewById(R.id.tv_recommend_success)).getText()));
        return recommend;
    }

    @Test
    public void aContactWithTwoNumbersIsInvitedBySms() {
        // The provider must be registered before the inserts below so that they land in it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        addContact("1", "Wang Fang", "138 0000 1111");
        // The second contact gets two rows with the same contact id and differently formatted
        // numbers, which makes inviting it open a choice of numbers.
        addContact("2", "Li Lei", "139-0000-2222");
        addContact("2", "Li Lei", "13700003333");
        // Granting READ_CONTACTS first keeps MobileContactsActivity from starting the permission
        // screen, which it does otherwise, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RecommendActivity recommend = recommend();
        byText(recommend.getWindow().getDecorView(), "短信邀请").performClick();
        MobileContactsActivity list = open(recommend, MobileContactsActivity.class);
        row(list, R.id.rv_mobile_contacts, "Li Lei").findViewById(R.id.tv_invite).performClick();
        // The number choice is a DialogFragment found by its tag, spelled exactly as the screen
        // uses it. The number is then looked up in its view.
        Settle.until(() -> list.getSupportFragmentManager().findFragmentByTag("MutliMobileSelect") != null);
        View numbers = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("MutliMobileSelect")).getView();
        Settle.until(() -> byText(numbers, "13700003333") != null);
        ((View) byText(numbers, "13700003333").getParent()).performClick();
        // The click on the number's row selects it, tv_sure confirms the choice, and the SMS
        // request follows only after the confirmation dialog.
        numbers.findViewById(R.id.tv_sure).performClick();
        confirm();
        toast("发送成功");
        // The request must carry the chosen second number, not the first number stored for that
        // contact.
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("invitation_activities/send_invitation_sms.json")
                && "13700003333".equals(r.param("mobile"))));
    }

    @Test
    public void theRecordsShowTheGiftOfAFriendWhoRentedAndRemindAWaitingOne() {
        RecommendActivity recommend = recommend();
        ((View) byText(recommend.getWindow().getDecorView(), "1人").getParent().getParent()).performClick();
        // The click above goes to the container two levels over the count text, which opens the
        // record list.
        RecommendRecordActivity records = open(recommend, RecommendRecordActivity.class);
        // A friend who registered and received the rental coupon shows the gift label and no
        // remind button. A friend who only registered keeps the remind button.
        View done = row(records, R.id.rv_recommend_records, "139****1234 已注册，获得50元租车券");
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_take_gift).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_remind).getVisibility());
        // A reminder asks for confirmation first, then posts to notice.json and shows its success
        // toast.
        row(records, R.id.rv_recommend_records, "137****5678 已注册").findViewById(R.id.tv_remind).performClick();
        confirm();
        toast("提醒成功");
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("invitation_activities/notice.json")));
    }

    @Test
    public void withoutContactsTheListSaysSoAndWithoutPermissionItAsksFirst() {
        // Without READ_CONTACTS the screen starts PermissionsActivity as its next activity.
        MobileContactsActivity none = Robolectric.buildActivity(MobileContactsActivity.class).setup().get();
        assertEquals(PermissionsActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        // After the grant, a second instance reads the contacts. No provider was set up in this
        // test, so it finds none and says so in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(MobileContactsActivity.class).setup();
        toast("暂无联系人");
    }
}
