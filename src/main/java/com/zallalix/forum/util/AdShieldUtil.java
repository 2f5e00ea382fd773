/*
 * Decides whether ads should be hidden for the current distribution channel. The channel check
 * looks up the channel name in a string-array resource. Each per-network check returns its boolean
 * resource only when the channel is listed, and false otherwise.
 */
package com.zallalix.forum.util;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.Arrays;

public class AdShieldUtil {
	/** 是否为 屏蔽广告的渠道 */
	public static boolean isAdShieldChannel() {
		String[] channel = ActivityStackUtils.getAppContext().getResources().getStringArray(R.array.ad_shield_channel);
		// The "" prefix turns a null channel name into the text "null" instead of passing null to
		// contains.
		return Arrays.asList(channel).contains("" + UrlRouter.getChannelName());
	}
	/** 是否屏蔽广点通广告 */
	public static boolean isGdtAdShielded() {
		boolean isAdChannel = isAdShieldChannel();
		boolean result = false;
		if (isAdChannel) {
			result = ActivityStackUtils.getAppContext().getResources().getBoolean(R.bool.ad_shield_gdt);
		}
		return result;
	}
	/** 是否屏蔽穿山甲广告 */
	public static boolean isCsjAdShielded() {
		boolean isAdChannel = isAdShieldChannel();
		boolean result = false;
		if (isAdChannel) {
			result = ActivityStackUtils.getAppContext().getResources().getBoolean(R.bool.ad_shield_csj);
		}
		return result;
	}
}
