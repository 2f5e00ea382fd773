package com.heytap.msp.push.callback;

/** Plain stand-in for OPPO (heytap) push's result callback (see com.heytap.msp.push.HeytapPushManager). */
public interface ICallBackResultService {
    void onRegister(int code, String registerId, String appPackageName, String appVersionCode);

    void onUnRegister(int code, String appPackageName, String appVersionCode);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String pushTime);

    void onError(int code, String message, String appPackageName, String appVersionCode);
}
