/*
 * Opens the main screen against the shared backend and reads its views: the home page's city and
 * store fields, each bottom tab's fragment, the home popup and banner, the rating prompt over
 * repeated starts, and the pick-up reminder. Tab fragments are found by the tag "main_tab_" plus
 * the tab button's id. Most checks wait with Settle for text to appear before asserting. The
 * member is signed in or out with SignIn between steps, and the reminder test reads the requests
 * the backend recorded.
 */
package com.zaltarix.zaltarix.activity.main;

import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.personal.integral.IntegralStoreActivity_;
import com.zaltarix.zaltarix.activity.renting.RentingCarActivity_;

import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.Orders;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The main screen: the home page with the stand-in's city and store, and each tab with its content. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Collects, depth first, the text of every visible non-empty TextView under view into the list
     * and returns that same list. A view that is not VISIBLE is skipped along with all its
     * children, so text inside a gone or invisible container never counts.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).length() > 0) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    private static View openTab(MainActivity_ main, int tabId, String shows) {
        main.findViewById(tabId).performClick();
        // A one-element array lets the lambda below store the fragment it found, since a lambda
        // cannot assign a local variable.
        Fragment[] tab = new Fragment[1];
        // The tab counts as open only once its fragment exists, is visible and shows the expected
        // text; that fragment's view is then returned for further lookups.
        Settle.until(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tabId)) != null
                && tab[0].isVisible() && texts(tab[0].getView(), new ArrayList<>()).contains(shows));
        return tab[0].getView();
    }

    @Test
    public void homePageShowsTheStandInsCityAndNearestStore() {
        View main = Robolectric.buildActivity(MainActivity_.class).setup().get().getWindow().getDecorView();
        Settle.until(() -> text(main, R.id.return_store_tv).length() > 0);
        assertEquals("北京", text(main, R.id.city_tv));
        assertEquals("北京", text(main, R.id.take_city_tv));
        assertEquals("北京朝阳门店", text(main, R.id.take_store_tv));
        assertEquals("北京朝阳门店", text(main, R.id.return_store_tv));
    }

    @Test
    public void eachTabOpensWithItsContentAndThePersonalCentreFollowsSignIn() {
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = controller.get();
        openTab(main, R.id.main_tab_find, "春季租车节");
        openTab(main, R.id.main_tab_info, "北京朝阳门店营业时间调整为08:00-21:00。");
        openTab(main, R.id.main_tab_service, "租车需要哪些证件？");
        View personal = openTab(main, R.id.main_tab_personal, "登录/注册");
        // While signed out, the username row is not visible and the tab shows the sign-in label
        // instead.
        assertTrue(personal.findViewById(R.id.username_ll).getVisibility() != View.VISIBLE);

        // Signing in while the activity is paused and then resuming it checks that the personal
        // tab shows the member's name and points after resume, without a new activity.
        controller.pause();
        SignIn.member();
        controller.resume();
        Settle.until(() -> text(personal, R.id.username_tv).equals("张伟") && text(personal, R.id.integralText).equals("1280"));
        assertEquals(View.GONE, personal.findViewById(R.id.login_tv).getVisibility());
    }

    /** The first page of a banner (its pager's first child), once the banner has pages. */
    private static View firstPage(View banner) {
        // The banner's first child is taken as its pager and must be a ViewGroup; the wait covers
        // pages that are added after setup.
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        Settle.until(() -> pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    @Test
    public void theHomePageShowsItsPopupAndItsBannerAndPopupOpenTheirScreens() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + R.id.main_tab_main);
        // The popup is a child fragment of the home tab, not of the activity, so it is looked up
        // through the home fragment's child manager.
        Settle.until(() -> home.getChildFragmentManager().findFragmentByTag("mainPopup") != null);
        DialogFragment popup = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("mainPopup");
        assertTrue(popup.getDialog().isShowing());
        firstPage(popup.getView()).performClick();
        assertEquals(IntegralStoreActivity_.class.getName(), Screens.next(main).getComponent().getClassName());
        firstPage(main.findViewById(R.id.banner)).performClick();
        assertEquals(RentingCarActivity_.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    /** The rating prompt of the main screen once its home page shows its stores, or null. */
    private static DialogFragment gradeDialogOfNextStart() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Settle.until(() -> text(main, R.id.return_store_tv).length() > 0);
        // Returns null when no prompt was shown on this start. Waiting for the return store first
        // lets the home page finish loading before the check.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("gradeDialog");
    }

    @Test
    public void theRatingPromptShowsByTheThirdStartOfTheMainScreen() {
        DialogFragment grade = gradeDialogOfNextStart();
        // start numbers the start about to be made, since the first start happened above. The loop
        // allows a second and a third start, and assertTrue fails if a fourth would be needed.
        for (int start = 2; grade == null; start++) {
            assertTrue(start <= 3);
            grade = gradeDialogOfNextStart();
        }
        assertTrue(grade.getDialog().isShowing());
    }

    private static Fragment reminder(MainActivity_ main) {
        return main.getSupportFragmentManager().findFragmentByTag("approchingOrderDialog");
    }

    @Test
    public void aPaidOrderWhosePickUpIsNearIsRemindedUntilTheMemberSaysNoMore() throws Exception {
        SignIn.member();
        ((ObjectNode) Orders.order(backend, "10001")).put("expected_take_at", LocalDateTime.now().plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Settle.until(() -> reminder(main) != null && reminder(main).getView() != null);
        assertEquals("订单号：ZX202710001", text(reminder(main).getView(), R.id.orderNo));
        reminder(main).getView().findViewById(R.id.cancel).performClick();
        Settle.until(() -> reminder(main) == null);
        // Dismissing the reminder sends a request to the backend; the last call to that path must
        // carry order_id 10001.
        assertEquals("10001", Screens.last(backend, "orders/approching_orders.json").param("order_id"));

        // Only requests after this index belong to the second start, so the wait below looks only
        // at the sub-list from here on.
        int asked = backend.requests().size();
        MainActivity_ again = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Settle.until(() -> backend.requests().subList(asked, backend.requests().size()).stream().anyMatch(r -> r.path.equals("orders/approching_orders.json")));
        // The reminder request has been sent; the extra half second gives a dialog time to appear
        // before asserting that none did.
        Settle.during(500);
        assertNull(reminder(again));
        // Leaves the member signed out once this test ends.
        SignIn.out();
    }
}
