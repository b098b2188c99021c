/*
 * Reads image files into reduced bitmaps, corrects their EXIF rotation and writes JPEG copies
 * under a size limit. compressImageBySize chains the other methods in order. decodeBitmapFromFile
 * first loads a downsampled bitmap, which is then scaled to at most 1280 px on its longer side.
 * getBitmapDegree and rotateBitmapByDegree then turn it upright, and the JPEG quality steps down
 * until the limit is met or the floor is reached. Each intermediate bitmap is recycled as soon as
 * its replacement exists.
 */
package com.zaltarix.zaltarix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.zaltarix.zaltarix.ApplicationZaltarix_;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** The image, scaled down by a power of two to about the given size; null when unreadable. */
    public static Bitmap decodeBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decode reads only the bounds and allocates no pixels. For an unreadable file the
        // sizes come back as -1, the loop below does not run, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        // sample doubles while one more halving still leaves both sides at or above the target.
        // For a 4000x3000 image and 1280x1280: 2000x1500 passes, 1000x750 fails, so sample is 2. A
        // target side of 0 or less keeps sample at 1.
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The rotation the image's EXIF orientation asks for: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source object itself. Recycling only when a new bitmap was
        // made keeps the returned bitmap usable.
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /**
     * A JPEG copy of the image (upright, at most 1280 px on its longer side) whose size is at most
     * maxKb where the quality allows; null when the image cannot be read or written.
     */
    public static File compressImageBySize(String path, int maxKb) {
        Bitmap bitmap = decodeBitmapFromFile(path, 1280, 1280);
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Power-of-two sampling can leave the image above 1280; in the 2000x1500 case, this step
        // makes it 1280x960.
        if (longer > 1280) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * 1280f / longer)), Math.max(1, Math.round(bitmap.getHeight() * 1280f / longer)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        // The rotation is read from the file, because the decoded bitmap carries no EXIF data.
        int degree = getBitmapDegree(path);
        if (degree != 0) bitmap = rotateBitmapByDegree(bitmap, degree);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80 and so on down to 10, which is at most nine encodes. If the image is
        // still over maxKb at 10, it is written anyway.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        // The output name comes only from the source file's name, so /a/IMG_1.png becomes
        // compress_IMG_1.png.jpg in the cache folder. An earlier copy with that name is replaced.
        File file = new File(ApplicationZaltarix_.getInstance().getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
