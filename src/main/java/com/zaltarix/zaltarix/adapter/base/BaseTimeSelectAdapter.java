/*
 * Flattens the calendar into one list of sections, each either a header or a day cell, and lets a
 * seven-column GridLayoutManager give headers the full row. Binding colours each day by whether it
 * is enabled and highlights the single selected position; only enabled days get a click listener,
 * and select() moves the highlight and reports the day's store and date entries.
 */
package com.zaltarix.zaltarix.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;

import java.util.Calendar;
import java.util.List;

/**
 * The appointment calendar: seven cells a row (Sunday first), a full-width header for each month.
 * Tapping a bookable day marks it and hands its slots to the listener.
 */
public class BaseTimeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DAY = 1;
    private final List<BaseTimeSelectSection> data;
    private final OnSelectListener listener;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;

    public BaseTimeSelectAdapter(List<BaseTimeSelectSection> data, OnSelectListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Installed when attached, replacing any layout manager the RecyclerView had.
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header spans all 7 columns and a day one, so a header always starts a new row:
                // a header followed by 10 days gives a header row, then rows of 7 and 3 cells.
                return getItemViewType(position) == TYPE_HEADER ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader ? TYPE_HEADER : TYPE_DAY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Sizes are in dp: at density 2.0 the header padding is 20 px and a day cell 100 px high.
        float density = context.getResources().getDisplayMetrics().density;
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(context);
            header.setTextColor(0xff333333);
            header.setTextSize(16);
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new DayHolder(context, (int) (50 * density));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseTimeSelectSection section = data.get(position);
        if (section.isHeader) {
            ((TextView) holder.itemView).setText(section.header);
            return;
        }
        DayHolder h = (DayHolder) holder;
        // A cell without t is drawn empty, with no background and no click listener, still taking
        // one of the seven columns.
        if (section.t == null) {
            h.day.setText("");
            h.desc.setText("");
            h.itemView.setBackgroundColor(0);
            h.itemView.setOnClickListener(null);
            return;
        }
        h.day.setText(String.valueOf(section.t.getCalendar().get(Calendar.DAY_OF_MONTH)));
        h.desc.setText(section.t.getDesc());
        // Disabled days show grey text and stay unclickable.
        int color = section.t.isEnable() ? 0xff333333 : 0xffb4b4b4;
        h.day.setTextColor(color);
        h.desc.setTextColor(color);
        // Rebinding clears the highlight on any recycled cell that is not the selected position.
        h.itemView.setBackgroundColor(position == selectedPosition ? 0xfffbcf02 : 0);
        // The position is read at tap time, not captured here, so it stays right if items move
        // after binding.
        h.itemView.setOnClickListener(section.t.isEnable() ? v -> select(h.getAdapterPosition()) : null);
    }

    private void select(int position) {
        // NO_POSITION arrives when the holder's item was removed or the layout is pending.
        if (position == RecyclerView.NO_POSITION) return;
        int old = selectedPosition;
        selectedPosition = position;
        // Both the old and new cells are rebound to move the highlight: with 9 selected, tapping
        // 12 redraws 9 without colour and 12 yellow.
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
        // Tapping the selected day again reports its entries again.
        if (listener != null) listener.onSelect(data.get(position).t.getStoreAndDateEntities());
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView desc;

        DayHolder(Context context, int height) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            day = new TextView(context);
            day.setTextSize(15);
            desc = new TextView(context);
            desc.setTextSize(10);
            layout.addView(day);
            layout.addView(desc);
        }
    }

    public interface OnSelectListener {
        void onSelect(List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities);
    }
}
