package com.zaltarix.zaltarix.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.ApplicationZaltarix_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableTransformer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** The app's file places (all in its own storage) and file transfer helpers. */
public class FileUtils {
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    /** Longest side, in kB, of images compressed before upload. */
    public static final int COMPRESS_KB = 512;

    private static Context app() {
        return ApplicationZaltarix_.getInstance();
    }

    private static String dir(String name) {
        File base = app().getExternalFilesDir(null);
        File dir = new File(base != null ? base : app().getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Folder of downloaded PDFs (and other documents), ending with a separator. */
    public static String getPdfPath() {
        return dir("pdf");
    }

    /** Folder of downloaded app updates, ending with a separator. */
    public static String getApkPath() {
        return dir("apk");
    }

    /** The one file the camera writes a new avatar to; every call names the same file. */
    public static File getTempAvatarFile(Context context) {
        File base = context.getExternalCacheDir();
        return new File(base != null ? base : context.getCacheDir(), "avatar_temp.jpg");
    }

    public static File createImageFile(String prefix, Context context) throws IOException {
        File base = context.getExternalCacheDir();
        return File.createTempFile(prefix, ".jpg", base != null ? base : context.getCacheDir());
    }

    /** Appends the text to the operation log file. */
    public static synchronized void writeToFile(String text) {
        try (FileWriter writer = new FileWriter(new File(app().getFilesDir(), "operation_log.txt"), true)) {
            writer.write(text);
        } catch (IOException e) {
            LogUtils.i(e.getMessage());
        }
    }

    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    /** Saves each downloaded body as a new PDF file and emits its path, on the main thread. */
    public static ObservableTransformer<ResponseBody, String> pdfDownloadTransformer() {
        return upstream -> upstream.map(body -> {
            String path = getPdfPath() + System.currentTimeMillis() + ".pdf";
            if (!writeResponseBodyToDisk(body, path)) throw new IOException("Cannot save " + path);
            return path;
        }).compose(RxUtils.rx2IOMainTransformer());
    }

    /** One part per image under the given name: the compressed copy when asked and present, else the original. */
    public static MultipartBody.Part[] generateMultipartBodies(List<TImage> images, String name, boolean compressed) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (images != null) {
            for (TImage image : images) {
                String path = compressed && !TextUtils.isEmpty(image.getCompressPath()) ? image.getCompressPath() : image.getOriginalPath();
                if (TextUtils.isEmpty(path)) continue;
                File file = new File(path);
                parts.add(MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(JPEG, file)));
            }
        }
        return parts.toArray(new MultipartBody.Part[0]);
    }

    /** The image compressed (BitmapUtils) as a part under the given name; null for no or an unreadable image. */
    public static MultipartBody.Part generateCompressImageBody(String path, String name) {
        if (TextUtils.isEmpty(path)) return null;
        File file = BitmapUtils.compressImageBySize(path, COMPRESS_KB);
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(JPEG, file));
    }

    /** The file path of a gallery content or file URI, or null. */
    public static String getPathFromGallery(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        return dataColumn(context, uri, null, null);
    }

    /** The file path of a document, media or file URI (as the system picker returns them), or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = id.split(":");
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return dataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    return dataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        return getPathFromGallery(context, uri);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return null;
    }
}
