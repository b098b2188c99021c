/*
 * Builds and sends WeChat share requests: a web page to a single chat, a web page to the Moments
 * timeline, and a mini program card, each with a thumbnail image. The one-argument
 * shareWechatMoments and shareWechatMiniProgram choose the thumbnail. With a blank image URL they
 * scale the launcher icon at once. Otherwise they download the image through the Fresco pipeline
 * and, only on success, pass a scaled copy to the two-argument overloads. Those overloads fill a
 * WXMediaMessage from the ResultBean and send it through a newly created IWXAPI, so no state is
 * kept between shares.
 */
package com.zaltarix.zaltarix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.annotation.Nullable;

public class ShareUtils {
    private static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    /**
     * Edge length in pixels for every launcher-icon thumbnail and for downloaded Moments images.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Used only when a downloaded image feeds a mini program share; the blank-URL mini program
     * path still scales to THUMB_SIZE.
     */
    private static final int MINI_PROGRAM_THUMB_SIZE = 200;

    /**
     * Sends a link card to a chat session, always using the app's launcher icon as the thumbnail.
     */
    public static void shareWechat(String url, String title, String content) {
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), WECHAT_APPID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(ApplicationZaltarix_.getInstance().getResources(), R.mipmap.ic_launcher);
        // Scaling ignores aspect ratio, so a 192x96 icon becomes a square 150x150 thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession targets a chat, unlike the WXSceneTimeline used by the overloads below.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享朋友圈
     * @param invitationShareContentResult
     */
    public static void shareWechatMoments(final InvitationShareContentEntity.ResultBean invitationShareContentResult) {
        // The varargs isBlank is true for null, empty or whitespace-only URLs. That case shares
        // synchronously on the calling thread, while a real URL shares later, only if the download
        // succeeds.
        if (StringUtils.isBlank(invitationShareContentResult.getShare_image_url())){
            Bitmap thumb = BitmapFactory.decodeResource(ApplicationZaltarix_.getInstance().getResources(), R.mipmap.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            shareWechatMoments(invitationShareContentResult,thumbBmp);
        }else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(invitationShareContentResult.getShare_image_url()))
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);
            // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so the
            // WeChat request is sent from the main thread.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // A fetch that yields no bitmap ends here and nothing is shared.
                    if (bitmap == null) {
                        return;
                    }
                    // The copy is made inside the callback because the pipeline releases its own
                    // bitmap once onNewResultImpl returns.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    shareWechatMoments(invitationShareContentResult, thumbBmp);
                }

                // A failed download shares nothing and reports nothing back to the caller.
                @Override
                public void onFailureImpl(DataSource dataSource) {

                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onCancellation(dataSource);
                }
            }, UiThreadImmediateExecutorService.getInstance());

        }
    }

    /**
     * 分享小程序
     * @param invitationShareContentResult
     */
    public static void shareWechatMiniProgram(final InvitationShareContentEntity.ResultBean invitationShareContentResult){
        if (StringUtils.isBlank(invitationShareContentResult.getShare_image_url())){
            Bitmap thumb = BitmapFactory.decodeResource(ApplicationZaltarix_.getInstance().getResources(), R.mipmap.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            shareWechatMiniProgram(invitationShareContentResult,thumbBmp);
        }else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(invitationShareContentResult.getShare_image_url()))
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    // Here a downloaded cover is scaled to 200x200, while the blank-URL branch
                    // above uses 150x150.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, MINI_PROGRAM_THUMB_SIZE, MINI_PROGRAM_THUMB_SIZE, true);
                    shareWechatMiniProgram(invitationShareContentResult, thumbBmp);
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {

                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onCancellation(dataSource);
                }
            }, UiThreadImmediateExecutorService.getInstance());

        }
    }

    /**
     * 分享朋友圈
     * @param invitationShareContentResult
     */
    public static void shareWechatMoments(InvitationShareContentEntity.ResultBean invitationShareContentResult, Bitmap thumbBmp) {
        // A new IWXAPI is created for every share; none is cached.
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), WECHAT_APPID);
        WXWebpageObject webpage = new WXWebpageObject();
        // The card's link, title and description come straight from the ResultBean's url, title
        // and desc fields.
        webpage.webpageUrl = invitationShareContentResult.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = invitationShareContentResult.getTitle();
        msg.description = invitationShareContentResult.getDesc();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
    /**
     * 分享微信小程序
     * @param invitationShareContentResult
     */
    public static void shareWechatMiniProgram(InvitationShareContentEntity.ResultBean invitationShareContentResult, Bitmap thumbBmp) {
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), WECHAT_APPID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl=invitationShareContentResult.getUrl(); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName="YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The page path comes from the bean's applet_url, while getUrl only fills the fallback
        // webpageUrl.
        miniProgramObj.path=invitationShareContentResult.getApplet_url();            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = invitationShareContentResult.getTitle();
        msg.description = invitationShareContentResult.getDesc();
        //小程序消息封面图片
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
