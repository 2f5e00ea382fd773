/*
 * Public-field holder of an h5 string plus a nested group of wechat strings: appid, page,
 * mini_direct, gid and qrcode.
 */
package com.zallalix.forum.entity;

public class WaiMaiLinkEntity {

    public String h5;
    public WechatBean wechat;

    public static class WechatBean {
        public String appid;
        public String page;
        public String mini_direct;
        public String gid;
        public String qrcode;
    }
}
