package com.zallalix.forum.util;

/**
 * The account steps under the names the login result handlers use; the work is AccountManager's.
 */
public class AccountUtil extends AccountManager {

    public interface LoginCallback extends AccountManager.LoginCallback {
    }

    public interface LoginResultListener {
        void onSuccess();

        void onFailure(String message);

        void onCancel();
    }

    /** With a user logged in, the new login waits until that user is signed out. */
    public static void syncUserData(LoginCallback callback) {
        logout(true, callback);
    }

    public static void syncLogin(LoginCallback callback) {
        syncUserData(callback);
    }

    public static void checkMobileBind(LoginCallback callback) {
        syncUserData(callback);
    }

    public static void recordLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void notifyLoginSuccess(String account, int uid) {
        saveAccountUserId(account, uid);
    }
}
