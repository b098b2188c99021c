/*
 * Two path slots back the two image views. A tap on either view records which slot is being
 * filled, and the source dialog picks camera or gallery. takeSuccess then stores the picture's
 * path in that slot and previews it. onClickSubmit requires both slots and uploads front then
 * back, and RealNameAuthEntranceActivity moves to the steps screen on the RESULT_OK set here.
 */
package com.zaltarix.zaltarix.activity.realnameauth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseTakePhotoActivity;
import com.zaltarix.zaltarix.activity.base.TakePhotoTypeDialogFragment;
import com.zaltarix.zaltarix.model.IdCardCheckBean;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.io.File;

/** Takes or picks the two sides of the ID card and uploads them; a successful upload returns RESULT_OK. */
public class RealNameAuthUploadCredentialsActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {
    /**
     * Index 0 is the ID card front and 1 the back, matching slots.
     */
    private final String[] paths = new String[2];
    private ImageView[] slots;
    private int slot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_upload_credentials);
        initToolbar();
        slots = new ImageView[]{findViewById(R.id.id_card_front_iv), findViewById(R.id.id_card_back_iv)};
    }

    public void onClickSlot(View view) {
        // Any view other than the back image counts as the front.
        slot = view.getId() == R.id.id_card_back_iv ? 1 : 0;
        new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "takePhoto");
    }

    @Override
    public void onTakePhotoType(TImage.FromType fromType) {
        // The gallery is limited to one picture, since each slot holds one.
        if (fromType == TImage.FromType.CAMERA) pickFromCapture();
        else pickMultiple(1);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first returned image is used. slot still holds the value from the last tap,
        // which is why it is set before the dialog opens.
        TImage image = result.getImages().get(0);
        paths[slot] = image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath();
        slots[slot].setImageURI(Uri.fromFile(new File(paths[slot])));
    }

    public void onClickSubmit(View view) {
        if (paths[0] == null || paths[1] == null) {
            toast("请上传身份证人像面和国徽面照片");
            return;
        }
        IdentityService_.getInstance_(this).uploadCertificationValidation(this, paths[0], paths[1])
                .subscribe(new BaseRx2Observer<IdCardCheckBean>(this, true) {
                    @Override
                    public void onNext(IdCardCheckBean bean) {
                        toast("身份证已上传");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
    }
}
