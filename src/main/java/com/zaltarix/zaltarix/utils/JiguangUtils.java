/*
 * Runs one-tap phone-number login through the JVerification SDK and reports the outcome to a
 * JiguangLoginCallback. login pushes each request into a throttled stream. doLogin then fetches
 * base data to check whether the feature is switched on, pre-logs in, installs the custom auth
 * page from getJVerifyUIConfig and starts the authorization. Every failure path ends in onError,
 * including a disabled switch, a failed base-data request and a tap on the custom "other login"
 * view, while a user cancel reports nothing.
 */
package com.zaltarix.zaltarix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService_;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.concurrent.TimeUnit;

/**
 * 极光登录相关
 */
public class JiguangUtils {

    /**
     * loginAuth result code for a successful authorization, which comes with the login token.
     */
    private static final int CALLBACK_CODE_LOGIN_SUCCESS = 6000;
    /**
     * loginAuth result code for a user who backs out of the auth page; it triggers no callback.
     */
    private static final int CALLBACK_CODE_LOGIN_USER_CANCEL = 6002;

    /**
     * preLogin result code that allows the auth page to be shown.
     */
    private static final int CALLBACK_CODE_PRELOGIN_SUCCESS = 7000;

    private static final int TIME_OUT_PRELOGIN_SECONDS = 5000;

    /**
     * Emitter of the single login stream shared by all calls. It is set once, when login first
     * subscribes to the Flowable.
     */
    private static FlowableEmitter<Object[]> flowableEmitterLogin;

    /**
     * The first call builds the stream. subscribe runs the create lambda synchronously, so
     * flowableEmitterLogin is already set when onNext runs below. throttleFirst lets through only
     * the first request in each three-second window: taps at 0 s, 1 s and 3.5 s start two logins,
     * and the 1 s request is dropped along with its callback.
     */
    @SuppressLint("CheckResult")
    public static void login(Context context, JiguangLoginCallback callback){

        if(flowableEmitterLogin == null) {
            Flowable.<Object[]>create(flowableEmitter -> flowableEmitterLogin = flowableEmitter, BackpressureStrategy.DROP)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        // The context and callback travel as a two-element array and are cast back
                        // in the order they were packed.
                        doLogin((Context) o[0], (JiguangLoginCallback) o[1]);
                    });
        }
        flowableEmitterLogin.onNext(new Object[]{context, callback});
    }




    /**
     * The context must also be a LifecycleOwner, such as an Activity, because it is cast to one
     * for the base-data request.
     */
    private static void doLogin(Context context, JiguangLoginCallback jiguangLoginCallback){

        BaseDataService_.getInstance_(context).getBaseDataObservableRx2((LifecycleOwner) context).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                // A missing result is treated the same as a disabled switch.
                if(baseData.getResult() != null && baseData.getResult().isJiguangVerifySwitch()){

                    JVerificationInterface.preLogin(context, TIME_OUT_PRELOGIN_SECONDS, new PreLoginListener() {
                        @Override
                        public void onResult(int code, String s) {
                            if (code == CALLBACK_CODE_PRELOGIN_SUCCESS) {

                                // Set before loginAuth opens the auth page, so the page is built
                                // from this config. The click callback fires for the added custom
                                // view, which turns a tap on it into onError.
                                JVerificationInterface.setCustomUIWithConfig(getJVerifyUIConfig(context, new JVerifyUIClickCallback() {
                                    @Override
                                    public void onClicked(Context context, View view) {
                                        jiguangLoginCallback.onError();
                                    }
                                }));

                                JVerificationInterface.loginAuth(context, false, new VerifyListener() {
                                    @Override
                                    public void onResult(int code, String loginToken, String msg) {
                                        if (code == CALLBACK_CODE_LOGIN_SUCCESS) {
                                            jiguangLoginCallback.onSuccess(loginToken);
                                        } else if (code == CALLBACK_CODE_LOGIN_USER_CANCEL) {
                                            // 用户取消，不回调
                                        } else {
                                            jiguangLoginCallback.onError();
                                        }
                                    }
                                });

                            }else {
                                jiguangLoginCallback.onError();
                            }
                        }
                    });

                }else {
                    jiguangLoginCallback.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                jiguangLoginCallback.onError();
            }

        });
    }



    /**
     * Builds the look of the auth page: background, a navigation bar whose color 0x00ffffff has
     * zero alpha and is therefore fully transparent, logo and button sizes and vertical offsets,
     * two agreement links taken from Constants, and the custom view whose clicks go to
     * clickCallback.
     */
    private static JVerifyUIConfig getJVerifyUIConfig(Context context, JVerifyUIClickCallback clickCallback) {
        return new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                .setNavColor(0x00ffffff)
                .setNavText("")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath("arrow_back_black")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(Color.BLACK)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("bg_jiguang_login_btn")
                .setAppPrivacyOne("示例用户注册协议", Constants.URL_RULE_REGISTER)
                .setAppPrivacyTwo("隐私政策", Constants.URL_RULE_PRIVACY)
                .setAppPrivacyColor(Color.BLACK, 0xff0085d0)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("login_logo")
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setPrivacyOffsetY(30)
                .setPrivacyState(true)
                .addCustomView(getLoginWayView(context),true,clickCallback)
                .build();

    }

    /**
     * Builds the clickable "other login" text, centred horizontally with a 300 dp top margin, and
     * padded by 50 dp at the sides and 10 dp above and below.
     */
    private static View getLoginWayView(Context context) {
        TextView textView = new TextView(context);
        //相关属性的设置
        textView.setText("其他方式登录");
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(DisplayUtils.dip2px(50), DisplayUtils.dip2px(10), DisplayUtils.dip2px(50), DisplayUtils.dip2px(10));

        //设置点击地址位置属性,相对于导航栏底部,屏幕中间
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtils.dip2px(300), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setLayoutParams(layoutParams);

        return textView;
    }


    /**
     * onSuccess receives the token from loginAuth. onError covers every other outcome except a
     * user cancel, which triggers neither.
     */
    public interface JiguangLoginCallback{

        void onSuccess(String loginToken);

        void onError();

    }


}
