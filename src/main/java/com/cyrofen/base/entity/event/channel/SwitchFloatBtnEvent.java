package com.cyrofen.base.entity.event.channel;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;

/**
 * A column page of a channel came into view: the channel (the one whose auth matches) shows the
 * page's float button and shares the page's link.
 */
public class SwitchFloatBtnEvent {

    private final FloatEntrance floatEntrance;
    private final String shareUrl;
    private final ChannelAuthEntity channelAuth;

    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, String shareModel, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    /**
     * The share set on the channel the page sits in.
     */
    public ForumPlateShareEntity getShareEntity() {
        return channelAuth == null ? null : channelAuth.getShare();
    }
}
