package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * Plain stand-in for umeng's one-click phone sign-in (umverify, carrier sign-in service, not served): there
 * is no carrier gateway here, so every environment check and token request fails, on the main
 * thread, with the JSON {"code":"-1","msg":"..."}; callers then fall back to their other sign-in.
 */
public class UMVerifyHelper {
    /** The code of every failure this stand-in reports. */
    public static final String CODE_NOT_AVAILABLE = "-1";
    private static final String NOT_AVAILABLE =
            "{\"code\":\"" + CODE_NOT_AVAILABLE + "\",\"msg\":\"one-click sign-in is not available here\"}";

    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;

    private UMVerifyHelper(UMTokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener tokenListener) {
        return new UMVerifyHelper(tokenListener);
    }

    private void fail() {
        final UMTokenResultListener listener = tokenListener;
        if (listener != null) {
            main.post(() -> listener.onTokenFailed(NOT_AVAILABLE));
        }
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(UMActivityResultListener listener) {
    }

    /**
     * Makes no check; the SDK tests whether the network allows one-click sign-in.
     */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener != null) {
            main.post(() -> listener.onTokenFailed("", NOT_AVAILABLE));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /**
     * A fixed label, not the SDK's version number.
     */
    public String getVersion() {
        return "stand-in";
    }

    /**
     * Always empty, where the SDK names the SIM's carrier.
     */
    public String getCurrentCarrierName() {
        return "";
    }
}
