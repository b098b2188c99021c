/*
 * Lets the user share a web page to WeChat Timeline or to a chat. A registered API handle is
 * created in afterViews. A click runs shareToWechat, which builds the message from the optional
 * wechatModel argument or from defaults. The thumbnail is either downloaded or taken from the
 * local logo. sendToWechat then sends and dismisses. The msg and wxScene fields carry the pending
 * share from the click to sendToWechat, which may run later when the download finishes.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment(R.layout.dialog_fragment_share)
public class ShareDialogFragment extends BaseDialogFragment {

    @ViewById
    TextView share_title;

    @Bean
    GuangGaoService aDService;
    @Bean
    LoginService loginService;
    /**
     * Saved in onAttach for getLogoImageByte's resource lookup.
     */
    private Context context;
    private IWXAPI api;

    @FragmentArg
    GuangGao.ResultEntity.WechatShare wechatModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @AfterViews
    void afterViews() {
        registerToWechat();
    }

    private void registerToWechat() {
        api = WXAPIFactory.createWXAPI(
                ApplicationZaltarix_.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Written by shareToWechat before any path reaches sendToWechat, which only fills in its
     * thumbnail.
     */
    private WXMediaMessage msg;

    private int wxScene;

    private void shareToWechat(int wxScene) {
        // The scene is stored because the asynchronous download path calls sendToWechat without
        // it.
        this.wxScene = wxScene;
        try {
            WXWebpageObject webMedia = new WXWebpageObject();
            if (wechatModel == null) {
                webMedia.webpageUrl = "http://mobile.carrental.example/?source=android_share";
                msg = new WXMediaMessage(webMedia);
                msg.title = "示例出行APP客户端";
                msg.description = "小伙伴们快来下载示例出行APP客户端，用车有我，便利租车，选车更便捷，订车更方便，" +
                        "付款更容易，取车更轻松";
                sendToWechat(getLogoImageByte());
            } else {
                // The URL comes from the first that applies: the model's non-blank URL, or the
                // login share URL when login is required. Otherwise the default page is used.
                if (StringUtils.isNotBlank(wechatModel.getUrl())) {
                    webMedia.webpageUrl = wechatModel.getUrl();
                } else if (wechatModel.isRequired_login()) {
                    webMedia.webpageUrl = loginService.getShareUrl();
                }
                // This also catches a blank login share URL, and a blank model URL without
                // required login. For example, url "" with required_login false falls back to the
                // default page.
                if (StringUtils.isBlank(webMedia.webpageUrl)) {
                    webMedia.webpageUrl = "http://mobile.carrental.example/?source=android_share";
                }
                msg = new WXMediaMessage(webMedia);
                msg.title = wechatModel.getTitle();
                msg.description = wechatModel.getDesc();

                getImage(wechatModel.getImage_url());
            }
        } catch (Exception e) {
            // A failure here is only printed. Nothing is sent and the dialog stays open.
            e.printStackTrace();
        }
    }

    public byte[] getLogoImageByte() {
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_white_bg);
        return Util.bmpToByteArray(thumb, true);
    }

    private void getImage(String image_url) {
        // A blank image URL uses the logo synchronously, so no request is made.
        if (StringUtils.isBlank(image_url)) {
            sendToWechat(getLogoImageByte());
        } else {
            BaseService.apiService
                    .downloadFile(image_url)
                    .map(ResponseBody::bytes)
                    .compose(RxUtils.rx2IOMainTransformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new BaseRx2Observer<byte[]>() {
                        @Override
                        public void onNext(byte[] bytes) {
                            sendToWechat(bytes);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base error handling, the share still goes out with the
                            // local logo as thumbnail.
                            super.onError(e);
                            //下载失败，改用本地 logo 图片
                            sendToWechat(getLogoImageByte());
                        }
                    });
        }
    }

    private void sendToWechat(byte[] bytes) {
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the scene number followed by the current millis, e.g. scene 0 at time
        // 1234 gives "01234".
        req.transaction = buildTransaction(wxScene);
        req.message = msg;
        req.scene = wxScene;
        boolean sendRs = api.sendReq(req);
        // sendReq returning false means WeChat could not be opened. The user sees a toast, and the
        // dialog closes anyway.
        if (!sendRs) {
            ToastUtils.showShort("调起微信失败，请稍后再试");
        }
        dismissAllowingStateLoss();
    }

    private String buildTransaction(final int scene) {
        return scene + "" + System.currentTimeMillis();
    }

    @Click
    void wx_timeline() {
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }

    @Click
    void wx_session() {
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }
}
