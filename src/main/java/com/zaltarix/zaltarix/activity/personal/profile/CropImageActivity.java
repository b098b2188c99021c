/*
 * Lets the user crop a photo, passed by path in the PARAM_PATH extra, to a circle and upload it as
 * the avatar. After the views are bound, the image is decoded at reduced size, rotated upright and
 * shown. The save menu item writes the crop to a JPEG file and starts an upload through
 * AvatarService. Its outcome comes back later as an Avatar event, which closes the progress dialog
 * and either finishes the screen or reports the error.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import com.isseiaoki.simplecropview.CropImageView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.service.AvatarService;
import com.zaltarix.zaltarix.utils.BitmapUtils;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_crop_image)
public class CropImageActivity extends BaseActivity {

    @ViewById
    CropImageView cropImageView;
    String photoPath;

    @Bean
    AvatarService avatarService;

    @AfterViews
    void afterViews() {
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        init();
    }

    private void init() {
        photoPath = getIntent().getStringExtra("PARAM_PATH");
        File file = new File(photoPath);

        // A missing file shows a retry toast and closes the screen before any decoding happens.
        if(!file.exists()) {
            ToastUtils.showShort("请稍后再试");
            finish();
            return;
        }
        cropImageView.measure(-1, -2);
        // Decoding is bounded by half of DisplayUtils' width and height values; for example, 1080
        // and 1920 give 540 and 960.
        int width = DisplayUtils.getWidthPx() / 2;
        int height = DisplayUtils.getHeightPx() / 2;
        Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(photoPath, width, height);

        int bitmapDegree = BitmapUtils.getBitmapDegree(photoPath);
        // Rotation is applied only when the degree reported for the file is nonzero.
        if(bitmapDegree != 0)
            bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, bitmapDegree);

        cropImageView.setImageBitmap(bitmap);
    }

    private void save() {
        showProgressDialog();
        // The crop always goes to the same avatar.jpg in the app's external pictures directory, so
        // each save overwrites the previous one.
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/avatar.jpg";
        FileOutputStream outputStream = null;
        boolean saveSuccess;
        try {
            outputStream = new FileOutputStream(path);
            // Quality 10 out of 100 gives heavy compression. Any exception here, including one
            // from getCroppedBitmap, counts as a failed save.
            saveSuccess = cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            saveSuccess = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // On success the progress dialog stays up until the Avatar event arrives. On failure it is
        // dismissed here, since no upload was started.
        if (saveSuccess) {
            //上传头像
            addSubscription(avatarService.getOrUpdateAvatar(path));
        }else{
            ToastUtils.showShort("上传失败，请稍后再试");
            dismissProgressDialog();
        }
    }

    /**
     * Runs on the main thread for each posted Avatar event. On success the event's error_msg text
     * is used as the confirmation toast; on failure a default message is shown unless error_msg is
     * non-blank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar event) {
        dismissProgressDialog();
        if(event.isSuccess()){
            ToastUtils.showShort(event.getError_msg());
            finish();
        }else{
            String msg = "上传失败";
            if(StringUtils.isNotBlank(event.getError_msg())){
                msg = event.getError_msg();
            }
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            save();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
