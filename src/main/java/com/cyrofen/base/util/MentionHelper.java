package com.cyrofen.base.util;

import android.content.Context;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zallalix.forum.util.NavigationUtils;

import app.config2.AppConstants;

/**
 * Steps that leave the current screen for a person: picking users to mention, sending a share to
 * a chat friend, opening a WeChat mini program.
 */
public class MentionHelper {

    /**
     * Opens the contact picker; the picked users come back in a SelectContactsEvent carrying the
     * tag (which text box asked) and the cursor index to insert at.
     */
    public static void startMention(Context context, String tag, int cursorIndex, boolean fromChat) {
        NavigationUtils.openSelectContacts(context, tag, cursorIndex);
    }

    public static void jumpToContacts(Context context, String tag, int cursorIndex, boolean fromChat) {
        startMention(context, tag, cursorIndex, fromChat);
    }

    public static void selectContacts(Context context, String tag) {
        startMention(context, tag, -1, false);
    }

    /** Shares to a chat friend: the recent chats open with the entity to send. */
    public static void share(Context context, ShareEntity entity) {
        NavigationUtils.openChatShare(context, entity);
    }

    public static void sendShare(Context context, ShareEntity entity) {
        share(context, entity);
    }

    public static void shareToFriend(Context context, ShareEntity entity) {
        share(context, entity);
    }

    /** Opens the mini program (its original id) at the page path in WeChat. */
    public static void openMiniProgram(String originalId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityStackUtils.getContext(), AppConstants.wxId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void launchMiniProgram(String originalId, String path) {
        openMiniProgram(originalId, path);
    }
}
