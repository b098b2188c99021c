package com.zaltarix.zaltarix.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.service.EditProfileService_;
import com.zaltarix.zaltarix.service.IdentityService;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

/**
 * Completes the member's real-name information (name and ID number) in place. When the server
 * accepts it, the dialog closes and onDone runs, so the caller can go on with what it was doing.
 */
public class RealNameQuickDialog extends Dialog {

    public RealNameQuickDialog(AppCompatActivity activity, View.OnClickListener onDone, IdentityService.ZhimaAuthType type) {
        super(activity, R.style.comDialogStyle);
        setContentView(R.layout.dialog_real_name_quick);
        EditText nameEt = findViewById(R.id.name_et);
        EditText idNumberEt = findViewById(R.id.id_number_et);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.submit).setOnClickListener(v -> {
            String name = nameEt.getText().toString().trim();
            String idNumber = idNumberEt.getText().toString().trim();
            if (StringUtils.isBlank(name) || StringUtils.isBlank(idNumber)) {
                ToastUtils.showShort("请填写姓名和身份证号");
                return;
            }
            // Records which screen asked for the authentication, as the other real-name paths do.
            IdentityService_.getInstance_(activity).saveZhimaAuthType(type);
            EditProfileService_.getInstance_(activity).editContact(activity, name, idNumber, null, null, null)
                    .subscribe(new BaseRx2Observer<EditProfile>(activity, true) {
                        @Override
                        public void onNext(EditProfile editProfile) {
                            if (!editProfile.isSuccess()) {
                                if (editProfile.getResult() != null) ToastUtils.showShort(editProfile.getResult().getMsg());
                                return;
                            }
                            dismiss();
                            if (onDone != null) onDone.onClick(v);
                        }
                    });
        });
    }
}
