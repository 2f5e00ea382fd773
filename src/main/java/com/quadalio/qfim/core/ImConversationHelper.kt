package com.quadalio.qfim.core

import com.alibaba.fastjson.JSONArray

/**
 * Helpers for group conversations.
 */
object ImConversationHelper {
    private val AT_PATTERN = Regex("@(\\S+)")

    /**
     * The names mentioned in a group text ("@name"), in order, each once.
     */
    fun parseGroupAt(content: String): JSONArray {
        val names = JSONArray()
        for (match in AT_PATTERN.findAll(content)) {
            val name = match.groupValues[1]
            if (!names.contains(name)) names.add(name)
        }
        return names
    }
}
