/*
 * Confirms a finished phone-number change by showing the new number from the "mobile" extra, and
 * closes when the finish button is tapped. The static startActivity is the way in, since it puts
 * that extra under the key onCreate reads.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityChangeMobileSuccessBinding;

/**
 * 更新手机号成功
 */
public class ChangeMobileSuccessActivity extends BaseActivity {

    ActivityChangeMobileSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile_success);

        initToolbar();

        String mobile = getIntent().getStringExtra("mobile");
        // If the extra is missing, String.format prints "null" in place of the number.
        binding.tvSuccess.setText(String.format("您的示例出行登录账号已更换为：%s", mobile));
    }

    public void onClickFinish(View view) {
        finish();
    }


    public static void startActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, ChangeMobileSuccessActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }
}
