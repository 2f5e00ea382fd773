/*
 * Handles WeChat callbacks on top of the Umeng callback activity. A request from WeChat that
 * carries an app-extend message has its extInfo string opened as an in-app link, with login
 * handling. Open-business-view responses have their JSON "result" field logged and passed to an
 * optional logger hook. Both callbacks still reach the base class: onReq calls it after its own
 * routing, and onResp calls it before its own parsing.
 */
package com.zallalix.forum.wxapi;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.util.UrlRouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;

import app.logging.LoggerHolder;

import logging.Logger;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("onReq");
        // Only the show-message request type is routed here; every other type goes straight to the
        // base class.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage wxMsg = showReq.message;
                // Only app-extend payloads are routed; a missing message or any other media type
                // is ignored.
                if (wxMsg != null && wxMsg.mediaObject != null && wxMsg.mediaObject instanceof WXAppExtendObject) {
                    WXAppExtendObject extendObject = (WXAppExtendObject) wxMsg.mediaObject;
                    LogUtils.d("obj.extInfo : " + extendObject.extInfo);
                    // When MainTabActivity is not on the activity stack, the launch intent is
                    // started first. startActivity is asynchronous, so getCurrentActivity on the
                    // next line returns whatever is on the stack at that moment.
                    if (!ActivityStackUtils.isActivityExist(MainTabActivity.class)) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        startActivity(intent);
                    }
                    UrlRouter.openLinkWithLogin(ActivityStackUtils.getCurrentActivity(), extendObject.extInfo, false);
                    // Resets the static app-wide showAd flag after a link that arrived from WeChat
                    // has been routed.
                    MyApplication.showAd = false;
                }
                break;
        }

        // The base class receives every request, including ones handled above.
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("onResp");
        // Runs before the type check, so the base class sees every response even when parsing
        // below returns early.
        super.onResp(baseResp);

        // 26: open business view response
        if (baseResp.getType() == 26) {
            WXOpenBusinessView.Resp openResp = (WXOpenBusinessView.Resp) baseResp;
            String extMsg = openResp.extMsg;
            // extMsg is expected to be a JSON object; a null or non-object value is ignored.
            JSONObject json;
            // Parse exceptions are caught, so malformed text takes the same early-return path as a
            // null result.
            try {
                json = JSON.parseObject(extMsg);
            } catch (RuntimeException e) {
                json = null;
            }
            if (json == null) {
                LogUtils.d("businessView extMsg is not a JSON object");
                return;
            }
            // If the "result" key is absent, result is null, and that null is still logged and
            // handed to the hook.
            String result = json.getString("result");
            Logger.info("businessView result:" + result);
            // The hook is optional; it is invoked only when something has been set on
            // LoggerHolder.
            if (LoggerHolder.logger != null) {
                LoggerHolder.logger.invoke(result);
            }
        }
    }
}
