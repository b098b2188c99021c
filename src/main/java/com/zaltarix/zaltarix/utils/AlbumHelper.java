package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zaltarix.zaltarix.model.ImageBucket;
import com.zaltarix.zaltarix.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures (the media store), grouped by album, newest first. They are read once
 * and kept, so the picker's selection (which compares items by identity) stays valid.
 */
public class AlbumHelper {
    private static AlbumHelper instance;
    private Context context;
    private List<ImageBucket> buckets;

    public static synchronized AlbumHelper getInstance() {
        if (instance == null) instance = new AlbumHelper();
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** The albums read before, or read now when refresh is true or nothing was read yet. */
    public synchronized List<ImageBucket> getBuckets(boolean refresh) {
        if (buckets == null || refresh) buckets = load();
        return buckets;
    }

    private List<ImageBucket> load() {
        Map<String, ImageBucket> byId = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                ImageBucket bucket = byId.get(cursor.getString(1));
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.imageList = new ArrayList<>();
                    byId.put(cursor.getString(1), bucket);
                }
                ImageItem item = new ImageItem();
                item.imagePath = path;
                bucket.imageList.add(item);
            }
        }
        return new ArrayList<>(byId.values());
    }
}
