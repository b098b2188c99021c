/*
 * Receives WeChat SDK callbacks for login authorization and passes a granted result on to the rest
 * of the app. onCreate registers the app and hands the launching intent to the SDK, and
 * onNewIntent does the same for later intents, so each response arrives in onResp. Only an
 * accepted response of type 1 is cast to SendAuth.Resp and posted on the default EventBus, and
 * every response closes the activity.
 */
package com.zaltarix.zaltarix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private CountEvent countEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerToWechat();
    }

    //此处是向微信注册，getApplicationContext()获取到的是自定义的Application...
    private void registerToWechat() {
        //第一个参数是上下文，第二个参数是应用ID，第三个参数填false
        api = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(),
                "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");  //将应用的appId注册到微信
        // handleIntent must run after api is built, because it dispatches this intent straight
        // into onReq or onResp.
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                if ((baseResp.getType() == 1)) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    EventBus.getDefault().post(authResp);
                }
                break;
        }
        // Runs whatever the error code is, so a denied, cancelled or unlisted result also closes
        // this screen without posting anything.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent instead of the one that first launched
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
