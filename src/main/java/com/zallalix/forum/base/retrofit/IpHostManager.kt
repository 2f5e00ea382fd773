package com.zallalix.forum.base.retrofit

import android.text.TextUtils
import com.cyrofen.base.entity.BaseSettingDataEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.tencent.mmkv.MMKV
import app.config2.AppConstants

object IpHostManager {
    private const val CUSTOM_SITE_IP = "custom_site_ip"

    init {
        BaseSettingUtils.getInstance().addUpdateListener {
            selectHappyDnsIp(it)
        }
    }

    /**
     * Runs only when open_happy_dns is 1. It takes a random IP from the first entry whose domain
     * occurs in HOST, and a null or empty pick keeps the old value.
     */
    private fun selectHappyDnsIp(baseSettingDataEntity: BaseSettingDataEntity) {
        if (baseSettingDataEntity.initIndexEntity.open_happy_dns == 1 && isTargetSite()) {
            val happyDnsIp = baseSettingDataEntity.initIndexEntity.happy_dns_ip
            val find = happyDnsIp.find {
                HostManager.HOST.contains(it.domain)
            }
            if (find != null) {
                val ip = find.ip
                val choiceIp = ip.randomOrNull()
                if (isTargetSite() && !TextUtils.isEmpty(choiceIp)) {
                    MMKV.defaultMMKV().putString(CUSTOM_SITE_IP, choiceIp)
                }
            }
        }
    }

    private fun getFixIp(): String {
        return when (AppConstants.siteId) {
            2083 -> "203.0.113.10"
            1820 -> "203.0.113.20"
            else -> ""
        }
    }

    fun cleanIp() {
        MMKV.defaultMMKV().putString(CUSTOM_SITE_IP, "")
    }

    fun getHostOrIp(): String {
        val hostManagerValue = if (isTargetSite()) {
            // The fixed IP is used only while the key is absent, so after cleanIp stores an empty
            // string this path returns HOST.
            val ip = MMKV.defaultMMKV().getString(CUSTOM_SITE_IP, getFixIp())
            if (!TextUtils.isEmpty(ip)) {
                "http://${ip}/"
            } else {
                // no stored or fixed ip, fall back to the host
                HostManager.HOST
            }
        } else {
            HostManager.HOST
        }
        return hostManagerValue
    }

    fun isTargetSite() = AppConstants.siteId == 2083
}
