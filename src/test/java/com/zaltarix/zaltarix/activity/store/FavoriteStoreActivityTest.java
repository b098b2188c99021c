/*
 * Walks a signed-in member through the favourite stores screen: empty at first, a store added
 * through district search, then removed by a long press and a confirm dialog. The backend records
 * the mark_store and delete_mark_store calls, which are checked for store 102 and mark m102.
 * dialog finds the open rey material DialogFragment through the fragment manager, because the
 * confirm dialog's views are not in the activity's view tree.
 */
package com.zaltarix.zaltarix.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.BookingScreens;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** A member's favourite stores: one added through the store search shows in the list; a long press removes it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void closeScreens() throws Exception {
        BookingScreens.closeAll();
    }

    @Test
    public void aStoreFoundByDistrictBecomesAFavouriteUntilALongPressRemovesIt() throws Exception {
        Activity home = BookingScreens.home();
        SignIn.member();
        home.startActivity(new Intent(home, FavoriteStoreActivity_.class));
        Activity favourites = BookingScreens.next(home);
        // 暂无收藏的门店 is the empty-list text, proving the member starts with no favourites.
        Settle.until(() -> BookingScreens.shows(favourites, "暂无收藏的门店"));

        favourites.findViewById(R.id.add).performClick();
        Activity stores = BookingScreens.next(favourites);
        Settle.until(() -> BookingScreens.shows(stores, "顺义区"));
        BookingScreens.click(stores, "顺义区");
        Settle.until(() -> BookingScreens.shows(stores, "北京首都机场门店"));
        BookingScreens.click(stores, "北京首都机场门店");
        // Picking a store returns to a favourites screen started by the search, with the toast
        // 收藏门店成功 and a mark_store request for store 102.
        FragmentActivity updated = BookingScreens.next(stores);
        assertEquals("收藏门店成功", ShadowToast.getTextOfLatestToast());
        Settle.until(() -> BookingScreens.shows(updated, "北京首都机场门店"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("members/mark_store.json") && "102".equals(r.param("store_id"))));

        ListView list = updated.findViewById(R.id.listView);
        // The long-click listener is called directly for row 0, the only favourite, instead of
        // simulating a touch.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Settle.until(() -> dialog(updated) != null);
        // Confirming with the dialog's positive action sends the removal, after which the
        // empty-list text comes back.
        dialog(updated).findViewById(Dialog.ACTION_POSITIVE).performClick();
        Settle.until(() -> BookingScreens.shows(updated, "暂无收藏的门店"));
        // The removal is sent to delete_mark_store with mark_id m102.
        assertEquals("m102", Screens.last(backend, "members/delete_mark_store.json").param("mark_id"));
    }

    /**
     * Returns the decor view of the first DialogFragment whose dialog exists, or null while none
     * is shown, which lets Settle.until poll it.
     */
    private static View dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        return null;
    }
}
