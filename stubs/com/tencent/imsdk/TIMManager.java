// Stand-in for the Tencent IM SDK (its native library and server are not available here): an in-memory IM per logged-in user that starts with no conversations.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Fails with 6017 (invalid parameters) when the user id or signature is empty. */
    public synchronized void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callback.onError(6017, "user id and signature are required");
            return;
        }
        loginUser = identifier;
        callback.onSuccess();
    }

    public synchronized void logout(TIMCallBack callback) {
        loginUser = null;
        callback.onSuccess();
    }

    /** The conversation with peer of the logged-in user, created empty on first use. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> convs = store.computeIfAbsent(loginUser, k -> new LinkedHashMap<>());
        return convs.computeIfAbsent(peer, TIMConversation::new);
    }

    public synchronized List<TIMConversation> getConversationList() {
        Map<String, TIMConversation> convs = store.get(loginUser);
        return convs == null ? new ArrayList<>() : new ArrayList<>(convs.values());
    }
}
