package com.miterix.utilslibrary

import android.net.Uri

/**
 * Reads and builds the query part of app links.
 */
object UrlUtil {

    /**
     * The query parameters of the link, decoded; empty when it has none or cannot be read.
     */
    @JvmStatic
    fun getUrlParams(url: String?): MutableMap<String, String> {
        val params = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) return params
        val uri = Uri.parse(url)
        if (uri.isOpaque) return params
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }

    /**
     * scheme://host?key=value&..., the values encoded.
     */
    @JvmStatic
    fun buildUrl(scheme: String, host: String, params: Map<String, String>?): String {
        val builder = Uri.Builder().scheme(scheme).authority(host)
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
