/*
 * Keeps a copied list of picked images and a maximum cell count. getItem and getItemViewType treat
 * positions below the list size as photos and any later position as the add cell. There are two
 * kinds of view: a TextView for the add cell and a SimpleDraweeView for a photo. getView reuses a
 * recycled view only when it is of the kind that is needed.
 */
package com.zaltarix.zaltarix.widget.album;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.utils.DisplayUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked photos, followed by an "add" cell while fewer than the maximum are picked.
 */
@EBean
public class AlbumSelectImageAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private final List<TImage> images = new ArrayList<>();
    private int maxImageCount = 1;

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
        notifyDataSetChanged();
    }

    public void replaceAll(List<TImage> list) {
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One cell more than the photos, capped at the maximum. Example: a maximum of 3 with 2
        // photos gives 3 cells, the last being the add cell; with 3 photos it gives 3 cells and no
        // add cell.
        return Math.min(images.size() + 1, maxImageCount);
    }

    @Override
    public TImage getItem(int position) {
        // Null marks the add cell, and getView uses it to pick the cell kind.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types so that the list recycles add cells and photo cells separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < images.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell is a fixed 80dp square.
        int size = DisplayUtils.dip2px(80);
        TImage image = getItem(position);
        if (image == null) {
            TextView add = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            add.setLayoutParams(new AbsListView.LayoutParams(size, size));
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xfff5f5f5);
            add.setTextColor(0xff999999);
            add.setTextSize(30);
            add.setText("+");
            return add;
        }
        SimpleDraweeView view = convertView instanceof SimpleDraweeView ? (SimpleDraweeView) convertView : new SimpleDraweeView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // Prefers the compressed file and falls back to the original when no compressed path is
        // set.
        String path = TextUtils.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
        view.setImageURI(path == null ? null : Uri.fromFile(new File(path)));
        return view;
    }
}
