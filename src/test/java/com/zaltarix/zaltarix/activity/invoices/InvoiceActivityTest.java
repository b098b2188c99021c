/*
 * Issues an electronic invoice for order 10003 and then views it, and checks the refusals of the
 * title and email forms. open signs in a member and waits for the order amount. selectTitle goes
 * from submit into the selection dialog and picks a title. shown waits for a fragment of a given
 * class to have a view and returns that view, so each dialog is driven through its own views. The
 * issue request's params and the invoice_info stored on the order are read back from the backend
 * to build the detail screen, whose view action must hand out a PDF.
 */
package com.zaltarix.zaltarix.activity.invoices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.order.Orders;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.InputStream;

import backend.Backend;

/** Issuing an electronic invoice for an order (remark, title, email) through the stand-in, then viewing it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    /**
     * Polls until a fragment of that class has a view, then returns the first such fragment's
     * view.
     */
    private static View shown(FragmentActivity a, Class<?> type) {
        Settle.until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /**
     * Reads a TextView's text under any root view, so it serves both activity decor views and
     * dialog fragment views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static InvoiceActivity_ open() {
        SignIn.member();
        InvoiceActivity_ a = Robolectric.buildActivity(InvoiceActivity_.class,
                InvoiceActivity_.intent(RuntimeEnvironment.getApplication()).order_ids("10003").get()).setup().get();
        // The amount loads asynchronously; 376元 is the amount of order 10003.
        Settle.until(() -> "376元".equals(text(a.getWindow().getDecorView(), R.id.amount_tv)));
        return a;
    }

    private static View selectTitle(InvoiceActivity_ a, String title) {
        a.findViewById(R.id.submit).performClick();
        View select = shown(a, SelectInvoicesDialog.class);
        // The title field must show its initial value before it is tapped, or the title list may
        // not be ready.
        Settle.until(() -> "张伟".equals(text(select, R.id.title_tv)));
        select.findViewById(R.id.title_tv).performClick();
        // The title list fills later, so the row is polled for before it is tapped.
        Settle.until(() -> Screens.row(select.findViewById(R.id.recyclerView), title) != null);
        Screens.row(select.findViewById(R.id.recyclerView), title).performClick();
        return select;
    }

    @Test
    public void anEnterpriseInvoiceWithRemarkAndEmailIsIssuedForTheOrder() throws Exception {
        InvoiceActivity_ a = open();
        a.findViewById(R.id.remark_ll).performClick();
        View remark = shown(a, InvoiceRemarkDialogFragment.class);
        ((EditText) remark.findViewById(R.id.remark_et)).setText("租车服务费");
        remark.findViewById(R.id.submit_btn).performClick();
        // The remark text is trimmed because only its content is compared.
        assertEquals("租车服务费", text(a.getWindow().getDecorView(), R.id.remark_tv).trim());

        View select = selectTitle(a, "北京星途科技有限公司");
        assertEquals("北京星途科技有限公司", text(select, R.id.title_tv));
        ((EditText) select.findViewById(R.id.email_et)).setText("zhangwei@example.com");
        select.findViewById(R.id.submit_tv).performClick();
        // The confirm dialog repeats the chosen title's type and tax code before issuing.
        View confirm = shown(a, InvoiceConfirmDialog.class);
        assertEquals("企业", text(confirm, R.id.type_tv));
        assertEquals("91110105MA00ABCD1K", text(confirm, R.id.buyer_code_tv));
        confirm.findViewById(R.id.submit_tv).performClick();
        Settle.until(a::isFinishing);
        assertEquals("发票开具成功", ShadowToast.getTextOfLatestToast());
        // findFirst().get() throws when no issue request was sent, which fails the test.
        Backend.Request sent = backend.requests().stream().filter(r -> r.path.equals("e_invoices/issue.json")).findFirst().get();
        assertEquals("enterprise", sent.param("buyer_type"));
        assertEquals("租车服务费", sent.param("remark"));
        assertEquals("zhangwei@example.com", sent.param("email"));
        // The invoice_info that issuing stored on the order gives the type, id and category the
        // detail screen needs.
        JsonNode info = Orders.order(backend, "10003").path("invoice_info");
        InvoiceDetailActivity_ issued = Robolectric.buildActivity(InvoiceDetailActivity_.class, InvoiceDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .invoice_type(info.path("type").asText()).invoice_id(info.path("id").asText()).invoice_category(info.path("invoice_category").asText()).get()).setup().get();
        Settle.until(() -> "376元".equals(text(issued.getWindow().getDecorView(), R.id.amount_tv)));
        assertEquals("北京星途科技有限公司", text(issued.getWindow().getDecorView(), R.id.title_tv));
        issued.findViewById(R.id.view_tv).performClick();
        // Storage permission is granted before the dialog's view button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown(issued, ViewInvoicesDialog.class).findViewById(R.id.view_tv).performClick();
        // The next started activity's data uri must open as a PDF, whose first four bytes are
        // %PDF.
        try (InputStream pdf = issued.getContentResolver().openInputStream(Screens.next(issued).getData())) {
            assertEquals("%PDF", new String(pdf.readNBytes(4)));
        }
    }

    @Test
    public void aBadEmailAnEmptyTitleAndAnEnterpriseWithoutTaxCodeAreRefused() {
        View select = selectTitle(open(), "张伟");
        ((EditText) select.findViewById(R.id.email_et)).setText("zhangwei@");
        select.findViewById(R.id.submit_tv).performClick();
        Settle.until(() -> "邮箱格式不正确，请修改后重试".equals(ShadowToast.getTextOfLatestToast()));

        AddEditInvoiceActivity_ add = Robolectric.buildActivity(AddEditInvoiceActivity_.class,
                AddEditInvoiceActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // The tax code field becomes visible once the new-title form has loaded.
        Settle.until(() -> add.findViewById(R.id.buyer_tax_code_et).getVisibility() == View.VISIBLE);
        assertEquals("电子发票将发送至您填写的邮箱，与纸质发票具有同等效力\n企业抬头须填写纳税人识别号，与企业税务登记信息一致", text(add.getWindow().getDecorView(), R.id.invoice_note_tv));
        // An empty title is refused first; once a title is set, the missing tax code is refused
        // next.
        add.findViewById(R.id.submit).performClick();
        Settle.until(() -> "发票抬头不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.title_et)).setText("北京星途科技有限公司");
        add.findViewById(R.id.submit).performClick();
        Settle.until(() -> "纳税识别号不可为空".equals(ShadowToast.getTextOfLatestToast()));
        // No POST to members/invoices.json was recorded, so neither refusal reached the backend.
        assertEquals(0, backend.requests().stream().filter(r -> r.method.equals("POST") && r.path.equals("members/invoices.json")).count());
    }
}
