// Stand-in for the TUIKit conversation data source (TUIKit not available here).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> data;

    ConversationProvider(List<ConversationInfo> data) {
        this.data = data;
    }

    public List<ConversationInfo> getDataSource() {
        return data;
    }
}
