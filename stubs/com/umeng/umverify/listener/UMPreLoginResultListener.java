package com.umeng.umverify.listener;

/** Plain stand-in for umverify's pre-sign-in listener (see com.umeng.umverify.UMVerifyHelper). */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}
