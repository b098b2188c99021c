/*
 * Shows the signed-in member's profile, reloading it from PersonalCenterService on every resume,
 * and sends each tapped row to the screen or dialog that edits it. The avatar is changed through a
 * chooser dialog that leads to the camera (behind a camera-permission screen) or the gallery;
 * either result is handed to CropImageActivity_ as a file path. The new avatar comes back as an
 * Avatar event. An ID type picked in IdTypeDialog comes back as an IdTypeEvent. The last loaded
 * profile is kept in mPersonalCenter; the ID rows check it before allowing edits, and the
 * driving-licence and linkman screens receive it.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeTransition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SlideBackActivity;
import com.zaltarix.zaltarix.event.IdTypeEvent;
import com.zaltarix.zaltarix.model.Avatar;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;
import com.rey.material.app.Dialog;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_edit_profile)
public class EditProfileActivity extends SlideBackActivity {

    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    PermissionsChecker permissionsChecker;

    /**
     * Filled from a string resource and used as the shared-element transition name, both for the
     * avatar on entry and for the name view when the editors are launched.
     */
    @StringRes
    String sharedElement1;
    /**
     * Stays "" when the activity is started without the extra, for example through
     * startActivity(Context), and then afterViews sets up no image or transition.
     */
    @Extra
    String avatarUrl = "";

    @ViewById
    RelativeLayout avatarLayout;
    @ViewById
    SimpleDraweeView avatar;
    @ViewById
    TextView name;
    @ViewById
    TextView email;
    @ViewById
    TextView phone;
    @ViewById
    TextView id_type_tv, id_title_tv;
    @ViewById
    TextView identity;
    @ViewById
    TextView driving_licence_tv;
    @ViewById
    TextView linkman_tv;

    /**
     * Null until the first getPersonalInfo response arrives, so taps that read it before then have
     * to cope with null.
     */
    PersonalCenter mPersonalCenter;
    /**
     * Null until the user picks a type in IdTypeDialog; identityLayout passes it on as it is.
     */
    IdTypeEvent mIdTypeEvent;

    /**
     * Runs once the views are bound. It shows the avatar passed by the caller straight away,
     * before the profile request returns, so the shared-element animation has an image to animate.
     */
    @AfterViews
    void afterViews() {
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatar.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(StringUtils.isNotBlank(avatarUrl)));
            avatar.setImageURI(avatarUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setTransitionName(avatar, sharedElement1);
                // On entry the image scales from CENTER_CROP to FIT_CENTER, and on return it
                // scales back the other way, so it matches the cropped thumbnail on the previous
                // screen.
                getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER));
                getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP));
            }
        }
    }

    /**
     * Fetches the profile on every resume, not only on create, so that changes made in the submit,
     * crop, driving-licence or linkman screens show up on return. The progress dialog opened here
     * is closed in updateData.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog();
        addSubscription(personalCenterService.getPersonalInfo(response -> updateData(response)));
    }

    /**
     * Builds the avatar source chooser. Each option dismisses the dialog after starting its flow.
     */
    @Click
    void avatarLayout() {
        final Dialog dialog = new Dialog(this, R.style.SimpleDialogLight);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_avatar, null);
        view.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.CAMERA};
                // Without the camera permission, the permission screen is opened with request code
                // 14, and onActivityResult starts the camera from there.
                if (permissionsChecker.lacksPermissions(permissions)) {
                    PermissionsActivity.startActivityForResult(activity, 14, "[相机]", permissions);
                } else {
                    selectAvatarFromCamera();
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAvatarFromGallery();
                dialog.dismiss();
            }
        });
        dialog.title("选择头像")
                .contentView(view)
                .cancelable(true)
                .show();
    }

    /**
     * The camera app writes the photo into the temp avatar file instead of returning a bitmap.
     * Result 11 then reads that same file. Nothing happens if no camera app is installed or no
     * temp file can be made.
     */
    private void selectAvatarFromCamera() {
        Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoPickerIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = FileUtils.getTempAvatarFile(this);
            if (photoFile != null) {
                // From API 21 on, a content URI is built through the FileProvider authority, so
                // the camera app can write the file. Older versions get a plain file URI.
                Uri photoURI = Build.VERSION.SDK_INT > 20 ? FileProvider.getUriForFile(this, "com.zaltarix.zaltarix.fileprovider", photoFile) : Uri.fromFile(photoFile);
                photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(photoPickerIntent, 11);
            }
        }
    }

    @SuppressLint("InlinedApi")
    private void selectAvatarFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pictrue"), 12);
    }

    /**
     * When an Avatar event reports success and carries a result, the new URL replaces the shown
     * image. Failed or empty events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar event) {
        if (event.isSuccess() && event.getResult() != null) {
            setAvatar(event.getResult().getAvatar_url());
        }
    }

    /**
     * trimToEmpty turns a null URL into "". The image is drawn as a circle only when the URL has
     * non-blank text.
     */
    private void setAvatar(String url) {
        url = StringUtils.trimToEmpty(url);
        avatar.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(StringUtils.isNotBlank(url)));
        avatar.setImageURI(url);
    }

    /**
     * Sorts results by request code: 14 is the permission screen, 11 is the camera and 12 is the
     * gallery. The camera and gallery cases both end by opening the crop screen with a PARAM_PATH
     * extra.
     */
    @SuppressLint("InlinedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 from the permission screen starts the camera.
        if (resultCode == 0 && requestCode == 14) {
            selectAvatarFromCamera();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            String path = null;
            // The path is rebuilt from the same temp file the camera wrote to. If that file cannot
            // be made, PARAM_PATH is null.
            File file = FileUtils.getTempAvatarFile(this);
            if (file != null) {
                path = file.getAbsolutePath();
            }
            Intent intent = new Intent(this, CropImageActivity_.class);
            intent.putExtra("PARAM_PATH", path);
            startActivity(intent);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            String path = null;
            // Before KitKat, the gallery URI goes straight to getPathFromGallery. From KitKat on,
            // it is first resolved to a file path, then turned back into a file URI. A blank path
            // leaves path null, and the crop screen is still opened.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                path = FileUtils.getPathFromGallery(this, data.getData());
            } else {
                String tempPath = FileUtils.getPath(this, data.getData());
                if (StringUtils.isNotBlank(tempPath)) {
                    Uri uri = Uri.fromFile(new File(tempPath));
                    path = FileUtils.getPathFromGallery(this, uri);
                }
            }
            Intent intent = new Intent(this, CropImageActivity_.class);
            intent.putExtra("PARAM_PATH", path);
            startActivity(intent);
        }
    }

    /**
     * Callback for getPersonalInfo. The profile is stored only after init has used it, so the rows
     * and mPersonalCenter always come from the same response.
     */
    public void updateData(PersonalCenter response) {
        dismissProgressDialog();
        init(response);
        mPersonalCenter = response;
    }

    /**
     * getResult() is used without a null check, so a response with no result fails here.
     */
    private void init(PersonalCenter response) {
        PersonalCenter.ResultEntity result = response.getResult();
        setAvatar(result.getAvatar_url());
        name.setText(StringUtils.trimToEmpty(result.getMember_name()));
        email.setText(StringUtils.trimToEmpty(result.getEmail()));
        phone.setText(StringUtils.trimToEmpty(result.getEncrypt_phone()));
        // With no ID number on file, both type labels show the default card label and identity
        // keeps its old text. Otherwise the server's type and number are shown.
        if (StringUtils.isBlank(result.getId_number())) {
            id_type_tv.setText("身份证");
            id_title_tv.setText("身份证");
        } else {
            id_type_tv.setText(result.getId_type());
            id_title_tv.setText(result.getId_type());
            identity.setText(StringUtils.trimToEmpty(result.getId_number()));
        }
        // The driving-licence and linkman rows show one of two fixed status labels, based on what
        // the service reports about the response.
        if (personalCenterService.isFinishDrivingLicence(response)) {
            driving_licence_tv.setText("已完善");
        } else {
            driving_licence_tv.setText("待完善");
        }
        if (personalCenterService.isFinishLinkman(response)) {
            linkman_tv.setText("已完善");
        } else {
            linkman_tv.setText("待完善");
        }
    }

    /**
     * Opens the editor in mode 0 with the current name. Appending "" turns the CharSequence into a
     * String.
     */
    @Click
    void nameLayout() {
        Intent intent = SubmitProfileActivity.getIntent(activity, 0, name.getText() + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, name, sharedElement1);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Click
    void emailLayout() {
        // Mode 1 for email. The animation uses the name view as its shared element, as the other
        // editors do.
        Intent intent = SubmitProfileActivity.getIntent(activity, 1, email.getText() + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, name, sharedElement1);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Click
    void phoneLayout() {
        ToastUtils.showShort("手机号暂不支持修改，如需修改请联系400客服");
    }

    @Click
    void id_type_rl() {
        // ID type can be changed only once a profile has loaded and it has no ID number. In every
        // other case a toast is shown.
        if (mPersonalCenter == null || mPersonalCenter.getResult() == null || StringUtils.isNotBlank(mPersonalCenter.getResult().getId_number())) {
            ToastUtils.showShort("证件类型暂不支持修改，如需修改请联系400客服");
        } else {
            IdTypeDialog_.builder().build().show(getSupportFragmentManager(), "IdTypeDialog");
        }
    }

    @Click
    void identityLayout() {
        if (mPersonalCenter == null || mPersonalCenter.getResult() == null || StringUtils.isNotBlank(mPersonalCenter.getResult().getId_number())) {
            ToastUtils.showShort("证件号暂不支持修改，如需修改请联系400客服");
        } else {
            // Mode 2 starts with empty text and the picked ID type, which is null if the user
            // never opened IdTypeDialog.
            Intent intent = SubmitProfileActivity.getIntent(activity, 2, "", mIdTypeEvent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, name, sharedElement1);
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    @Click
    void driving_licence_layout() {
        // Passes the stored profile, which is null if the first request has not returned yet.
        DrivingLicenceActivity.startActivity(activity, mPersonalCenter);
    }

    @Click
    void linkman_layout() {
        LinkmanActivity.startActivity(activity, mPersonalCenter);
    }

    /**
     * Builds, without starting, an intent that carries the avatar URL, so the caller can add its
     * own shared-element options.
     */
    public static Intent getIntent(Context context, String avatarUrl) {
        return EditProfileActivity_.intent(context).avatarUrl(avatarUrl).get();
    }

    public static void startActivity(Context context) {
        EditProfileActivity_.intent(context).start();
    }

    /**
     * Receives the choice from IdTypeDialog. It updates both type labels and keeps the event for
     * the next ID-number edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IdTypeEvent event) {
        mIdTypeEvent = event;
        id_type_tv.setText(event.getIdName());
        id_title_tv.setText(event.getIdName());
    }
}
