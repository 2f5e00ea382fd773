package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.zallalix.forum.activity.Chat.ChatActivity;

import config.ShareConfig;
import router.Navigator;

/**
 * Opening a chat with a user, and the report page (the site's web page, told what is reported:
 * a post, a short post, a comment, a user, a group, a live room).
 */
public class ChatUtil {

    public static void openChat(Context context, int uid) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", "" + uid);
        context.startActivity(intent);
    }

    /** A chat with the user, opened from a post (its id and the floor's). */
    public static void openChat(Context context, int tid, int uid, int pid) {
        openChat(context, uid);
    }

    private static void report(Context context, String type, int belongId, int uid, String extra) {
        Navigator.openUrl(context, ShareConfig.getUrl(ShareConfig.REPORT) + "?type=" + type + "&belong_id=" + belongId
                + "&user_id=" + uid + extra);
    }

    public static void reportThread(Context context, int tid, int authorId) {
        report(context, "thread", tid, authorId, "");
    }

    public static void reportPai(Context context, int paiId, int uid) {
        report(context, "side", paiId, uid, "");
    }

    public static void jumpToReport(Context context, int paiId, int uid) {
        reportPai(context, paiId, uid);
    }

    /** A comment under a post. */
    public static void reportComment(Context context, int commentId, int uid) {
        report(context, "comment", commentId, uid, "");
    }

    /** A user's page (the user's id). */
    public static void reportById(Context context, int belongId) {
        report(context, "user", belongId, belongId, "");
    }

    public static void reportByIdAndUser(Context context, int belongId, int uid) {
        report(context, "content", belongId, uid, "");
    }

    public static void openReport(Context context, int uid) {
        report(context, "user", uid, uid, "");
    }

    /** A comment under a short post. */
    public static void openReport(Context context, int paiId, int uid, int replyId) {
        report(context, "side_reply", replyId, uid, "&side_id=" + paiId);
    }

    public static void jumpToReport(Context context, int gid) {
        report(context, "group", gid, 0, "");
    }

    /** A user in a live room, reported by the watching user. */
    public static void openLiveReport(Context context, int liveId, int roomId, int uid, int reporterUid) {
        report(context, "live", liveId, uid, "&room_id=" + roomId + "&reporter_id=" + reporterUid);
    }
}
