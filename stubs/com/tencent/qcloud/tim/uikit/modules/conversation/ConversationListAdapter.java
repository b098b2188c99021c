// Stand-in for the TUIKit conversation list adapter (TUIKit not available here): one text row per conversation, showing its title.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IConversationAdapter {
    private List<ConversationInfo> data = new ArrayList<>();
    ConversationListLayout layout;

    @Override
    public void setDataProvider(ConversationProvider provider) {
        data = provider.getDataSource();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row here is a padded TextView showing only the peer id as title, unlike TUIKit,
        // whose conversation rows also show an avatar, the last message, its time and an unread
        // count.
        TextView row = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = data.get(position);
        ((TextView) holder.itemView).setText(info.getTitle());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (layout != null && layout.listener != null && pos != RecyclerView.NO_POSITION) {
                layout.listener.onItemClick(v, pos, data.get(pos));
            }
        });
    }
}
