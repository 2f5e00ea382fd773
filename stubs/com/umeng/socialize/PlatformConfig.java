package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for umeng share's platform keys (see UMShareAPI): kept, and used by nothing here. */
public final class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.fileprovider", new String[]{authority});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        configs.put("sina.fileprovider", new String[]{authority});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileprovider", new String[]{authority});
    }

    public static void setWXWork(String corpId, String secret, String agentId, String schema) {
        configs.put("wxwork", new String[]{corpId, secret, agentId, schema});
    }

    public static void setWXWorkFileProvider(String authority) {
        configs.put("wxwork.fileprovider", new String[]{authority});
    }
}
