package com.cyrofen.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.umeng.event.UmengPublishEventEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.LogUtils;

/**
 * Plain stand-in for the analytics and ad statistics reports (umeng events: ad clicks, content
 * detail, publish, login, register, logout). The analytics service is not rebuilt here: each
 * report is only written to the debug log, nothing is collected or sent.
 */
public class AdStatisticsUtils {

    public static final String TAG = "AdStatistics";

    private static void log(String event, Object... values) {
        LogUtils.debug(TAG, event + " " + JSON.toJSONString(values));
    }

    /** An ad was clicked: its type, the place it showed ("1" start screen, "10" discover ...) and its id. */
    public static void reportAdClick(Context context, int adType, String source, String adId) {
        log("ad_click", adType, source, adId);
    }

    public static void reportAdClick(Object adId, String source, String name) {
        log("ad_click", adId, source, name);
    }

    public static void trackAdClick(Context context, int adType, String source, String adId) {
        reportAdClick(context, adType, source, adId);
    }

    public static void recordAdEvent(Context context, int adType, String source, String adId) {
        reportAdClick(context, adType, source, adId);
    }

    public static void reportClick(Context context, int adType, String source, String adId) {
        reportAdClick(context, adType, source, adId);
    }

    public static void reportAdEvent(Object adId, String source, String name) {
        reportAdClick(adId, source, name);
    }

    public static void reportAdClickEvent(Object adId, String source, String name) {
        reportAdClick(adId, source, name);
    }

    public static void reportClickEvent(Object adId, String source, String name) {
        reportAdClick(adId, source, name);
    }

    /** A content item was liked or opened: its id, its kind ("帖子", "圈子"), its board and the count. */
    public static void report(String id, String type, String forumId, int count) {
        log("content", id, type, forumId, count);
    }

    public static void reportContentEvent(String id, String type, String forumId, int count) {
        report(id, type, forumId, count);
    }

    public static void reportContentDetail(Context context, UmengContentDetailEntity entity) {
        log("content_detail", entity);
    }

    public static void trackContentDetail(Context context, UmengContentDetailEntity entity) {
        reportContentDetail(context, entity);
    }

    public static void reportPublishEvent(Context context, UmengPublishEventEntity entity) {
        log("publish", entity);
    }

    /** A user signed in or registered; type names how ("password", "phone", a third party). */
    public static void reportLogin(Context context, UserDataEntity user, String type) {
        log("login", user == null ? 0 : user.getUser_id(), type);
    }

    public static void recordLogin(Context context, UserDataEntity user, String type) {
        reportLogin(context, user, type);
    }

    public static void saveLoginUser(Context context, UserDataEntity user, String type) {
        reportLogin(context, user, type);
    }

    public static void reportRegister(Context context, UserDataEntity user, String type) {
        log("register", user == null ? 0 : user.getUser_id(), type);
    }

    public static void reportLogout(Context context, Object user) {
        log("logout");
    }

    public static void clearForUser(Context context, int uid) {
        log("clear", uid);
    }
}
