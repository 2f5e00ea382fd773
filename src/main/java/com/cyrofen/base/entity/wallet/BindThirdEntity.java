/*
 * The outer class has no members. Its static nested BindThirdData holds three ints named qq,
 * wechat and weibo, each 0 until set, and nothing limits which values they may take.
 */
package com.cyrofen.base.entity.wallet;

public class BindThirdEntity {

    public static class BindThirdData {

        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
