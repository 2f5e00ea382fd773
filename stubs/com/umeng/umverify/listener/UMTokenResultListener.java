package com.umeng.umverify.listener;

/** Plain stand-in for umverify's token listener (see com.umeng.umverify.UMVerifyHelper): JSON results. */
public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
