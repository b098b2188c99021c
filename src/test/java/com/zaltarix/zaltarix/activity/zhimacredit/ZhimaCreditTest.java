/*
 * Drives the Zhima credit application against the backend. userInfo rewrites the
 * zhima/user_info.json reply to set an auth URL and whether the member passes, then the apply
 * screen is built with Robolectric. With a URL the screen asks about installing Alipay, the result
 * returns through newIntent with a ZhimaApplySuccEvent, zhima/auth.json is called and the fail
 * screen shows the server's reason. With an empty URL the screen decides at once and finishes into
 * the success or the fail screen.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

import static com.zaltarix.zaltarix.Screens.byText;
import static com.zaltarix.zaltarix.Screens.open;
import static com.zaltarix.zaltarix.Screens.personal;
import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.event.ZhimaApplySuccEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** Zhima credit: applied for from the personal centre; Alipay's answer leads to the fail screen with the server's reason, a pass to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class ZhimaCreditTest {
    private static Backend BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = Screens.backend();
    }

    /** What the stand-in answers about the member's zhima credit. */
    private static void userInfo(String authUrl, boolean pass) throws Exception {
        // Edits the stored reply under the backend's lock; the chained put sets app_auth_url and
        // can_skip_take_car_pre_auth on the result node.
        synchronized (BACKEND) {
            ((ObjectNode) BACKEND.read("zhima/user_info.json").get("result")).put("app_auth_url", authUrl).put("can_skip_take_car_pre_auth", pass);
        }
    }

    @Test
    public void anApplicationThroughAlipayIsRefusedWithTheServersReason() throws Exception {
        // A non-empty auth URL with no pass sends the apply screen through Alipay authorisation.
        userInfo("{base}zhima/authorize", false);
        SignIn.member();
        Activity main = personal(R.id.personal_info_ll);
        RecyclerView services = main.findViewById(R.id.rv_services);
        Settle.until(() -> byText(services, "芝麻信用免押") != null);
        ((View) byText(services, "芝麻信用免押").getParent()).performClick();
        Intent apply = shadowOf(main).getNextStartedActivity();
        // The apply screen is built by hand from the started Intent so the test holds its
        // controller and can deliver a new intent later.
        ActivityController<ZhimaCreditApplyActivity_> controller = Robolectric.buildActivity(ZhimaCreditApplyActivity_.class, apply).setup();
        ZhimaCreditApplyActivity zhima = controller.get();
        Settle.until(() -> zhima.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        zhima.findViewById(R.id.submit).performClick();
        // Submit asks whether to download and install Alipay; dismissing the dialog lets the flow
        // continue.
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载并安装支付宝完成认证?", shadowOf(download).getMessage().toString());
        download.dismiss();
        // Alipay's answer arrives as the event under ARG_SERIALIZABLE; isSuccess true only means
        // Alipay answered, and the server's refusal still leads to the fail screen.
        controller.newIntent(new Intent().putExtra("ARG_SERIALIZABLE",
                new ZhimaApplySuccEvent().setAppId("2021000000000000").setAuthCode("AUTH_CODE").setIsSuccess(true)));
        // Waits until the screen has started its next activity before that activity is opened.
        Settle.until(() -> shadowOf(zhima).peekNextStartedActivity() != null);
        ApplyFailActivity fail = open(zhima, ApplyFailActivity_.class);
        assertEquals("芝麻信用分未达到免押标准，请支付押金后租车", text(fail, R.id.message_tv));
        assertTrue(BACKEND.requests().stream().anyMatch(r -> r.path.equals("zhima/auth.json")));
    }

    @Test
    public void withoutAnAuthorisationStepAPassOpensTheSuccessScreenAndARefusalTheFailScreen() throws Exception {
        // An empty auth URL skips Alipay; with can_skip_take_car_pre_auth true the screen finishes
        // by itself into the success screen.
        userInfo("", true);
        ZhimaCreditApplyActivity passed = Robolectric.buildActivity(ZhimaCreditApplyActivity_.class).setup().get();
        Settle.until(passed::isFinishing);
        ApplySuccessActivity success = open(passed, ApplySuccessActivity_.class);
        Settle.until(() -> text(success, R.id.tips_tv).equals("芝麻信用免押已开通，取车时无需支付预授权押金"));
        // Switching the reply to false before building a second screen gives the fail screen with
        // the server's reason.
        userInfo("", false);
        ZhimaCreditApplyActivity refused = Robolectric.buildActivity(ZhimaCreditApplyActivity_.class).setup().get();
        Settle.until(refused::isFinishing);
        assertEquals("芝麻信用分未达到免押标准，请支付押金后租车", text(open(refused, ApplyFailActivity_.class), R.id.message_tv));
    }
}
