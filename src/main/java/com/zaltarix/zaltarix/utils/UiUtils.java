/*
 * Builds a horizontal tag strip for a vehicle type. The RecyclerView is hidden when ListUtils
 * reports the tags empty; otherwise it gets a horizontal LinearLayoutManager and an anonymous
 * adapter that builds each label view in code and binds the tag name by position. The adapter
 * reads the caller's list directly, not a copy.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.model.VehicleTagValuesEntity;

import java.util.List;

public class UiUtils {
    /**
     * Parsed once and shared by the label text and its outline.
     */
    private static final int TAG_COLOR = Color.parseColor("#FF2491EE");

    /** Shows a car type's tags in one row of small outlined labels; no tags hides the row. */
    public static void initCarTagRecyclerView(Context context, RecyclerView recyclerView, final List<VehicleTagValuesEntity> tags) {
        // Visibility is set before the early return, so a row reused for a type with no tags is
        // hidden again.
        recyclerView.setVisibility(ListUtils.isEmpty(tags) ? android.view.View.GONE : android.view.View.VISIBLE);
        if (ListUtils.isEmpty(tags)) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // One value serves as side padding, as the gap to the next label and, halved, as
                // the corner radius; if dip2px(4) returns 8, the radius is 4px.
                int p = DisplayUtils.dip2px(4);
                tv.setPadding(p, 0, p, 0);
                tv.setTextSize(10);
                tv.setTextColor(TAG_COLOR);
                GradientDrawable border = new GradientDrawable();
                // A stroke width of 1 is raw pixels, not dp, so the outline stays one pixel thick
                // on every screen.
                border.setStroke(1, TAG_COLOR);
                border.setCornerRadius(p / 2f);
                tv.setBackground(border);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = p;
                tv.setLayoutParams(lp);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(tags.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }
        });
    }
}
