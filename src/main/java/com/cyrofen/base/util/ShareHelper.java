/*
 * Each instance carries one share's fields, all fixed in the constructor except shareBitmap, which
 * setShareBitmap may fill before a share method runs. The WeChat methods all go through
 * shareWeChat. It picks the picture (shareBitmap first, else a local file path in image), builds
 * either an image message or a web-page card, and attaches a small JPEG thumbnail. The other
 * platforms only show a toast, and findActivity is a standalone helper that walks ContextWrapper
 * layers.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.WxParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.config2.AppConstants;

/**
 * Shares a page (title, text, link, picture) or a picture to a platform. WeChat goes through
 * WeChat's own SDK (a page card, or the picture itself); QQ, Qzone, Weibo and Douyin have no SDK
 * in this app and say so.
 */
public class ShareHelper {

    /** A share whose type is this sends the picture itself. */
    public static final int TYPE_IMAGE = 2;

    public final Context context;
    public final FragmentManager fragmentManager;
    public final String id;
    public final String title;
    public final String url;
    public final String content;
    public final String image;
    public final int from;
    public final int shareType;
    public final WxParams wxParams;
    public final String extra;
    /** The picture that goes with the share: a capture of the page, or the shared picture. */
    public Bitmap shareBitmap;

    public ShareHelper(Context context, FragmentManager fragmentManager, String id, String title, String url, String content,
                       String image, int from, int shareType, WxParams wxParams, String extra) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.id = id;
        this.title = title;
        this.url = url;
        this.content = content;
        this.image = image;
        this.from = from;
        this.shareType = shareType;
        this.wxParams = wxParams;
        this.extra = extra;
    }

    public void setShareBitmap(Bitmap bitmap) {
        this.shareBitmap = bitmap;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears, and returns null once the chain
     * reaches a context that is not a wrapper without passing an Activity.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Bitmap picture() {
        if (shareBitmap != null) {
            return shareBitmap;
        }
        // Only an image starting with "/" is read as a local file, so a URL or null gives no
        // picture, and decodeFile itself returns null for a file it cannot decode.
        return image != null && image.startsWith("/") ? BitmapFactory.decodeFile(image) : null;
    }

    private static byte[] thumb(Bitmap picture) {
        // Scales to 120 px wide, keeping the aspect ratio: 1080x1920 gives 120x213, as
        // 120*1920/1080 is 213 by integer division. The two max(1, ...) calls guard against a zero
        // width and a zero computed height.
        Bitmap small = Bitmap.createScaledBitmap(picture, 120, Math.max(1, 120 * picture.getHeight() / Math.max(1, picture.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private void shareWeChat(int scene, boolean asImage) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.wxId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap picture = picture();
        WXMediaMessage message;
        // Image mode needs a picture, and without one it falls back to a web-page card of url,
        // title and content.
        if (asImage && picture != null) {
            message = new WXMediaMessage(new WXImageObject(picture));
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = url;
            message = new WXMediaMessage(page);
            message.title = title;
            message.description = content;
        }
        // The thumbnail is added in both modes whenever a picture exists.
        if (picture != null) {
            message.thumbData = thumb(picture);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps each request's transaction tag distinct.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private void notAvailable(String platform) {
        Toast.makeText(context, "暂不支持分享到" + platform, Toast.LENGTH_SHORT).show();
    }

    public void shareToWeChat() {
        shareWeChat(SendMessageToWX.Req.WXSceneSession, shareType == TYPE_IMAGE);
    }

    public void shareToWeChatMoments() {
        shareWeChat(SendMessageToWX.Req.WXSceneTimeline, shareType == TYPE_IMAGE);
    }

    public void shareToQq() {
        notAvailable("QQ");
    }

    public void shareToQzone() {
        notAvailable("QQ空间");
    }

    public void shareToWeibo() {
        notAvailable("微博");
    }

    public void shareToDouyin() {
        notAvailable("抖音");
    }

    /** The picture itself (a gif too) to a WeChat chat. */
    public void shareImage() {
        // Uses the chat scene with image mode forced on, whatever shareType holds.
        shareWeChat(SendMessageToWX.Req.WXSceneSession, true);
    }
}
