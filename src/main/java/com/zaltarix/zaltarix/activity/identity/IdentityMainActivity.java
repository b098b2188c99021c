/*
 * Collects the documents a member needs to rent a car. The ID card goes through a separate upload
 * screen. The driving licence has its two page photos uploaded first, so the server's reading can
 * fill the form, and is then checked and submitted. onCreate reads the two intent flags to choose
 * which sections show, and loads the member's stored data to mark the ID card and prefill the
 * licence fields. Photo picking runs from onClickSlot through the chooser dialog to takeSuccess,
 * with the slot field carrying which page is being filled. Submission needs the ID card (unless
 * only the licence is asked for) and then a successful photo upload.
 */
package com.zaltarix.zaltarix.activity.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseTakePhotoActivity;
import com.zaltarix.zaltarix.activity.base.SelectDriverClassBottomSheetDialog;
import com.zaltarix.zaltarix.activity.base.TakePhotoTypeDialogFragment;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthUploadCredentialsActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.LicenseAuthBean;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;

import java.io.File;

/**
 * The documents needed to take a car: the ID card (its upload screen) and the driving licence
 * (photos of both pages, then the licence data checked and sent). "onlyLicenseAuth" shows the
 * licence alone; "ARG_SHOW_DRIVING_LICENSE_VALIDATE" adds it after the ID card, which otherwise
 * stands alone.
 */
public class IdentityMainActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {
    /**
     * Request code that ties the result of the ID card upload screen back to onActivityResult.
     */
    private static final int REQUEST_ID_CARD = 1;

    /**
     * idDone mirrors the server's upload state or a successful ID card result; licenceUploaded
     * turns true only once the photo upload call answers, and it gates submission.
     */
    private boolean onlyLicense, withLicence, idDone, licenceUploaded;
    /**
     * Chosen photo files for the licence front page (index 0) and second page (index 1); each
     * stays null until that page is picked.
     */
    private final String[] paths = new String[2];
    private ImageView[] slots;
    /**
     * Index of the page being picked; onClickSlot sets it before the chooser opens and takeSuccess
     * reads it later.
     */
    private int slot;
    private TextView idStatusTv, classTv;
    private EditText licenceEt, archivesEt, firstEt, startEt, endEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_main);
        initToolbar();
        onlyLicense = getIntent().getBooleanExtra("onlyLicenseAuth", false);
        // onlyLicense implies the licence section: with onlyLicenseAuth true, the ID card section
        // hides and the licence section shows even without the second flag.
        withLicence = onlyLicense || getIntent().getBooleanExtra("ARG_SHOW_DRIVING_LICENSE_VALIDATE", false);
        findViewById(R.id.id_card_lly).setVisibility(onlyLicense ? View.GONE : View.VISIBLE);
        findViewById(R.id.licence_lly).setVisibility(withLicence ? View.VISIBLE : View.GONE);
        slots = new ImageView[]{findViewById(R.id.licence_main_iv), findViewById(R.id.licence_vice_iv)};
        idStatusTv = findViewById(R.id.id_card_status_tv);
        classTv = findViewById(R.id.driving_class_tv);
        licenceEt = findViewById(R.id.driver_license_et);
        archivesEt = findViewById(R.id.archives_number_et);
        firstEt = findViewById(R.id.first_get_et);
        startEt = findViewById(R.id.license_start_et);
        endEt = findViewById(R.id.license_end_et);
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                PersonalCenter.ResultEntity result = personalCenter.getResult();
                if (result == null) return;
                // A missing real-name record counts as not uploaded, so the ID card row stays
                // tappable.
                setIdDone(result.getReal_name() != null && result.getReal_name().isUpload_images_finished());
                licenceEt.setText(result.getDriver_lience());
                firstEt.setText(result.getDriving_license_first_get_at());
                startEt.setText(result.getDriving_license_start_at());
                endEt.setText(result.getDriver_license_end_at());
            }
        });
    }

    private void setIdDone(boolean done) {
        idDone = done;
        idStatusTv.setText(done ? "已上传" : "去上传");
    }

    public void onClickIdCard(View view) {
        // Once the ID card is marked done, tapping the row does nothing.
        if (!idDone) startActivityForResult(new Intent(this, RealNameAuthUploadCredentialsActivity.class), REQUEST_ID_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the state as it was.
        if (requestCode != REQUEST_ID_CARD || resultCode != RESULT_OK) return;
        setIdDone(true);
        // When only the ID card was asked for, the screen has nothing more to do after it.
        if (!withLicence) finish();
    }

    public void onClickSlot(View view) {
        // Any view other than the second page's image maps to slot 0; tapping licence_vice_iv sets
        // 1, so the next photo lands in paths[1] and slots[1].
        slot = view.getId() == R.id.licence_vice_iv ? 1 : 0;
        new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "takePhoto");
    }

    @Override
    public void onTakePhotoType(TImage.FromType fromType) {
        // Gallery picks are limited to one image, which matches the single get(0) in takeSuccess.
        if (fromType == TImage.FromType.CAMERA) pickFromCapture();
        else pickMultiple(1);
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImages().get(0);
        // Prefers the compressed file and falls back to the original when no compressed path was
        // produced.
        paths[slot] = image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath();
        slots[slot].setImageURI(Uri.fromFile(new File(paths[slot])));
    }

    /** Uploads both pages; what the server reads from them fills the fields for the member to check. */
    public void onClickUploadLicence(View view) {
        // Both pages must be chosen before anything is sent.
        if (paths[0] == null || paths[1] == null) {
            toast("请上传驾驶证正页和副页照片");
            return;
        }
        IdentityService_.getInstance_(this).uploadLicense(this, paths[0], paths[1])
                .subscribe(new BaseRx2Observer<LicenseAuthBean>(this, true) {
                    @Override
                    public void onNext(LicenseAuthBean bean) {
                        // Set before the result is read, so even a response without data unlocks
                        // submission.
                        licenceUploaded = true;
                        LicenseAuthBean.ResultEntity r = bean.getResult();
                        if (r != null) {
                            fill(licenceEt, r.getDriver_license());
                            fill(classTv, r.getDriving_class());
                            fill(archivesEt, r.getArchives_number());
                            fill(firstEt, r.getDriving_license_first_get_at());
                            fill(startEt, r.getDriving_license_start_at());
                            fill(endEt, r.getDriver_license_end_at());
                        }
                        toast("驾驶证已上传，请核对驾照信息");
                    }
                });
    }

    private static void fill(TextView view, String value) {
        // A blank recognised value leaves the field as typed or as prefilled from the profile,
        // instead of wiping it.
        if (StringUtils.isNotBlank(value)) view.setText(value);
    }

    public void onClickDrivingClass(View view) {
        SelectDriverClassBottomSheetDialog dialog = new SelectDriverClassBottomSheetDialog(this);
        dialog.setOnSubmitListener(driverClass -> {
            // Dismissing the dialog without a choice keeps the current class.
            if (driverClass != null) classTv.setText(driverClass);
        });
        dialog.show();
    }

    public void onClickSubmitLicence(View view) {
        // The ID card check comes first, and it is skipped when only the licence was requested.
        if (!onlyLicense && !idDone) {
            toast("请先上传身份证");
            return;
        }
        if (!licenceUploaded) {
            toast("请先上传驾驶证照片");
            return;
        }
        LicenseAuthBean.ResultEntity licence = new LicenseAuthBean.ResultEntity();
        // Values are trimmed, so fields holding only spaces fail the checks below.
        licence.setDriver_license(licenceEt.getText().toString().trim());
        licence.setDriving_class(classTv.getText().toString().trim());
        licence.setArchives_number(archivesEt.getText().toString().trim());
        licence.setDriving_license_first_get_at(firstEt.getText().toString().trim());
        licence.setDriving_license_start_at(startEt.getText().toString().trim());
        licence.setDriver_license_end_at(endEt.getText().toString().trim());
        String error = checkLicence(licence);
        if (error != null) {
            toast(error);
            return;
        }
        LicenseAuthBean bean = new LicenseAuthBean();
        bean.setResult(licence);
        IdentityService_.getInstance_(this).editLicense(this, bean).subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
            @Override
            public void onNext(BaseEntity entity) {
                toast("驾照信息已提交");
                finish();
            }
        });
    }

    /** The message that refuses the licence data (a field left empty), or null when it may be sent. */
    static String checkLicence(LicenseAuthBean.ResultEntity licence) {
        // Fields are checked in form order and the first empty one decides the message; for
        // example, an empty licence number hides a missing class.
        if (StringUtils.isBlank(licence.getDriver_license())) return "请输入驾驶证号";
        if (StringUtils.isBlank(licence.getDriving_class())) return "请选择准驾车型";
        if (StringUtils.isBlank(licence.getArchives_number())) return "请输入档案编号";
        // The three dates share one message.
        if (StringUtils.isBlank(licence.getDriving_license_first_get_at(), licence.getDriving_license_start_at(),
                licence.getDriver_license_end_at())) return "请填写驾照日期";
        return null;
    }
}
