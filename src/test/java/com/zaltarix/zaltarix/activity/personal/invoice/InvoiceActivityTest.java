/*
 * Robolectric tests of the invoice titles list and its add/edit screen against the local backend.
 * The list is built from the personal centre's started intent and kept as a controller, because
 * saving a title starts the list again and backToList delivers that intent to the open list the
 * way the system does for a singleTask activity. titles() turns the rows into one string, so each
 * step can wait for an exact order. Deleting goes through a material dialog that dialog() finds
 * among the list's fragments.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import static com.zaltarix.zaltarix.Screens.child;
import static com.zaltarix.zaltarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.main.MainType;
import com.zaltarix.zaltarix.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The invoice titles from the personal centre: add, edit and delete a title. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    /**
     * Started once for the class; its invoice data changes as the tests add, edit and delete.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    private static String titles(InvoiceActivity list) {
        ListView view = list.findViewById(R.id.listView);
        StringBuilder sb = new StringBuilder();
        // Joins each row's text; as the expected strings show, every text piece ends with "|", so
        // a row with a default mark reads like "name|默认|".
        for (int i = 0; i < view.getAdapter().getCount(); i++) sb.append(text(view.getAdapter().getView(i, null, view)));
        return sb.toString();
    }

    private static void save(AddEditInvoiceActivity editor, String title) {
        ((EditText) editor.findViewById(R.id.titleEdit)).setText(title);
        // Saving goes through the editor's menu item, not a button.
        shadowOf(editor).clickMenuItem(R.id.menu_save_invoice);
    }

    /** A save brings back the open list as the system does for its launch mode: the list gets the intent, the editor above it closes. */
    private static void backToList(ActivityController<AddEditInvoiceActivity_> editor, ActivityController<InvoiceActivity_> list) throws Exception {
        // Robolectric only records the started intent, so the test routes it itself to the list
        // that is already open.
        Intent intent = Screens.next(editor.get());
        // Guards the routing below: it matches what the system does only while the list is
        // declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // The editor is taken through its lifecycle to destroyed before the list gets the intent.
        editor.pause().stop().destroy();
        list.newIntent(intent);
    }

    private static ActivityController<AddEditInvoiceActivity_> editor(InvoiceActivity list) {
        // Must follow the click that started the editor, since it builds from the list's next
        // started intent.
        return Robolectric.buildActivity(AddEditInvoiceActivity_.class, Screens.next(list)).setup();
    }

    @Test
    public void aTitleIsAddedEditedAndDeleted() throws Exception {
        SignIn.member();
        MainActivity main = Screens.main(MainType.PERSONAL);
        Settle.until(() -> main.findViewById(R.id.rv_services) != null);
        child(main.findViewById(R.id.rv_services), "常用发票").performClick();
        ActivityController<InvoiceActivity_> screen = Robolectric.buildActivity(InvoiceActivity_.class, Screens.next(main)).setup();
        InvoiceActivity list = screen.get();
        // Three rows at first, the default mark on the first title.
        Settle.until(() -> titles(list).equals("张伟|默认|北京星途科技有限公司|"));

        shadowOf(list).clickMenuItem(R.id.menu_add_invoice);
        ActivityController<AddEditInvoiceActivity_> add = editor(list);
        // Marks the new title as default before saving it.
        add.get().findViewById(R.id.defaultLayout).performClick();
        save(add.get(), "上海云帆贸易有限公司");
        Settle.until(() -> ShadowToast.showedToast("发票创建成功"));
        backToList(add, screen);
        // The new title is appended last and takes the default mark; the first title loses its
        // mark.
        Settle.until(() -> titles(list).equals("张伟|北京星途科技有限公司|上海云帆贸易有限公司|默认|"));

        ListView rows = list.findViewById(R.id.listView);
        // Row 1 opens the editor filled with that row's title.
        rows.performItemClick(null, 1, 1);
        ActivityController<AddEditInvoiceActivity_> edit = editor(list);
        assertEquals("北京星途科技有限公司", ((EditText) edit.get().findViewById(R.id.titleEdit)).getText().toString());
        save(edit.get(), "北京星途科技股份有限公司");
        Settle.until(() -> ShadowToast.showedToast("更新成功"));
        backToList(edit, screen);
        // The edited title keeps its place, still before the third row.
        Settle.until(() -> titles(list).contains("北京星途科技股份有限公司|上海"));

        // The long-click listener is called directly on row 0, which asks for the delete in a
        // dialog.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        Settle.until(() -> dialog(list) != null);
        dialog(list).findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        // After the delete the list holds the other two titles, the default still on the last.
        Settle.until(() -> ShadowToast.showedToast("删除成功") && titles(list).equals("北京星途科技股份有限公司|上海云帆贸易有限公司|默认|"));
    }

    /**
     * Returns the decor view of the first material dialog fragment whose dialog exists, or null
     * while none is shown; the wait above polls on that.
     */
    private static View dialog(InvoiceActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.rey.material.app.DialogFragment && ((com.rey.material.app.DialogFragment) f).getDialog() != null) {
                return ((com.rey.material.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void anEmptyTitleIsRefused() {
        SignIn.member();
        AddEditInvoiceActivity add = Robolectric.buildActivity(AddEditInvoiceActivity_.class).setup().get();
        // A title of a single space is refused like an empty one.
        save(add, " ");
        Settle.until(() -> ShadowToast.showedToast("发票抬头不能为空"));
        // The refused save starts no screen.
        assertEquals(null, shadowOf(add).peekNextStartedActivity());
    }
}
