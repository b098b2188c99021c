package com.zaltarix.zaltarix.utils.wechatpay;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zaltarix.zaltarix.model.WechatPayKeyEntity;

import java.io.ByteArrayOutputStream;

/** WeChat pay and share helpers. */
public class Util {
    /** The prepaid order as a URL query, keys in WeChat's order, values encoded. */
    public static String genParams(WechatPayKeyEntity key) {
        return "appid=" + Uri.encode(key.getAppid())
                + "&noncestr=" + Uri.encode(key.getNoncestr())
                + "&package=" + Uri.encode(key.getPackageValue())
                + "&partnerid=" + Uri.encode(key.getPartnerid())
                + "&prepayid=" + Uri.encode(key.getPrepayid())
                + "&timestamp=" + Uri.encode(key.getTimestamp())
                + "&sign=" + Uri.encode(key.getSign());
    }

    /** Fills the pay request from the prepaid order the server signed. */
    public static void genPayReq(PayReq req, WechatPayKeyEntity key) {
        req.appId = key.getAppid();
        req.partnerId = key.getPartnerid();
        req.prepayId = key.getPrepayid();
        req.packageValue = key.getPackageValue();
        req.nonceStr = key.getNoncestr();
        req.timeStamp = key.getTimestamp();
        req.sign = key.getSign();
    }

    /** The bitmap as PNG bytes (for share thumbnails); recycles it when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }
}
