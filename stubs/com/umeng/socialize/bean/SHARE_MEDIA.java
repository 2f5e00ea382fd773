package com.umeng.socialize.bean;

/** Plain stand-in for umeng share's platforms (share SDK, not served): the platforms the callers name. */
public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA;

    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
