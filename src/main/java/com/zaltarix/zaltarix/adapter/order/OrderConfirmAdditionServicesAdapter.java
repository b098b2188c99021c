/*
 * Shows the additions of all groups in one flat RecyclerView list in group order. The group list
 * is also kept so that ticking an option can untick the others in its group. toggle() changes the
 * is_default_option flags on the shared entities, redraws every row and then calls the listener.
 * setTags is a static helper for any row that has a tag RecyclerView.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The addition services of an order being confirmed, one row per option. Options of one group
 * exclude each other; ticking or unticking one asks for a new price.
 */
public class OrderConfirmAdditionServicesAdapter extends CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> {

    public interface ItemClickListener {
        /**
         * Called after every change to the ticks, once the rows have been redrawn.
         */
        void onItemClick();

        /** True when the option must stay bought; the listener has told the user why. */
        boolean onMustPurchaseJwy(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition);
    }

    /**
     * Holds the same addition objects as the flat list, which is what lets toggle() find an
     * option's group.
     */
    private final List<StoreAdditionServicesGroupEntity.ResultEntity> groups;
    private final ItemClickListener listener;

    public OrderConfirmAdditionServicesAdapter(Context context, List<StoreAdditionServicesGroupEntity.ResultEntity> groups, ItemClickListener listener) {
        // flatten is static because it runs before the fields are assigned.
        super(context, R.layout.item_addition_service, flatten(groups));
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * groups must be non-null; a group with null additions adds no rows. For example, groups [a1,
     * a2], [null], [c1] give the rows a1, a2, c1.
     */
    private static List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> flatten(List<StoreAdditionServicesGroupEntity.ResultEntity> groups) {
        List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> all = new ArrayList<>();
        for (StoreAdditionServicesGroupEntity.ResultEntity group : groups) {
            if (group.getAdditions() != null) all.addAll(group.getAdditions());
        }
        return all;
    }

    @Override
    protected void convert(ViewHolder holder, StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition, int position) {
        holder.setText(R.id.name_tv, addition.getItem_name())
                .setText(R.id.price_per_day_tv, addition.getPricePerDayDesc())
                .setText(R.id.icon_tv, addition.getMark())
                .setVisible(R.id.icon_tv, addition.getMark() != null && !addition.getMark().isEmpty())
                .setImageResource(R.id.check_iv, addition.isIs_default_option() ? R.drawable.green_checked : R.drawable.uncheck)
                .setOnClickListener(R.id.name_tv, v -> new AlertDialog.Builder(mContext).setTitle(addition.getItem_name())
                        .setMessage(addition.getItem_desc()).setPositiveButton("确定", null).show())
                .setOnClickListener(R.id.check_iv, v -> toggle(addition));
        setTags(mContext, holder.getView(R.id.tags_rv), addition.getTags());
    }

    private void toggle(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition) {
        // Unticking: if the listener vetoes it, nothing changes and onItemClick is not called.
        if (addition.isIs_default_option()) {
            if (listener.onMustPurchaseJwy(addition)) return;
            addition.setIs_default_option(false);
        } else {
            // Ticking: every option in any group holding this addition is unticked first, so with
            // a1 ticked, a tap on a2 leaves only a2 ticked. contains() goes by equals().
            for (StoreAdditionServicesGroupEntity.ResultEntity group : groups) {
                if (group.getAdditions() != null && group.getAdditions().contains(addition)) {
                    for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity other : group.getAdditions()) {
                        other.setIs_default_option(false);
                    }
                }
            }
            addition.setIs_default_option(true);
        }
        // Every row is redrawn because unticking a group's other options changes rows besides the
        // tapped one.
        notifyDataSetChanged();
        listener.onItemClick();
    }

    /** Shows the tags of an addition or insurance in a row of small labels; hidden when there are none. */
    public static void setTags(Context context, RecyclerView recyclerView, List<String> tags) {
        // With no tags the RecyclerView is hidden and keeps whatever adapter it had.
        if (ListUtils.isEmpty(tags)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on each call, so a rebound row drops its
        // earlier tags.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.item_addition_tag, tags) {
            @Override
            protected void convert(ViewHolder holder, String tag, int position) {
                holder.setText(R.id.tag_tv, tag);
            }
        });
    }
}
