/*
 * Loads bitmaps from a file path or URL string on a background thread and keeps them in a map of
 * soft references keyed by that string, so a repeat request can be served at once while memory
 * allows. displayImage checks the map first; otherwise it blanks the view and starts a thread that
 * decodes the image, stores it through putBitmap and hands the result to the callback on the
 * handler's thread. decodeSampled reads a file twice, first for its size and then downsampled.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zaltarix.zaltarix.activity.personal.feedback.FeedbackActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {

    /**
     * Bound to the looper of the thread that constructs this object; results from loader threads
     * are posted here.
     */
    public Handler handler = new Handler();
    public final String tag = getClass().getSimpleName();

    /**
     * Soft references let the collector reclaim cached bitmaps under memory pressure; access is
     * synchronized on the map because loader threads write to it.
     */
    private HashMap<String, SoftReference<Bitmap>> bitmapRefs =
            new HashMap<String, SoftReference<Bitmap>>();

    public Bitmap decodeSampled(String path) throws IOException {

        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);

        // The bounds pass consumes this stream, so a fresh one is opened for the real decode.
        in.close();

        //calculate the scale
        int scale = 0;

        // Finds the smallest shift that brings both sides to 256 or less; a 1000x600 image stops
        // at scale 2 (250x150), giving inSampleSize 4.
        while ((options.outWidth >> scale > 256 || options.outHeight >> scale > 256)) {

            scale++;
        }

        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) java.lang.Math.pow(2.0d, scale);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }


    public void displayImage(final ImageView imageView, String filePath, final String url, final ImageLoadCallback callback) {

        if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(url)) {

            return;
        }

        final boolean useFile;
        final String key;
        if (!TextUtils.isEmpty(filePath)) {

            useFile = true;
            key = filePath;
        } else if (!TextUtils.isEmpty(url)) {

            useFile = false;
            key = url;
        } else {

            return;
        }


        final SoftReference<Bitmap> ref;
        synchronized (bitmapRefs) {
            ref = bitmapRefs.get(key);
        }
        if (ref != null) {

            final Bitmap bitmap = ref.get();

            if (bitmap != null) {

                if (callback != null) {

                    callback.onImageLoaded(imageView, bitmap, url);
                }

                imageView.setImageBitmap(bitmap);
                return;
            }

        }


        // Clears any previous image while the load runs; the loaded bitmap reaches the caller only
        // through the callback.
        imageView.setImageBitmap(null);

        new Thread() {

            Bitmap result;

            @Override
            public void run() {

                try {

                    if (useFile) {

                        result = BitmapFactory.decodeFile(filePath);
                        if (result == null) {

                            result = decodeSampled(url);
                        }

                    } else {
                        result = decodeSampled(url);

                    }


                } catch (Exception e) {

                }

                // putBitmap ignores a null result, so a failed load is not cached and the next
                // call for the same key tries again.
                putBitmap(key, result);

                if (result == null) {

                    result = FeedbackActivity.C;
                }



                if (callback != null) {

                    // Runs the callback on the handler's thread rather than on this loader thread.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            callback.onImageLoaded(imageView, result, url);
                        }
                    });
                }
            }
        }.start();

    }


    public void putBitmap(String url, Bitmap bitmap) {

        if (TextUtils.isEmpty(url) || bitmap == null) {

            return;
        }


        synchronized (bitmapRefs) {
            bitmapRefs.put(url, new SoftReference<Bitmap>(bitmap));
        }
    }

}
