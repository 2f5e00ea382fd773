package com.zallalix.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.greendao.UserLoginEntityDao;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.NetworkUtils;
import com.quadalio.qfim.core.ImCore;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.UserApi;
import database.DaoSessionManager;
import network.ApiClient;
import preference.PreferenceHelper;
import user.UserManager;

/**
 * The accounts signed in on this device: the logged-in user (kept by UserManager) and the list of
 * saved logins (UserLoginEntity rows, newest first) that the login form offers and the account
 * screen switches between. Logging out signs the chat out and then drops the local session.
 */
public class AccountManager {

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    public interface LogoutCallback extends LoginCallback {
    }

    public interface SwitchCallback {
        void onSuccess();

        void onFailure(String message);

        /** The switch ended without a login (the saved password is gone). */
        void onFinish();
    }

    private static UserLoginEntityDao dao() {
        return DaoSessionManager.getUserLoginDao();
    }

    /** The saved logins, the last one used first. */
    public static List<UserLoginEntity> getLoginAccounts() {
        return new ArrayList<>(dao().queryBuilder().orderDesc(UserLoginEntityDao.Properties.Id).list());
    }

    public static UserLoginEntity findAccount(int uid) {
        for (UserLoginEntity entity : getLoginAccounts()) {
            if (entity.getUid() == uid) {
                return entity;
            }
        }
        return null;
    }

    public static void removeLoginAccount(int uid) {
        UserLoginEntity entity;
        while ((entity = findAccount(uid)) != null) {
            dao().delete(entity);
        }
    }

    /** Saves the user as the newest login; a null password keeps the one saved before. */
    public static void saveLoginAccount(UserDataEntity user, String password) {
        UserLoginEntity old = findAccount(user.getUser_id());
        if (password == null && old != null) {
            password = old.getUserPassword();
        }
        removeLoginAccount(user.getUser_id());
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(user.getUser_id());
        entity.setUserName(user.getUsername());
        entity.setUserPassword(password);
        entity.setPhone(user.getPhone());
        entity.setAvatar(user.getAvatar());
        dao().insert(entity);
    }

    public static void saveUser(UserDataEntity user, String password) {
        saveLoginAccount(user, password);
    }

    public static void saveLoginUser(UserDataEntity user, String account) {
        saveLoginAccount(user, null);
    }

    public static void saveAccount(UserDataEntity user) {
        saveLoginAccount(user, null);
    }

    public static void saveLoginInfo(UserDataEntity user, String account, String password, String loginType) {
        saveLoginAccount(user, password);
        saveLoginType(loginType, user.getUser_id());
    }

    public static void saveThirdLoginUser(UserDataEntity user, String type, String openId, String unionId) {
        saveLoginAccount(user, null);
        saveLoginType(type, user.getUser_id());
    }

    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveThirdLoginUser(user, type, openId, unionId);
    }

    /** How the user signed in last ("Mobile", "qq", "wechat", ...; null for name and password). */
    public static void saveLoginType(String type, int uid) {
        PreferenceHelper.getInstance().putString("login_type_" + uid, type == null ? "" : type);
    }

    public static void saveThirdLoginType(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void loginUser(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void trackLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    /** The third platform the user is bound to, as the account screen lists it. */
    public static void bindThirdPlatform(String type, int uid) {
        PreferenceHelper.getInstance().putString("bind_platform_" + uid, type);
    }

    /** The name the user typed to sign in, and whose account it is. */
    public static void saveAccountUserId(String account, int uid) {
        PreferenceHelper.getInstance().putInt("account_uid_" + account, uid);
    }

    /** The new user becomes the logged-in one. */
    public static void saveUserData(UserDataEntity user) {
        UserManager.getInstance().setUserDataEntity(user);
    }

    public static void saveUserInfo(UserDataEntity user) {
        saveUserData(user);
    }

    public static void storeUser(UserDataEntity user) {
        saveUserData(user);
    }

    public static void refreshUser(UserDataEntity user) {
        saveUserData(user);
    }

    public static void updateUserInfo(UserDataEntity user) {
        saveUserData(user);
    }

    public static void syncLoginUser(UserDataEntity user) {
        saveUserData(user);
    }

    public static void onLoginSuccess(UserDataEntity user) {
        saveUserData(user);
    }

    /** The user's details changed on the server: the cached settings and web cookies are dropped. */
    public static void refreshUserInfo() {
        BaseSettingUtils.getInstance().clearUserInfo();
        SystemCookieUtil.removeCookie();
    }

    public static void notifyAccountChanged() {
        refreshUserInfo();
    }

    public static void clearAccount() {
        refreshUserInfo();
    }

    /** The account was signed out elsewhere: its saved password is forgotten. */
    public static void clearAccountData(int uid) {
        UserLoginEntity entity = findAccount(uid);
        if (entity != null) {
            entity.setUserPassword(null);
            dao().update(entity);
        }
    }

    /**
     * A saved login whose password is gone has to be signed in again; so has one whose last
     * sign-in was by SMS code (the SMS login saves its phone, not a password).
     */
    public static boolean isAccountExpired(int uid) {
        UserLoginEntity entity = findAccount(uid);
        return entity == null || entity.getUserPassword() == null || entity.getUserPassword().isEmpty()
                || "SMS".equals(PreferenceHelper.getInstance().getString("login_type_" + uid, ""));
    }

    public static void updateAvatarInfo(int isAvatarVerify, String avatar) {
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        if (user != null) {
            user.setIs_avatar_verify(isAvatarVerify);
            user.setAvatar(avatar);
            UserManager.getInstance().updateUserData(user);
        }
    }

    public static void updateAvatar(int isAvatarVerify, String avatar) {
        updateAvatarInfo(isAvatarVerify, avatar);
    }

    public static void saveAvatarVerify(int isAvatarVerify, String avatar) {
        updateAvatarInfo(isAvatarVerify, avatar);
    }

    /** A login or register can't start without a network: it is stopped with a toast. */
    public static boolean interceptLogin(Context context, String account) {
        if (NetworkUtils.isConnected(context)) {
            return false;
        }
        Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        return true;
    }

    public static boolean interceptRegister(Context context) {
        return interceptLogin(context, null);
    }

    public static boolean isLoggedIn(Context context) {
        return interceptLogin(context, null);
    }

    public static boolean isLoginBlocked(Context context, String phone) {
        return interceptLogin(context, phone);
    }

    public static boolean isLoginBlocked(Context context, String openId, String unionId, String type) {
        return interceptLogin(context, openId);
    }

    /** The server refused the account: its words in a dialog. */
    public static void showForbiddenNotice(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final OneButtonDialog dialog = OneButtonDialog.create(activity);
        dialog.setTitleText("提示").setContentText(text).setOkText("确定");
        dialog.show();
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Signs the chat out, then drops the local session. */
    public static void logout(boolean clearChat, final LoginCallback callback) {
        callback.onStart();
        ImCore.INSTANCE.logout();
        UserManager.getInstance().clearLoginInfo();
        callback.onSuccess();
    }

    public static void logoutThen(boolean clearChat, LoginCallback callback) {
        logout(clearChat, callback);
    }

    /** Signs in again with a saved login; the current user is signed out first. */
    public static void switchAccount(final Context context, UserLoginEntity entity, final SwitchCallback callback) {
        String password = entity.getDecodeUserPassword();
        if (isAccountExpired(entity.getUid())) {
            callback.onFinish();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("username", entity.getUserName());
            intent.putExtra("check_login", false);
            context.startActivity(intent);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", entity.getUserName());
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("encode", 1);
        ApiClient.getInstance().create(UserApi.class).login(map).enqueue(new LoginApiCallback(entity.getUserName(), password, null, new LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        }, context, entity));
    }
}
