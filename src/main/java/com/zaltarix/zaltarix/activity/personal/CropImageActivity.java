/*
 * Lets the user crop a chosen image to a circle and upload it as the avatar. setupCropView runs
 * once the views are bound and loads the file named by the PARAM_PATH extra, scaled down and
 * rotated. The done menu item writes the crop to avatar.jpg in the app's pictures directory and
 * hands that path to uploader. The result arrives as an Avatar in onEventMainThread, which hides
 * the progress that cropAndUpload showed and closes the screen on success.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import org.apache.commons.lang.StringUtils;
import com.isseiaoki.simplecropview.CropImageView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.service.AvatarService;
import com.zaltarix.zaltarix.utils.BitmapUtil;
import com.zaltarix.zaltarix.utils.ImageRotateUtil;
import com.zaltarix.zaltarix.utils.ScreenUtil;
import com.zaltarix.zaltarix.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {

    CropImageView cropImageView;

    String imagePath;

    void setupCropView() {
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        loadImage();
    }

    AvatarService uploader;

    private void loadImage () {
        imagePath = getIntent().getStringExtra("PARAM_PATH");
        File imagefile = new File(imagePath);
        // If the file is gone, a retry-later toast is shown and the screen closes without loading
        // anything into the crop view.
        if (!imagefile.exists()) {
            ToastUtil.show("请稍后再试");
            finish();
        } else {
            cropImageView.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int maxWidth = ScreenUtil.getScreenWidth();
            int maxHeight = ScreenUtil.getScreenHeight();

            // The decode bounds are half the screen in each dimension, so a 1080x1920 screen gives
            // 540x960 and the bitmap stays small.
            maxWidth = maxWidth / 2;
            maxHeight = maxHeight / 2;
            Bitmap bitmap = BitmapUtil.decodeBitmap(imagePath, maxWidth, maxHeight);
            // The bitmap is rotated by the degree read for this file before display, and zero
            // leaves it as decoded.
            int rotateDegree = ImageRotateUtil.getRotateDegree(imagePath);
            if (rotateDegree != 0) {
                bitmap = ImageRotateUtil.rotateBitmap(bitmap, rotateDegree);
            }
            cropImageView.setImageBitmap(bitmap);
        }
    }

    private void cropAndUpload() {
        showProgress();
        // The file name is fixed, so each crop overwrites the previous one.
        String cropPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/avatar.jpg";
        FileOutputStream fos = null;
        boolean ok = false;
        try {
            fos = new FileOutputStream(cropPath);
            // Quality 10 is on Bitmap's 0–100 JPEG scale. ok stays false if opening or compressing
            // throws, and the stream is closed in finally either way.
            ok = cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 10, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only a successful write starts the upload, and progress then stays visible until
        // onEventMainThread hides it.
        if (ok) {
            uploader.uploadAvatar(cropPath);
        } else {
            ToastUtil.show("上传失败，请稍后再试");
            hideProgress();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            cropAndUpload();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Avatar avatar) {
        hideProgress();

        if (avatar.isSuccess()) {
            ToastUtil.show(avatar.getError_msg());
            finish();
        } else {
            // Falls back to a generic failure message when the response carries no error text.
            ToastUtil.show(StringUtils.isNotEmpty(avatar.getError_msg()) ? avatar.getError_msg() : "上传失败");
        }
    }

}
