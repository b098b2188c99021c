/*
 * Drives the credit authorization flow on a web-capable screen. afterViews requests the user's
 * credit info, and initZhimaUserInfo then either routes straight to the success or failure screen
 * or, when an authorization URL exists, loads a page from base data and shows submit. Submit opens
 * that URL in Alipay when it is installed, and otherwise offers its download page. The outcome
 * returns through onNewIntent, which exchanges the app id and auth code via getZhimaAuth, and
 * initZhimaAuth picks the final screen.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseWebActivity;
import com.zaltarix.zaltarix.event.ZhimaApplySuccEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.ZhimaAuth;
import com.zaltarix.zaltarix.model.ZhimaUserInfo;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.ZhimaCreditService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_zhima_credit_apply)
public class ZhimaCreditApplyActivity extends BaseWebActivity {


    @Bean
    ZhimaCreditService zhimaCreditService;

    @Bean
    BaseDataService baseDataService;

    @ViewById
    TextView submit;

    /**
     * This is kept from initZhimaUserInfo so that submit can read the authorization URL later.
     */
    ZhimaUserInfo mZhimaUserInfo;

    @AfterViews
    void afterViews() {
        showProgressDialog();
        addSubscription(zhimaCreditService.getZhimaUserInfo(this::initZhimaUserInfo));
    }

    public void initZhimaUserInfo(ZhimaUserInfo mZhimaUserInfo) {
        try {
            dismissProgressDialog();
            this.mZhimaUserInfo = mZhimaUserInfo;
            // With no result, the failure screen opens with an empty message and this screen
            // finishes.
            if (mZhimaUserInfo.getResult() == null) {
                ApplyFailActivity.startActivity(activity, "");
                finish();
                return;
            }
            // A blank URL (null, empty or whitespace) means no authorization step. The skip flag
            // alone then chooses success or failure, and failure shows cannot_skip_msg.
            if (StringUtils.isBlank(mZhimaUserInfo.getResult().getApp_auth_url())) {
                if (mZhimaUserInfo.getResult().isCan_skip_take_car_pre_auth()) {
                    startActivity(ApplySuccessActivity_.class);
                    finish();
                } else {
                    ApplyFailActivity.startActivity(activity, mZhimaUserInfo.getResult().getCannot_skip_msg());
                    finish();
                }
            } else {
                addSubscription(baseDataService.getBaseData(this::initBaseData));
                // Submit is made visible only in this branch, where a URL is present for the click
                // handler to open.
                submit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBaseData(BaseData mBaseData) {
        // Nothing is loaded when the base data URL is blank.
        if (StringUtils.isNotBlank(mBaseData.getResult().getZhima_credit_ad())) {
            webView.loadUrl(mBaseData.getResult().getZhima_credit_ad());
        }
    }

    @Click
    void submit() {
        // When an app is registered for the alipays scheme, the authorization URL is handed to it
        // through ACTION_VIEW. Otherwise a confirmation dialog offers to open the Alipay download
        // page.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mZhimaUserInfo.getResult().getApp_auth_url()));
            startActivity(intent);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否下载并安装支付宝完成认证?");
            //设置确定按钮，点击后打开支付宝下载页面
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();

        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        // Returns true when at least one activity resolves the alipays scheme.
        if (list != null && list.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A missing or differently typed extra makes this null or throws. The catch below
            // turns any such error into the failure screen with an empty message.
            ZhimaApplySuccEvent zhimaApplySuccEvent = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
            if (zhimaApplySuccEvent.isSuccess()) {
                showProgressDialog();
                addSubscription(zhimaCreditService.getZhimaAuth(zhimaApplySuccEvent.getAppId(), zhimaApplySuccEvent.getAuthCode(), this::initZhimaAuth));
            } else {
                ApplyFailActivity.startActivity(activity, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApplyFailActivity.startActivity(activity, "");
        }
    }


    public void initZhimaAuth(ZhimaAuth zhimaAuth) {
        try {
            dismissProgressDialog();
            // Success needs all four checks to pass. For example, a successful response whose
            // result forbids skipping still ends on the failure screen.
            if (zhimaAuth != null && zhimaAuth.isSuccess() && zhimaAuth.getResult() != null && zhimaAuth.getResult().isCan_skip_take_car_pre_auth()) {
                startActivity(ApplySuccessActivity_.class);
                finish();
            } else {
                if (zhimaAuth != null) {
                    toast(zhimaAuth.getError_msg());
                }
                // Unlike the success branch, this screen is not finished, so it stays beneath the
                // failure screen. The message falls back to empty when there is no result.
                ApplyFailActivity.startActivity(activity, zhimaAuth != null && zhimaAuth.getResult() != null ? zhimaAuth.getResult().getCannot_skip_msg() : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the launch intent without starting it, for callers that start it themselves.
     */
    public static Intent getIntent(Context context) {
        return ZhimaCreditApplyActivity_.intent(context).get();
    }

    public static void startActivity(Context context) {
        ZhimaCreditApplyActivity_.intent(context).start();
    }


}
