/*
 * Runs the phone-number login screen, which has two stages toggled by setGetCode. In the first
 * stage the user types a phone number, accepts the agreements and requests an SMS code. In the
 * second stage six boxes mirror a hidden code field, and the sixth digit triggers login
 * automatically. A WeChat authorisation that arrives through EventBus can switch the screen into a
 * bind mode, where the same SMS flow binds a phone number to that WeChat account. The static
 * starters first try a one-tap login through JiguangUtils and open this screen only when that
 * fails.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding2.view.RxView;
import com.meituan.android.walle.WalleChannelReader;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.PlainTextOrUrlWebAcitivty;
import com.zaltarix.zaltarix.activity.base.ReferrerDialogFragment;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.Constants;
import com.zaltarix.zaltarix.utils.DeviceInfoUtil;
import com.zaltarix.zaltarix.utils.JiguangUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.OsUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    public static final String ARG_PHONE = "ARG_PHONE";
    public static final String LOGIN_CARRIER = "LOGIN_CARRIER";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.code_fl)
    FrameLayout codeFl;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.phone_v)
    View phoneV;
    @BindView(R.id.clear_phone_iv)
    ImageView clearPhoneIv;
    @BindView(R.id.code_tv_1)
    TextView codeTv1;
    @BindView(R.id.code_tv_2)
    TextView codeTv2;
    @BindView(R.id.code_tv_3)
    TextView codeTv3;
    @BindView(R.id.code_tv_4)
    TextView codeTv4;
    @BindView(R.id.code_tv_5)
    TextView codeTv5;
    @BindView(R.id.code_tv_6)
    TextView codeTv6;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.login_wx_tv)
    TextView loginWxTv;
    @BindView(R.id.login_using_password_tv)
    TextView loginUsingPasswordTv;
	@BindView(R.id.submit_btn)
	Button submitBtn;
	@BindView(R.id.tv_referrer_info)
	TextView referrerInfoTv;
	@BindView(R.id.tv_get_referrer)
	TextView referrerGetTv;
	@BindView(R.id.check_rules_iv)
	ImageView checkRulesIv;
	@BindView(R.id.get_sms_code_tv)
	TextView getSmsCodeTv;
    /**
     * Six boxes that display the typed SMS code one character each, filled from codeEt by setCode
     * in onCreate's order.
     */
    private TextView code_tvs[];
    /**
     * True while the code-entry stage is shown; onBackPressed reads it to step back to the phone
     * stage instead of leaving.
     */
    protected boolean isGetCode;
    /**
     * Countdown subscription for the resend label, kept so that returning to the phone stage can
     * stop it.
     */
    private Disposable getSmsCodeDisposable;
    private boolean isNeedLoginCarrier;
	/**
	 * Optional referrer number chosen in the referrer dialog and passed along with both login
	 * calls; it stays null until a referrer is entered.
	 */
	private String referrerPhone;
    public final int LOGIN_TYPE_PHONE = 1;
    public final int LOGIN_TYPE_PHONE_BIND_THREE_PARTY = 2;
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), null);

    /**
     * Chooses which service call login makes, and which title and note the phone stage shows; it
     * becomes the bind type as soon as a WeChat response arrives.
     */
    private int loginType = LOGIN_TYPE_PHONE;
    /**
     * WeChat login result that still needs a phone binding; its token, openid and unionid feed
     * loginByWechatId.
     */
    User user;

    /**
     * A reused instance takes the new phone number and always drops back to the phone stage, which
     * also stops any running countdown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String phone = intent.getStringExtra(ARG_PHONE);
        phoneEt.setText(phone);
        setGetCode(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initToolbar();
        // The tag holds the agreement checkbox state as a Boolean; both the SMS request and the
        // WeChat login refuse to continue while it is false.
        checkRulesIv.setTag(false);
        isNeedLoginCarrier = getIntent().getBooleanExtra(LOGIN_CARRIER, false);
        code_tvs = new TextView[]{codeTv1, codeTv2, codeTv3, codeTv4, codeTv5, codeTv6};
        phoneEt.setText(getIntent().getStringExtra(ARG_PHONE));
        initLoginUsingPasswordTvClick();
        StatService.onEvent(this, "login_page", "跳转到登录页面");  //百度登录统计页面
    }

	/**
	 * Opens the password login screen with the current phone text and carrier flag; once
	 * RxUtils.activityResult emits a result, this screen reports RESULT_OK and closes too.
	 * AutoDispose ends the subscription with the activity lifecycle.
	 */
	private void initLoginUsingPasswordTvClick() {
		RxView.clicks(loginUsingPasswordTv)
				.map(o -> {
					Intent intent = new Intent(LoginActivity.this, LoginUsingPasswordActivity.class);
                    intent.putExtra(ARG_PHONE, phoneEt.getText().toString());
                    intent.putExtra(LOGIN_CARRIER, isNeedLoginCarrier);
					return intent;
				})
				.compose(RxUtils.activityResult(this))
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
				.subscribe(new BaseRx2Observer<ActivityResult>() {
					@Override
					public void onNext(ActivityResult activityResult) {
						setResult(RESULT_OK);
						finish();
					}
				});
	}

    @OnTextChanged(R.id.code_et)
    void onTextChangedCode(CharSequence s) {
        setCode(s);
        // Keeps the hidden field's cursor at the end, so new digits always append and the boxes
        // stay in order.
        codeEt.setSelection(s.length());
    }

    /**
     * Reformats the number as groups of 3, 4 and 4 separated by spaces while the user types, and
     * repositions the cursor after rewriting the text.
     */
    @OnTextChanged(R.id.phone_et)
    void onTextChangedPhone(CharSequence s, int start, int before) {
        if (s == null || s.length() == 0) {
            clearPhoneIv.setVisibility(View.GONE);
            return;
        } else {
            // Eleven digits plus the two inserted spaces give 13 characters, so this fires when a
            // full number has been entered.
            if (s.length() == 13) {
                StatService.onEvent(LoginActivity.this, "login_11_phone_number", "快捷登录输入11位手机号");  //百度登录统计页面
            }
            clearPhoneIv.setVisibility(View.VISIBLE);
        }
        StringBuilder builder = new StringBuilder();
        // Spaces are kept only at positions 3 and 8. When the builder reaches length 4 or 9 and
        // its last character is not a space, a space is inserted before that character.
        for (int i = 0; i < s.length(); i++) {
            if (!(i == 3 || i == 8) && s.charAt(i) == ' ') {
                continue;
            } else {
                builder.append(s.charAt(i));
                if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }
        // Rewriting the text re-enters this listener, but the second pass produces identical text
        // and stops here. For example, typing 5 at start 8 into "138 1234" gives "138 12345",
        // which becomes "138 1234 5"; the character at 8 is now a space and before is 0, so the
        // cursor moves to 10, just after the 5.
        if (!builder.toString().equals(s.toString())) {
            int index = start + 1;
            // When a space now sits where the edit happened, an insertion skips past it and a
            // deletion steps back before it. Otherwise a one-character deletion leaves the cursor
            // at start.
            if (builder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            phoneEt.setText(builder.toString());
            phoneEt.setSelection(index);
        }
    }

    /**
     * All boxes are cleared first so that deletions empty the trailing boxes; exactly six
     * characters starts login, so a pasted or typed full code submits without a button.
     */
    private void setCode(CharSequence charSequences) {
        for (int i = 0; i < 6; i++) {
            code_tvs[i].setText("");
        }
        for (int i = 0; i < charSequences.toString().length(); i++) {
            code_tvs[i].setText(String.valueOf(charSequences.toString().charAt(i)));
        }
        if (charSequences.length() == 6) {
            login(charSequences);
        }
    }

    private void login(CharSequence charSequences) {
        // The channel id is read from the installed package under the key registerSeoChannelId.
        // The device info array gives the id at index 0 and the name at index 1.
        String channelId = WalleChannelReader.get(this, "registerSeoChannelId");
        String deviceInfo[] = DeviceInfoUtil.getInstance().getDeviceInfo(this);
        String deviceName = deviceInfo[1];
        String deviceId = deviceInfo[0];
        switch (loginType) {
            case LOGIN_TYPE_PHONE:
                // Spaces added by the phone formatter are removed before the number is sent;
                // codeEt is handed to the service too.
                LoginService_.getInstance_(this).loginFast(this, phoneEt.getText().toString().replace(" ", ""), referrerPhone, charSequences.toString(), channelId, deviceId, deviceName, isNeedLoginCarrier, codeEt);
                break;
            case LOGIN_TYPE_PHONE_BIND_THREE_PARTY:
                // Bind mode reuses the stored WeChat credentials from user together with the phone
                // and code, so it relies on onEventMainThread having set user first.
                LoginService_.getInstance_(this).loginByWechatId(this, user.getResult().getAccess_token(), user.getResult().getOpenid(), user.getResult().getUnionid(), phoneEt.getText().toString().replace(" ", ""), charSequences.toString(), referrerPhone, channelId, isNeedLoginCarrier);
                break;
        }
        StatService.onEvent(LoginActivity.this, "login_6_sms_code", "快捷登录输入6位短信验证码");  //百度登录统计页面
    }

    public void onClickAgreementUser(View view) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "注册协议", Constants.URL_RULE_REGISTER);
    }

    public void onClickAgreementPrivacy(View view) {
        PlainTextOrUrlWebAcitivty.startActivity(this, "隐私政策", Constants.URL_RULE_PRIVACY);
    }

    /**
     * The submit button runs the same checks and request as the resend label.
     */
    public void next_btn(View view) {
        onClickGetSMSCode(getSmsCodeTv);
    }

    /**
     * true shows the code stage with the number highlighted in the note and opens the keyboard on
     * codeEt; false restores the phone stage, with title and note chosen by loginType, and
     * disposes the countdown if it is still active.
     */
    private void setGetCode(boolean getCode) {
        isGetCode = getCode;
        if (getCode) {
            titleTv.setText("输入验证码");
            Spannable phoneSpan = StringUtils.getForegroundColorSpan("+86 " + phoneEt.getText().toString(),0xFFFB8800);
            noteTv.setText(TextUtils.concat("验证码已发送至",phoneSpan));
            codeFl.setVisibility(View.VISIBLE);
            phoneV.setVisibility(View.GONE);
            phoneLl.setVisibility(View.GONE);
            loginWxTv.setVisibility(View.GONE);
			submitBtn.setVisibility(View.GONE);
			referrerInfoTv.setVisibility(View.GONE);
			referrerGetTv.setVisibility(View.GONE);
			getSmsCodeTv.setVisibility(View.VISIBLE);
            OsUtils.showKeyboard(codeEt);
        } else {
            if (loginType == LOGIN_TYPE_PHONE) {
                titleTv.setText("快捷登录/注册");
            } else {
                titleTv.setText("手机号码绑定");
            }
            if (loginType == LOGIN_TYPE_PHONE) {
                noteTv.setText("未注册手机号验证后即完成注册");
            } else {
                noteTv.setText("为保障账号安全，请绑定手机号");
            }
            codeFl.setVisibility(View.GONE);
            phoneV.setVisibility(View.VISIBLE);
            phoneLl.setVisibility(View.VISIBLE);
            loginWxTv.setVisibility(View.VISIBLE);
			submitBtn.setVisibility(View.VISIBLE);
			referrerInfoTv.setVisibility(View.VISIBLE);
			referrerGetTv.setVisibility(View.VISIBLE);
			getSmsCodeTv.setVisibility(View.INVISIBLE);
            if (getSmsCodeDisposable != null && !getSmsCodeDisposable.isDisposed()) {
                getSmsCodeDisposable.dispose();
            }
        }
    }

    public void onClickGetSMSCode(View view) {
        // A tag that is not a Boolean does not block the request; only an explicit false does.
        if (checkRulesIv.getTag() instanceof Boolean && !(boolean) checkRulesIv.getTag()) {
            toast("请先阅读并同意相关协议");
            return;
        }
        String phoneNumber = phoneEt.getText().toString().trim().replace(" ", "");
        if (NumberUtils.isNotPhoneNumber(phoneNumber)) {
            toast(R.string.notPhoneNumber);
            return;
        }
        // The old code is cleared before requesting a new one, so stale digits cannot complete a
        // six-character login.
        codeEt.getText().clear();
        CommonService_.getInstance_(this).getSMSCode(this, phoneNumber, "login_or_register", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity smsCodeEntity) {
                // The stage switches and the resend countdown starts only after the server accepts
                // the request; on error the phone stage stays and only the title changes.
                setGetCode(true);
				countDownTimer();
            }

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				titleTv.setText("验证码发送失败");
			}
		});
    }

	/**
	 * The countdown shows its text on getSmsCodeTv, and its Disposable is stored so that
	 * setGetCode(false) can cancel it.
	 */
	private void countDownTimer() {
        getSmsCodeDisposable = CommonService_.getInstance_(this).setCountDownTimer(this,getSmsCodeTv,"s后重试");
	}

	public void onClickClearPhone(View view) {
        phoneEt.getText().clear();
    }

    /**
     * Long-pressing the hidden code field offers a single paste option, since the field itself is
     * covered by the display boxes.
     */
    @OnLongClick(R.id.code_et)
    boolean onItemLongClick() {
        new AlertDialog.Builder(this).setItems(new String[]{"粘贴"}, (dialog, which) -> {
            paste();
        }).show();
        return true;
    }

    /**
     * Sends a WeChat authorisation request with the userinfo scope; the answer comes back as a
     * SendAuth.Resp event handled by onEventMainThread.
     */
    public void onClickLoginWx(View view) {
        if (checkRulesIv.getTag() instanceof Boolean && !(boolean) checkRulesIv.getTag()) {
            toast("请先阅读并同意相关协议");
            return;
        }
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        msgApi.sendReq(req);
    }

	public void onCLickReferrerInput(View view) {
		// The dialog returns the chosen number in the clicked view's tag, and a blank value clears
		// the shown referrer text.
		ReferrerDialogFragment.newInstance(view1 -> {
			referrerPhone = (String) view1.getTag();
			KLog.d(referrerPhone);
			if (StringUtils.isBlank(referrerPhone)) {
				referrerInfoTv.setText("");
			} else {
				referrerInfoTv.setText("推荐人手机号:  " + referrerPhone);
			}
		}).show(getSupportFragmentManager(), LoginActivity.class.getSimpleName());
	}

	/**
	 * Flips the Boolean kept in the checkbox tag and swaps the image to match, treating a missing
	 * tag as unchecked.
	 */
	public void onClickCheckRules(View view) {
		boolean checkRulesIvTagIsTrue = checkRulesIv.getTag() instanceof Boolean ? (boolean) checkRulesIv.getTag() : false;
		checkRulesIvTagIsTrue = !checkRulesIvTagIsTrue;
		checkRulesIv.setImageResource(checkRulesIvTagIsTrue ? R.drawable.btn_checked : R.drawable.btn_uncheck);
		checkRulesIv.setTag(checkRulesIvTagIsTrue);
	}

    /**
     * Only an all-digit first clipboard item is appended to codeEt, which then passes through
     * onTextChangedCode and may submit at six characters. Any exception, such as an empty
     * clipboard, is only printed.
     */
    private void paste() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            if (item.getText() != null) {
                if (org.apache.commons.lang.math.NumberUtils.isDigits(item.getText().toString())) {
                    codeEt.append(item.getText());
                } else {
                    toast("粘贴板中不是合法的验证码");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the WeChat auth code for a User. A blank unionid is passed straight to the login
     * success observer; otherwise the user is kept and the screen switches to phone binding,
     * hiding the password and WeChat options.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendAuth.Resp resp) {
        loginType = LOGIN_TYPE_PHONE_BIND_THREE_PARTY;
        LoginService_.getInstance_(this).loginByWechatCode(this, resp.code)
                .subscribe(new BaseRx2Observer<User>() {
                    @Override
                    public void onNext(User s) {
                        if (StringUtils.isBlank(s.getResult().getUnionid())) {
                            LoginService_.getInstance_(LoginActivity.this).loginSuccessObserver(LoginActivity.this, isNeedLoginCarrier, false).onNext(s);
                        } else {
                            toast("授权成功，请继续验证手机号码");
                            user = s;
                            titleTv.setText("手机号码绑定");
                            noteTv.setText("为保障账号安全，请绑定手机号");
                            loginUsingPasswordTv.setVisibility(View.INVISIBLE);
                            loginWxTv.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Back from the code stage returns to phone entry rather than closing the activity.
     */
    @Override
    public void onBackPressed() {
        if (isGetCode) {
            setGetCode(false);
        } else {
            super.onBackPressed();
        }
    }
	
	public static void startActivity(Context context) {
        startActivity(context, null);
    }

    public static void startActivity(Context context, String phone) {
        startActivity(context, phone, false);
    }

    public static void startActivityForLoginCarrier(Context context) {
        startActivity(context, null, true);
    }

    /**
     * Tries the one-tap login from JiguangUtils first and opens this screen only in its error
     * callback; on success the token goes to loginJiguang with the carrier flag, and the screen
     * never opens.
     */
    public static void startActivity(Context context, String phone, boolean isNeedLoginAfter) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LoginActivity.ARG_PHONE, phone);
        intent.putExtra(LoginActivity.LOGIN_CARRIER, isNeedLoginAfter);
        JiguangUtils.login(context, new JiguangUtils.JiguangLoginCallback() {
            @Override
            public void onSuccess(String token) {
                LoginService_.getInstance_(context).loginJiguang(context, token, isNeedLoginAfter);
            }

            @Override
            public void onError() {
                context.startActivity(intent);
            }
        });
    }
}
