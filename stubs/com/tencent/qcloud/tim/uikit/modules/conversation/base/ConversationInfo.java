// Stand-in for a TUIKit conversation row (TUIKit not available here): one conversation of the in-memory IM.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;

    public ConversationInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The peer id: the in-memory IM has no profiles to name it. */
    public String getTitle() {
        return id;
    }
}
