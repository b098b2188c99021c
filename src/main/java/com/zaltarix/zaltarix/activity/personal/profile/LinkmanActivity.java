/*
 * Reads the profile passed as the personalCenter extra to prefill the contact name and mobile. On
 * submit it checks both and saves them through editAuthContact, closing the screen only in onNext.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;

/** The emergency contact (linkman): name and mobile, prefilled from the profile the caller hands over. */
public class LinkmanActivity extends BaseActivity {
    private EditText nameEt, mobileEt;

    /**
     * The profile travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void startActivity(Context context, PersonalCenter personalCenter) {
        context.startActivity(new Intent(context, LinkmanActivity.class).putExtra("personalCenter", personalCenter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkman);
        initToolbar();
        nameEt = findViewById(R.id.linkman_name_et);
        mobileEt = findViewById(R.id.linkman_mobile_et);
        PersonalCenter personalCenter = (PersonalCenter) getIntent().getSerializableExtra("personalCenter");
        // Without the extra or its result, both fields start empty.
        if (personalCenter != null && personalCenter.getResult() != null) {
            nameEt.setText(personalCenter.getResult().getEmergency_contacts());
            mobileEt.setText(personalCenter.getResult().getEmergency_mobile());
        }
    }

    public void onClickSubmit(View view) {
        // Both values are trimmed first, so surrounding spaces neither fail the checks nor get
        // saved.
        String name = nameEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            toast("紧急联系人姓名不能为空");
            return;
        }
        // Accepts exactly 11 digits with a leading 1: 12345678901 passes, while 2345678901 and
        // 1234567890a fail.
        if (!mobile.matches("1\\d{10}")) {
            toast("请输入正确的11位手机号");
            return;
        }
        IdentityService_.getInstance_(this).editAuthContact(this, name, mobile)
                .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        toast("保存成功");
                        finish();
                    }
                });
    }
}
