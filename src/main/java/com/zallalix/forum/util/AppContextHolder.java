/*
 * Decides whether ad providers are shielded. isAdShieldChannel checks whether the channel name
 * from UrlRouter.getChannelName appears in the ad_shield_channel string array. Each provider check
 * adds its own boolean resource, so a provider is shielded only when the channel is listed and its
 * flag is set.
 */
package com.zallalix.forum.util;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.Arrays;
import java.util.List;

public class AppContextHolder {

    /**
     * 判断是否是屏蔽广告的渠道
     * @return true 是需要屏蔽的渠道，false不是需要屏蔽的渠道
     */
    public static boolean isAdShieldChannel() {
        List<String> adShieldChannel = Arrays.asList(ActivityStackUtils.getContext().getResources().getStringArray(R.array.ad_shield_channel));
        String channelName = UrlRouter.getChannelName();
        // Concatenating with "" means the lookup always compares a String, so a null channelName
        // is looked up as the text "null" rather than as null.
        return adShieldChannel.contains("" + channelName);
    }

    /**
     * 是否屏蔽穿山甲广告
     * @return true屏蔽false不屏蔽
     */
    public static boolean isCsjAdShielded() {
        //如果配置支持屏蔽该渠道并且设置了不展现广告则设置屏蔽
        return isAdShieldChannel() &&  ActivityStackUtils.getContext().getResources().getBoolean(R.bool.ad_shield_csj);
    }

    /**
     * Same rule as isCsjAdShielded, using the ad_shield_gdt flag instead.
     */
    public static boolean isGdtAdShielded() {
        return isAdShieldChannel() && ActivityStackUtils.getContext().getResources().getBoolean(R.bool.ad_shield_gdt);
    }

}
