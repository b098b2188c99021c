// Stand-in for a Tencent IM SDK conversation (see TIMManager): sent messages are kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    private final List<TIMMessage> msgs = new ArrayList<>();

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /** Stores the message; nobody answers, as no IM server is reachable. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msgs.add(msg);
        callback.onSuccess(msg);
    }

    /** Up to count stored messages older than lastMsg (or the newest when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> out = new ArrayList<>();
        int i = lastMsg == null ? msgs.size() : msgs.indexOf(lastMsg);
        while (--i >= 0 && out.size() < count) out.add(msgs.get(i));
        callback.onSuccess(out);
    }

    public int getMessageCount() {
        return msgs.size();
    }
}
