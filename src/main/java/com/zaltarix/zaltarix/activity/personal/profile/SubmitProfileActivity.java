/*
 * The field to edit arrives as the type extra and the old value as value. For type 2 the ID type
 * travels as idCode and idName and picks both the title and the number rule. onClickSubmit runs
 * check, then sends only the edited field, plus idCode for type 2, through EditProfileService and
 * handles the reply in onEdited. check, isIdNumber and isIdCardNumber use no instance state, so
 * they can be called without the screen.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.event.IdTypeEvent;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.service.EditProfileService_;
import com.zaltarix.zaltarix.utils.StringUtils;

/**
 * Edits one profile field: the name (type 0), the email (type 1) or the ID number of the chosen ID
 * type (type 2, 身份证 unless the caller picked another). The value is checked before it is sent.
 */
public class SubmitProfileActivity extends BaseActivity {
    /**
     * Indexed by type, except that type 2 shows idName instead of its entry here.
     */
    private static final String[] TITLES = {"姓名", "邮箱", "证件号"};

    private int type;
    private String idCode = "0";
    private String idName = "身份证";
    private EditText valueEt;

    public static Intent getIntent(Context context, int type, String value) {
        return new Intent(context, SubmitProfileActivity.class).putExtra("type", type).putExtra("value", value);
    }

    public static Intent getIntent(Context context, int type, String value, IdTypeEvent idType) {
        Intent intent = getIntent(context, type, value);
        // A null idType keeps the defaults, code "0" with 身份证.
        if (idType != null) intent.putExtra("idCode", idType.getIdCode()).putExtra("idName", idType.getIdName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_profile);
        initToolbar();
        type = getIntent().getIntExtra("type", 0);
        // getIntent writes both ID extras together, so checking idCode alone decides whether both
        // defaults are replaced.
        if (getIntent().hasExtra("idCode")) {
            idCode = getIntent().getStringExtra("idCode");
            idName = getIntent().getStringExtra("idName");
        }
        // The type is clamped into 0..2 for the lookup: -1 reads 姓名 and 5 reads 证件号.
        String title = type == 2 ? idName : TITLES[Math.min(Math.max(type, 0), 2)];
        setActionBarTitle("修改" + title);
        ((TextView) findViewById(R.id.label_tv)).setText(title);
        valueEt = findViewById(R.id.value_et);
        valueEt.setHint("请输入" + title);
        if (type == 1) valueEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        valueEt.setText(getIntent().getStringExtra("value"));
    }

    public void onClickSubmit(View view) {
        String value = valueEt.getText().toString().trim();
        String error = check(type, idCode, value);
        if (error != null) {
            toast(error);
            return;
        }
        showProgressDialog();
        // Each of the first three arguments is non-null only for its own type: an email edit (type
        // 1) sends null, the email, null, and null as idCode.
        addSubscription(EditProfileService_.getInstance_(this).edit(type == 0 ? value : null, type == 1 ? value : null,
                type == 2 ? value : null, type == 2 ? idCode : null, null, null, null, null, null, null, this::onEdited));
    }

    private void onEdited(EditProfile editProfile) {
        dismissProgressDialog();
        if (editProfile.isSuccess()) {
            toast("保存成功");
            finish();
        } else {
            toast(editProfile.getError_msg());
        }
    }

    /** The message that refuses the value, or null when it may be sent. */
    static String check(int type, String idCode, String value) {
        // A blank value is refused first, and any type other than 0 or 1 gets the ID number
        // message.
        if (StringUtils.isBlank(value)) return type == 0 ? "姓名不能为空" : type == 1 ? "邮箱不能为空" : "证件号不能为空";
        if (type == 1 && !StringUtils.isEmail(value)) return "邮箱格式不正确";
        if (type == 2 && !isIdNumber(idCode, value)) return "证件号格式不正确";
        return null;
    }

    /** 身份证 ("0"): 18 characters with a valid check digit; 护照 ("1"): 5 to 17 letters or digits; 回乡证 ("2"): H or M and 8 to 10 digits. */
    public static boolean isIdNumber(String idCode, String number) {
        if (number == null) return false;
        if ("1".equals(idCode)) return number.matches("[A-Za-z0-9]{5,17}");
        if ("2".equals(idCode)) return number.matches("[HMhm]\\d{8,10}");
        // Any other code, including "0" and null, falls to the ID card rule.
        return isIdCardNumber(number);
    }

    /** A mainland ID card number: 17 digits and a check character (GB 11643). */
    public static boolean isIdCardNumber(String number) {
        if (number == null || !number.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (number.charAt(i) - '0') * weights[i];
        // The weighted sum of the 17 digits mod 11 picks the check character. Seventeen 1s sum to
        // the weights' total of 100, and 100 % 11 = 1, so the 18th must be '0'. A trailing x is
        // compared as X.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }
}
