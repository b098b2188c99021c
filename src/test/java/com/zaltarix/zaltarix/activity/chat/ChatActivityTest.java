/*
 * Signs in, opens store 101's detail screen through the app link, taps its service view and builds
 * the ChatActivity that the tap starts. It then checks the chat's title and empty message list,
 * and that sending the typed text adds it as the first message and clears the input.
 */
package com.zaltarix.zaltarix.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Screens;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.SignIn;
import com.zaltarix.zaltarix.activity.store.StoreDetailActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A store's online chat: the IM sign-in with the member's IM account, then a message sent shows in the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Shared by the class; SignIn and the store link both talk to this Backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Screens.backend();
    }

    @Test
    public void aStoresChatOpensEmptyAndShowsTheMessageSent() {
        // member() returns only once the user is stored, so the store screen opens signed in.
        SignIn.member();
        StoreDetailActivity_ store = Screens.link("StoreDetailActivity?store_id=101");
        Settle.until(() -> store.findViewById(R.id.server).isShown());
        store.findViewById(R.id.server).performClick();
        Intent[] opened = {null};
        // Loops because the store screen may start other activities first. Each intent that is not
        // the chat is consumed and dropped, and the one-element array lets the lambda hand back
        // the one that matched.
        Settle.until(() -> (opened[0] = shadowOf(store).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(ChatActivity.class.getName()));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened[0]).setup().get();
        assertEquals("北京朝阳门店客服", ((TextView) chat.findViewById(R.id.chat_title_tv)).getText().toString());
        LinearLayout messages = chat.findViewById(R.id.chat_messages_ll);
        // No messages exist before the first send.
        assertEquals(0, messages.getChildCount());

        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("请问明早八点可以取车吗？");
        chat.findViewById(R.id.chat_send_btn).performClick();
        // Checked right after the click with no settle, so the message must appear synchronously
        // as child 0.
        assertEquals("请问明早八点可以取车吗？", ((TextView) messages.getChildAt(0)).getText().toString());
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input_et)).getText().toString());
    }
}
