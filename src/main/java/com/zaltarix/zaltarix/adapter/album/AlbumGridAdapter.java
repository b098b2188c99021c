/*
 * Builds grid cells from the shared item and selection lists: each getView reuses or inflates a
 * cell, loads the picture through a per-adapter BitmapCache, marks the toggle and chosen button
 * from the selection, and forwards toggle taps to the listener.
 */
package com.zaltarix.zaltarix.adapter.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.feedback.FeedbackActivity;
import com.zaltarix.zaltarix.model.ImageItem;
import com.zaltarix.zaltarix.utils.BitmapCache;

import java.util.List;

/**
 * The album's pictures in a grid; a picture in the selection list shows its "chosen" mark. The
 * selection itself is changed by the OnItemCheckListener.
 */
public class AlbumGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageItem> items;
    /**
     * Held, not copied, so the caller's changes to the selection show on the next getView.
     */
    private final List<ImageItem> selected;
    private final BitmapCache cache = new BitmapCache();
    private OnItemCheckListener listener;

    public AlbumGridAdapter(Context context, List<ImageItem> items, List<ImageItem> selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        if (FeedbackActivity.C == null) {
            // What BitmapCache shows for a picture it cannot decode: a grey tile.
            FeedbackActivity.C = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            FeedbackActivity.C.eraseColor(0xffe5e5e5);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their views, so every field below is reset for this position.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_album_grid, parent, false);
        ImageView image = view.findViewById(R.id.image);
        ToggleButton toggle = view.findViewById(R.id.toggle);
        Button chosen = view.findViewById(R.id.choosed);
        ImageItem item = items.get(position);
        // The tag is set before loading starts so the callback can compare it with the url it
        // loaded.
        image.setTag(item.imagePath);
        cache.displayImage(image, null, item.imagePath, (imageView, bitmap, url) -> {
            // A recycled cell may show another picture by now.
            if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
        });
        // Set from the selection each time, so a recycled cell never keeps an old check.
        boolean isSelected = selected.contains(item);
        toggle.setChecked(isSelected);
        chosen.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A ToggleButton flips its state before the click listener runs, so isChecked() passes the
        // new state; the listener has to update the selection and the chosen button itself, as
        // this adapter only redraws them in getView.
        toggle.setOnClickListener(v -> {
            if (listener != null) listener.onItemCheck(toggle, position, toggle.isChecked(), chosen);
        });
        return view;
    }
}
