/*
 * Static entry point of the push SDK that ties device registration to a push server and a socket
 * connection. An app calls init or initWithAppKey, which store the context and callback, hand
 * vendor settings to PushSocketManager and read or set the app key and secret; for devices of
 * unlisted brands they also start registering a locally generated id. reportToken sends the device
 * token in a signed request. On success, the returned server token is cached in MMKV, passed to
 * the callback and the logger, and used by registerPush to open the socket. A lifecycle observer
 * reconnects when the app returns to the foreground after more than five minutes, and all state
 * lives in static fields shared by these calls.
 */
package push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadalio.push.bean.PushSetBean;
import com.quadalio.push.bean.PushStatusCallBackBean;
import com.quadalio.push.bean.ReportTokenBean;
import com.quadalio.push.bean.ReportTokenCallBackBean;
import com.quadalio.push.bean.UnRegisterTokenBean;
import com.tencent.mmkv.MMKV;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import security.SignUtils;

import json.JsonUtil;

import listener.PushCallback;
import listener.StatusCallback;

import push2.PushApi;

import push3.DeviceBrand;
import com.miterix.utilslibrary.LogUtil;
import push3.PushSocketManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推送
 */
public class PushManager {
    /**
     * Receives onSuccess with the server token after reportToken succeeds; set by setupSdk.
     */
    public static PushCallback callback;
    /**
     * Stays empty until init reads manifest metadata or initWithAppKey sets it; reportToken and
     * registerPush both require it, and appSecret is appended to every signed body.
     */
    public static String appKey = "";
    public static String appSecret = "";
    /**
     * Server-issued token stored by reportToken; while it is empty, registerPush and the
     * foreground reconnect do nothing.
     */
    public static String token = "";
    public static Context context;

    public static String getToken() {
        return token;
    }

    public static int activityCount = 0; // 前台 Activity 计数器
    public static long lastBackgroundTime = 0; // 记录最后进入后台的时间

    public static int getActivityCount() {
        return activityCount;
    }
    public static long getLastBackgroundTime() {
        return lastBackgroundTime;
    }
    public static void setToken(String token) {
        PushManager.token = token;
    }

    public static void setActivityCount(int activityCount) {
        PushManager.activityCount = activityCount;
    }

    public static void setLastBackgroundTime(long lastBackgroundTime) {
        PushManager.lastBackgroundTime = lastBackgroundTime;
    }

    /**
     * Brand checks run in order and the first match wins, so a device matching several brands gets
     * the earliest code; 0 means none of the listed brands, the same case registerFallbackDevice
     * handles.
     */
    public static int getVendorCode(Context context) {
        int vendorCode = 0;
        if (DeviceBrand.isXiaomi()) {
            vendorCode = 2;
        } else if (DeviceBrand.isHuawei()) {
            vendorCode = 3;
        } else if (DeviceBrand.isHonor()) {
            vendorCode = 4;
        } else if (DeviceBrand.isOppoOrOnePlus()) {
            vendorCode = 5;
        } else if (DeviceBrand.isVivo()) {
            vendorCode = 6;
        } else if (DeviceBrand.isMeizu()) {
            vendorCode = 7;
        }
        return vendorCode;
    }

    /**
     * The status comes back only through the callback: onNotify when the body code is 200 and data
     * is present, onError otherwise, with -1 for a transport failure.
     */
    public static void queryPushStatus(String qftoken, StatusCallback callback) {
        PushSetBean pushSetBean = new PushSetBean();
        pushSetBean.setToken(qftoken);
        Map<String, String> headers = new HashMap<>();
        headers.put("x-access-key",appKey);
        long timestamps = System.currentTimeMillis();
        headers.put("x-request-timestamp",timestamps+"");
        // The signature is the MD5 of the JSON request body followed by the millisecond timestamp
        // and appSecret; for example, with timestamp 1000 the signed string is json + "1000" +
        // secret. The other requests here use the same scheme.
        String body = JsonUtil.toJson(pushSetBean) +timestamps+appSecret;
        headers.put("x-signature",SignUtils.md5(body)+"");
        PushSocketManager.getInstance().getRetrofit().create(PushApi.class)
                .fetchPushSetting(headers,pushSetBean).enqueue(new Callback<PushStatusCallBackBean>() {
                    @Override
                    public void onResponse(Call<PushStatusCallBackBean> call, Response<PushStatusCallBackBean> response) {
                        try {
                            // Two levels are checked: the HTTP status, then the code inside the
                            // body; errors found on an HTTP 200 response are reported with HTTP_OK
                            // as their code.
                            if(200 == response.code()){
                                PushStatusCallBackBean bean = response.body();
                                if(null == bean){
                                    callback.onError(HttpURLConnection.HTTP_OK,"返回数据为空"+response.message());
                                    return;
                                }
                                if(200 == bean.getCode()){
                                    if(bean.getData() == null){
                                        callback.onError(HttpURLConnection.HTTP_OK,"data数据为空"+response.message());
                                        return;
                                    }
                                    callback.onNotify(bean.getData().getNotify());
                                }else{
                                    callback.onError(bean.getCode(),"获取数据失败==》"+ response.message());
                                }

                            }else{
                                callback.onError(response.code(),"获取数据失败==》"+ response.message());
                            }
                        }catch (Exception e){
                            callback.onError(response.code(),"异常了" +response.message());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<PushStatusCallBackBean> call, Throwable t) {
                        callback.onError(-1,"接口请求失败");
                    }
        });
    }

    public static PushCallback getCallback() {
        return callback;
    }

    /**
     * Fields come from the values setupSdk gave PushSocketManager: the vendor code as firm,
     * devicePushInfo as appVer and pushMode as uid. The bean is built before the key check, but
     * nothing is sent when appKey or appSecret is empty.
     */
    public static void reportToken(final String token) {
        ReportTokenBean registerDeviceRequest = new ReportTokenBean();
        registerDeviceRequest.setFirm(PushSocketManager.getInstance().getPushChannel());
        registerDeviceRequest.setDeviceToken(token + "");
        registerDeviceRequest.setOs("Android");
        registerDeviceRequest.setOsVer(Build.VERSION.SDK_INT + "");
        registerDeviceRequest.setAppVer(PushSocketManager.getInstance().getVendorToken() + "");
        registerDeviceRequest.setUid(PushSocketManager.getInstance().getReconnectCount());
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            PushSocketManager.getInstance().notifyFailure("89", "QFPUSH_AppKey或者QFPUSH_AppSecretT为空");
            LogUtil.logMessage("QFPUSH_AppKey或者QFPUSH_AppSecret为空");
            return;
        }
        LogUtil.logMessage("QFPUSH_AppKey==>" + appKey + "\nQFPUSH_APPSECRET==>***");
        Map<String, String> headerMaps = new HashMap<>();
        headerMaps.put("x-access-key", appKey);
        long timestamps = System.currentTimeMillis();
        headerMaps.put("x-request-timestamp", timestamps + "");
        String body = JsonUtil.toJson(registerDeviceRequest) + timestamps + appSecret;
        String digStr = SignUtils.md5(body);
        headerMaps.put("x-signature", digStr + "");
        PushSocketManager.getInstance()
                .getRetrofit()
                .create(PushApi.class)
                .registerDevice(headerMaps, registerDeviceRequest)
                .enqueue(new Callback<ReportTokenCallBackBean>() {
                    @Override
                    public void onResponse(Call<ReportTokenCallBackBean> call,
                                           Response<ReportTokenCallBackBean> response) {
                        try {
                            LogUtil.logMessage("onResponse");
                            // Failures go to PushSocketManager.notifyFailure with string codes:
                            // the body's code for a business error, the HTTP status otherwise, 88
                            // for an empty server token and 87 for a transport failure. Any
                            // exception in this handler, including one from a null body, is only
                            // printed.
                            if (HttpURLConnection.HTTP_OK == response.code()) {
                                ReportTokenCallBackBean callBackBean = response.body();
                                int code = callBackBean.getCode();
                                if (200 == code) {
                                    //本地缓存devicetoken
                                    MMKV.defaultMMKV().putString("devicetoken", token);
                                    LogUtil.logMessage("callBackBean==>" + callBackBean.toString());
                                    String qfToken = "";
                                    if (null != callBackBean.getData()) {
                                        qfToken = callBackBean.getData().getToken();
                                    }
                                    //本地缓存qftoken
                                    if (!TextUtils.isEmpty(qfToken)) {
                                        MMKV.defaultMMKV().putString("qf_token", qfToken);
                                        // Order matters: the token must be set before
                                        // PushLogger.setToken copies it and before registerPush,
                                        // which returns early on an empty token; createLogFile
                                        // writes it into the header of a newly created file.
                                        setToken(qfToken);
                                        if (getCallback() != null) {
                                            getCallback().onSuccess(qfToken);
                                        }
                                        PushLogger.setToken(getToken());
                                        PushLogger.getInstance().createLogFile();
                                        registerPush();
                                    } else {
                                        PushSocketManager.getInstance().notifyFailure("88", "QFToken解析为空...");
                                    }
                                } else {
                                    String errorMsg = callBackBean.getMessage() + "";
                                    PushSocketManager.getInstance().notifyFailure(code + "", errorMsg);
                                }
                            } else {
                                PushSocketManager.getInstance().notifyFailure(response.code() + "", "QFToken请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportTokenCallBackBean> call, Throwable t) {
                        LogUtil.logMessage("onFailure");
                        PushSocketManager.getInstance().notifyFailure("87", "上报厂商Token 失败...");
                    }
                });
    }

    /**
     * fallback to register deviceId
     * 降级回退 采用国际共同的标识 去上报 token
     */
    public static void registerFallbackDevice() {
        // Only devices matching none of the brands in getVendorCode fall back to a generated id;
        // for the others, nothing is reported here.
        if (!DeviceBrand.isHuawei()
                && !DeviceBrand.isMeizu()
                && !DeviceBrand.isXiaomi()
                && !DeviceBrand.isHonor()
                && !DeviceBrand.isOppoOrOnePlus()
                && !DeviceBrand.isVivo()) {
            registerDeviceId();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 基于 Android ID 生成设备标识（降级使用）
     *
     * @return 设备标识
     */
    public static String generateDeviceId() {
        String androidId = Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The id joins three parts: one digit from 1 to 9, the absolute UUID-string hash padded to
        // 14 digits, and the Android ID's hash in decimal, which may carry a minus sign. With
        // digit 7, UUID hash -123456 and Android ID hash 42, the result is 70000000012345642.
        String x = String.valueOf((int) (Math.random() * 9 + 1));
        int uuid = UUID.randomUUID().toString().hashCode();
        String y = String.format("%014d", uuid < 0 ? -uuid : uuid);
        String z = androidId.hashCode() + "";
        return x + y + z;
    }

    /**
     * Order matters: setupSdk stores the context before loadMetaData reads the manifest with it,
     * and it initializes MMKV before registerFallbackDevice uses it.
     */
    public static void init(Application context, String devicePushInfo, int pushMode, boolean fallbackRegDeviceId, PushCallback callback) {
        setupSdk(context, callback, devicePushInfo, pushMode, fallbackRegDeviceId);
        loadMetaData();
        registerFallbackDevice();
        LogUtil.logMessage("init初始化成功");
    }

    /**
     * Same as init but takes the key and secret directly instead of from manifest metadata; they
     * are set before registerFallbackDevice, whose report needs them.
     */
    public static void initWithAppKey(Application context, String sdkAppKey, String qfpushTokenSecret, String devicePushInfo, int pushMode, boolean fallbackRegDeviceId, PushCallback callback) {
        setupSdk(context, callback, devicePushInfo, pushMode, fallbackRegDeviceId);
        appKey = sdkAppKey;
        appSecret = qfpushTokenSecret;
        registerFallbackDevice();
        LogUtil.logMessage("init初始化成功");
    }

    /**
     * Must run before any MMKV.defaultMMKV call because it initializes MMKV; pushMode is stored
     * through setReconnectCount and devicePushInfo through setVendorToken.
     */
    public static void setupSdk(Application context, PushCallback callback, String devicePushInfo, int pushMode, boolean fallbackRegDeviceId) {
        MMKV.initialize(context);
        PushSocketManager.getInstance().setPushActive(fallbackRegDeviceId);
        PushSocketManager.getInstance().setPushChannel(PushManager.getVendorCode(context));
        PushSocketManager.getInstance().setVendorToken(devicePushInfo);
        PushSocketManager.getInstance().setReconnectCount(pushMode);
        PushManager.callback = callback;
        PushManager.context = context;
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // 当前台 Activity 计数器加1
                setActivityCount(getActivityCount() + 1);

                // 检查是否进入前台，并且距离上次进入后台超过五分钟
                if (getActivityCount() == 1 && !TextUtils.isEmpty(getToken())) {
                    // Five minutes is 300000 ms. Because lastBackgroundTime starts at 0, the first
                    // start after a token exists always reconnects, and the time is then reset to
                    // now.
                    if (System.currentTimeMillis() - getLastBackgroundTime() > 5 * 60 * 1000) {
                        PushManager.registerPush();
                        setLastBackgroundTime(System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // 当前台 Activity 计数器减1
                setActivityCount(getActivityCount() - 1);
                // 如果所有 Activity 都停止了，表示应用进入后台
                if (getActivityCount() == 0) {
                    // 记录进入后台的时间
                    setLastBackgroundTime(System.currentTimeMillis());
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * All three values must be non-empty; otherwise the call only logs and no connection is
     * attempted.
     */
    public static void registerPush() {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            LogUtil.logMessage("QFPUSH_Token/QFPUSH_AppKey/QFPUSH_AppSecret为空");
            return;
        }
        PushSocketManager.getInstance().connect(token, appKey, appSecret);
    }

    /**
     * 读取或生成本地缓存的设备唯一标识并上报
     */
    public static void registerDeviceId() {
        String uniqueId;
        // The generated id is persisted under device_uniqueId so later launches reuse it and
        // report the same value.
        if (MMKV.defaultMMKV().containsKey("device_uniqueId")) {
            uniqueId = MMKV.defaultMMKV().getString("device_uniqueId", "");
        } else {
            uniqueId = generateDeviceId();
            MMKV.defaultMMKV().putString("device_uniqueId", uniqueId);
        }
        unregisterOldToken(uniqueId);
    }

    /**
     * Success here means only HTTP 200; unlike queryPushStatus, the response body is not examined.
     */
    public static void updateNotifyStatus(String qftoken, int notifyType, StatusCallback callback) {
        PushSetBean pushSetBean = new PushSetBean();
        pushSetBean.setToken(qftoken);
        pushSetBean.setNotify(notifyType);
        Map<String, String> headers = new HashMap<>();
        headers.put("x-access-key",appKey);
        long timestamps = System.currentTimeMillis();
        headers.put("x-request-timestamp",timestamps+"");
        String body = JsonUtil.toJson(pushSetBean) +timestamps+appSecret+"";
        headers.put("x-signature",SignUtils.md5(body)+"");
        PushSocketManager.getInstance().getRetrofit().create(PushApi.class)
                .updatePushSetting(headers,pushSetBean).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    if (HttpURLConnection.HTTP_OK == response.code()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(response.code(), "设置失败==》" + response.message());
                    }
                } catch (Exception e) {
                    callback.onError(response.code(), "异常了" + response.message());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                callback.onError(-1, "接口请求失败");
            }
        });
    }

    /**
     * Reads both values from the application's manifest meta-data. A missing key yields null,
     * which the isEmpty checks treat as empty; a missing meta-data bundle throws and is only
     * printed, leaving the earlier values.
     */
    public static void loadMetaData() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            appKey = bundle.getString("qfpush_appkey");
            appSecret = bundle.getString("qfpush_appsercret");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cached device token and server token both come from an earlier successful reportToken.
     */
    public static void unregisterOldToken(String deviceToken) {
        String oldToken = null;
        if (MMKV.defaultMMKV().containsKey("devicetoken")) {
            oldToken = MMKV.defaultMMKV().getString("devicetoken", "");
        }
        // With no cached token, or the same one, there is nothing to remove, so the token is
        // reported directly.
        if (TextUtils.isEmpty(oldToken) || deviceToken.equals(oldToken)) {
            reportToken(deviceToken);
            return;
        }
        // Otherwise, the old server token is deregistered first.
        String qftoken = MMKV.defaultMMKV().getString("qf_token", "");
        UnRegisterTokenBean unRegisterTokenBean = new UnRegisterTokenBean();
        unRegisterTokenBean.setToken(qftoken);

        Map<String, String> headers = new HashMap<>();
        headers.put("x-access-key",appKey);
        long timestamps = System.currentTimeMillis();
        headers.put("x-request-timestamp",timestamps+"");
        String body = JsonUtil.toJson(unRegisterTokenBean) +timestamps+appSecret ;
        headers.put("x-signature",SignUtils.md5(body)+"");

        // reportToken runs in both outcomes, so a failed deregistration never blocks the new
        // report.
        PushSocketManager
                .getInstance()
                .getRetrofit()
                .create(PushApi.class)
                .deregisterDevice(headers
                        , unRegisterTokenBean
                ).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call,
                                           Response<Object> response) {
                        reportToken(deviceToken);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        reportToken(deviceToken);
                    }
                });
    }
}
