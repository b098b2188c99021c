/*
 * Works with order 10003 in two tests. The first rates it from its detail screen, checks the
 * request the rating sent, and checks that a reopened detail no longer offers a rating. The second
 * checks that submitting without stars sends nothing. It also checks that the app-rating dialog,
 * offered on a detail opened with showAppEvaluation, depends on the account's rent_first_time
 * flag, which the test changes in the backend's stored account.
 */
package com.zaltarix.zaltarix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.node.ObjectNode;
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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Rating a returned order from its detail, and the app-rating prompt after a paid order. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Opens order 10003's detail and waits until its order number is shown, so callers always get
     * a loaded screen; showAppEvaluation is passed straight into the intent.
     */
    private static ShowOrderDetailActivity_ detail(boolean showAppEvaluation) {
        Intent intent = ShowOrderDetailActivity_.intent(RuntimeEnvironment.getApplication()).mOrderId("10003")
                .backToOrderActivity(false).showAppEvaluation(showAppEvaluation).get();
        ShowOrderDetailActivity_ a = Robolectric.buildActivity(ShowOrderDetailActivity_.class, intent).setup().get();
        Settle.until(() -> "订单号：ZX202710003".contentEquals(((TextView) a.findViewById(R.id.orderNo)).getText()));
        return a;
    }

    private static Fragment prompt(ShowOrderDetailActivity_ a) {
        // Returns the first AppEvaluationDialogFragment attached to the activity, or null while
        // none is.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof AppEvaluationDialogFragment) return f;
        return null;
    }

    @Test
    public void aReturnedOrderIsRatedFromItsDetailAndThenOffersNoMoreRating() {
        SignIn.member();
        ShowOrderDetailActivity_ a = detail(false);
        assertEquals("评价", ((TextView) a.findViewById(R.id.operation_tv)).getText().toString());
        a.findViewById(R.id.operation_tv).performClick();
        // The operation button starts the rating screen, and that screen is built from the intent
        // the detail started.
        OrderEvaluateActivity_ rate = Robolectric.buildActivity(OrderEvaluateActivity_.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) rate.findViewById(R.id.description_et)).setText("车况很好，取还车方便");
        rate.findViewById(R.id.submit).performClick();
        Settle.until(rate::isFinishing);
        // Reads back the first request to the order's comments path; its overall_rating is the
        // bar's 4 sent as text.
        Backend.Request sent = backend.requests().stream().filter(r -> r.path.equals("orders/10003/comments.json")).findFirst().get();
        assertEquals("4", sent.param("overall_rating"));
        assertEquals("车况很好，取还车方便", sent.param("description"));
        // A freshly opened detail hides the payment row once the order has been rated.
        assertEquals(View.GONE, detail(false).findViewById(R.id.payLL).getVisibility());
    }

    @Test
    public void noRatingIsRefusedAndTheAppPromptWaitsForAMemberWhoHasRentedBefore() throws Exception {
        SignIn.member();
        OrderEvaluateActivity_ rate = Robolectric.buildActivity(OrderEvaluateActivity_.class,
                OrderEvaluateActivity_.intent(RuntimeEnvironment.getApplication()).orderId("10003").get()).setup().get();
        // Request count before submitting; the same count afterwards shows that an empty rating
        // sent no request.
        int sent = backend.requests().size();
        rate.findViewById(R.id.submit).performClick();
        Settle.until(() -> "请为本次租车打分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, backend.requests().size());

        ShowOrderDetailActivity_ firstRent = detail(true);
        // An absence cannot be waited for, so this waits a fixed 1.5 seconds; with rent_first_time
        // still set, no prompt may appear.
        Settle.during(1500);
        assertNull(prompt(firstRent));
        ((ObjectNode) backend.read("members/account.json").get("result")).put("rent_first_time", false);
        ShowOrderDetailActivity_ paid = detail(true);
        Settle.until(() -> prompt(paid) != null && prompt(paid).getView() != null);
        // Refusing closes the prompt, which the wait below confirms by the fragment leaving the
        // manager.
        prompt(paid).getView().findViewById(R.id.refuse).performClick();
        Settle.until(() -> prompt(paid) == null);
    }
}
