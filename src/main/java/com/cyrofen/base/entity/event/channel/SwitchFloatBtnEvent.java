package com.cyrofen.base.entity.event.channel;

public class SwitchFloatBtnEvent {

    private SwitchFloatBtnEvent.ChannelAuthEntity channelAuth;
    private String floatEntrance;
    private String shareEntity;
    private String shareUrl;

    public SwitchFloatBtnEvent.ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    public void setChannelAuth(SwitchFloatBtnEvent.ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public String getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(String shareEntity) {
        this.shareEntity = shareEntity;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public static class ChannelAuthEntity {

        private String auth;

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }
    }
}
