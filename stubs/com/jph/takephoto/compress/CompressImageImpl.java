// Stand-in for TakePhoto CompressImageImpl: JPEG-compresses each image to at most maxSize bytes (sides capped at 1200 px)
// on a background thread and reports on the main thread.
package com.jph.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * On a background thread, each image gets a compress path. If the image already fits maxSize and
 * no side exceeds 1200 px, that path is the original. Otherwise the image is halved until its
 * longer side is at most 1200 px, then written as a JPEG in the cache folder, with quality lowered
 * by 5 from 100 down to 10 until it fits. The listener hears once, on the main thread: success, or
 * the message of the first failure.
 */
public class CompressImageImpl implements CompressImage {
    private static final int MAX_PIXEL = 1200;
    private final Context context;
    private final CompressConfig config;
    private final ArrayList<TImage> images;
    private final CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                for (TImage image : images) image.setCompressPath(compressFile(image.getOriginalPath()));
                main.post(() -> listener.onCompressSuccess(images));
            } catch (Exception e) {
                main.post(() -> listener.onCompressFailed(images, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private String compressFile(String path) throws Exception {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PIXEL) sample *= 2;
        if (sample == 1 && source.length() <= config.getMaxSize()) return path;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IllegalArgumentException("cannot decode " + path);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 5;
        } while (bytes.size() > config.getMaxSize() && quality > 5);
        bitmap.recycle();
        File dir = new File(context.getCacheDir(), "takephoto_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        File out = new File(dir, System.nanoTime() + "_" + source.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }
}
