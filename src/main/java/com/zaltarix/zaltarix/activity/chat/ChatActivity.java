/*
 * Runs a one-to-one IM chat on TIMManager. onCreate looks up the C2C conversation for the chat_id
 * extra, loads up to PAGE stored messages and appends them as rows. send wraps the typed text in a
 * text message and appends it once the SDK reports it sent. addMessage is the one path by which
 * rows reach the list, for both loaded and sent messages. Each call of it scrolls to the bottom.
 * The conversation field is set in onCreate, and send uses it afterwards.
 */
package com.zaltarix.zaltarix.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.util.List;

/**
 * A chat with one IM user (a store's service account): the messages kept for the conversation,
 * oldest first, and a box to send a text. Opened by TUIUtils once the IM login holds.
 */
public class ChatActivity extends BaseChatActivity {
    /**
     * Intent extra keys read in onCreate: the peer's IM id and the name shown in the title.
     */
    static final String CHAT_ID = "chat_id";
    static final String CHAT_NAME = "chat_name";
    /** How many stored messages are shown. */
    static final int PAGE = 50;

    private TIMConversation conversation;
    private LinearLayout messagesLl;
    private ScrollView scrollView;
    private EditText inputEt;

    /**
     * Callers pass an Activity context, because no new-task flag is added to the intent.
     */
    public static void startActivity(Context context, String chatId, String chatName) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(CHAT_ID, chatId).putExtra(CHAT_NAME, chatName));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String chatId = getIntent().getStringExtra(CHAT_ID);
        // An empty or missing name falls back to the id as the title.
        String chatName = getIntent().getStringExtra(CHAT_NAME);
        ((TextView) findViewById(R.id.chat_title_tv)).setText(TextUtils.isEmpty(chatName) ? chatId : chatName);
        messagesLl = findViewById(R.id.chat_messages_ll);
        scrollView = findViewById(R.id.chat_sv);
        inputEt = findViewById(R.id.chat_input_et);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> send());
        // The conversation is keyed by the peer's id, and send reuses the same object.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
        // Asks for up to PAGE (50) stored messages, with null as the starting message. The
        // callback comes later, after the views above are bound.
        conversation.getLocalMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort("加载消息失败");
            }

            // Walking the list from its end appends the oldest message first. With [m3, m2, m1],
            // the loop runs i = 2, 1, 0 and adds m1, m2, m3, so the newest sits at the bottom.
            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // They come newest first.
                for (int i = messages.size() - 1; i >= 0; i--) addMessage(messages.get(i));
            }
        });
    }

    /**
     * Blank or whitespace-only input sends nothing. The field is cleared only after the SDK
     * confirms the send, so a failed send keeps the text for another try.
     */
    private void send() {
        String text = inputEt.getText().toString().trim();
        if (text.isEmpty()) return;
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                inputEt.setText("");
                addMessage(sent);
            }
        });
    }

    /** One row per message, the user's own on the right. */
    private void addMessage(TIMMessage message) {
        // Joins the text of every text element. Each image element adds a placeholder, and other
        // element types add nothing, so a message holding only other types gives an empty row.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) text.append(((TIMTextElem) elem).getText());
            else if (elem.getType() == TIMElemType.Image) text.append("[图片]");
        }
        TextView row = new TextView(this);
        // This is 10 dp of padding converted to pixels; at density 3 it is 30 px.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.END);
        row.setText(text);
        messagesLl.addView(row);
        // Posting waits until the new row is laid out, so the scroll reaches the real bottom.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
