package com.zaltarix.zaltarix.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Told when BitmapCache has loaded the image for a view. */
public interface ImageLoadCallback {
    void onImageLoaded(ImageView imageView, Bitmap bitmap, String url);
}
