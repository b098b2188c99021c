/*
 * Shows and edits the user's contact details. On creation it binds the layout, sets up the toolbar
 * and loads personal info from PersonalCenterService_ into four views. A submit handler sends the
 * edited email and emergency contact back through EditProfileService_. The phone number is shown
 * but never submitted, and tapping it only shows a notice.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityContactBinding;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.EditProfileService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

public class ContactActivity extends BaseActivity {
    private ActivityContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData, because the onNext callback writes into its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);

        initToolbar();
        initData();
    }

    private void initData() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter value) {
                PersonalCenter.ResultEntity result = value.getResult();
                // A response without a result leaves the fields as inflated instead of failing.
                if (result == null) return;
                binding.phoneTv.setText(result.getMobile());
                binding.emailEt.setText(result.getEmail());
                binding.emergencyContactsEt.setText(result.getEmergency_contacts());
                binding.emergencyMobileEt.setText(result.getEmergency_mobile());
            }
        });
    }

    /**
     * Values are sent as typed, without trimming or checks. The View parameter matches the
     * signature Android uses for click handlers declared in layout XML.
     */
    public void onContactSubmit(View view) {
        String email = binding.emailEt.getText().toString();
        String contact = binding.emergencyContactsEt.getText().toString();
        String contactMobile = binding.emergencyMobileEt.getText().toString();

        EditProfileService_.getInstance_(this).editContact(this, email, contact, contactMobile).subscribe(new BaseRx2Observer<EditProfile>() {
            @Override
            public void onNext(EditProfile editProfile) {
                // A toast appears only when the response carries a result; otherwise nothing is
                // shown.
                if(editProfile.getResult()!=null){
                    ContactActivity.this.toast(editProfile.getResult().getMsg());
                }
            }
        });
    }

    public void onClickContactPhone(View view) {
        // The phone number can't be edited here, so this only shows a fixed notice asking the user
        // to contact customer service.
        toast("手机号暂时不支持修改，如需修改请联系客服");
    }
}
