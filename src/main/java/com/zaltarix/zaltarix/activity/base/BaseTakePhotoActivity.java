/*
 * Starts the camera or a content picker for a result, gathers what comes back into TImage entries
 * and runs them through the TakePhoto compressor to the subclass's takeSuccess. A capture writes
 * into a fresh app file shared through FileProvider, while picked content URIs are first copied
 * into app files so compression works on file paths. captureFile and pickLimit carry state from
 * the launch to onActivityResult, so each result depends on its launch method having run first.
 */
package com.zaltarix.zaltarix.activity.base;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.OpenFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes a photo with the camera or picks pictures from the gallery, compresses them and hands
 * them to takeSuccess.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity {
    /**
     * Request codes that tell the two results apart in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 0x3101;
    private static final int REQUEST_PICK = 0x3102;

    private File captureFile;
    private int pickLimit;

    /** The taken or picked pictures, each with its compressed copy. */
    public abstract void takeSuccess(TResult result);

    public void pickFromCapture() {
        try {
            captureFile = FileUtils.createImageFile("photo_", this);
            // The camera app writes into this content URI; the write flag grants it permission to
            // do so.
            Uri uri = FileProvider.getUriForFile(this, OpenFileUtils.AUTHORITY, captureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            // Any failure, such as no camera app or the file not being created, ends in a toast.
            toast("无法打开相机");
        }
    }

    /** Picks at most limit pictures. */
    public void pickMultiple(int limit) {
        // A limit of zero or less starts nothing and leaves pickLimit unchanged.
        if (limit <= 0) return;
        pickLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            toast("无法打开相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK)) return;
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                images.add(TImage.of(captureFile.getPath(), TImage.FromType.CAMERA));
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Stops at pickLimit: with a limit of 3 and 5 picked items, only the first 3
                    // are copied.
                    for (int i = 0; i < clip.getItemCount() && images.size() < pickLimit; i++) images.add(copy(clip.getItemAt(i).getUri()));
                } else if (data.getData() != null) {
                    // A single pick arrives as the intent's data instead of ClipData.
                    images.add(copy(data.getData()));
                }
            }
        } catch (Exception e) {
            // One failed copy drops the whole batch.
            toast(e);
            return;
        }
        // Nothing is compressed when the picker returned no items.
        if (images.isEmpty()) return;
        // Uses the default compression config; success hands the compressed list to takeSuccess,
        // failure shows the message.
        CompressImageImpl.of(this, new CompressConfig.Builder().create(), images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> compressed) {
                takeSuccess(TResult.of(compressed));
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> failed, String msg) {
                toast(msg);
            }
        }).compress();
    }

    /** A picked picture, copied into a file of this app. */
    private TImage copy(Uri uri) throws Exception {
        File file = FileUtils.createImageFile("pick_", this);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return TImage.of(file.getPath(), TImage.FromType.OTHER);
    }
}
