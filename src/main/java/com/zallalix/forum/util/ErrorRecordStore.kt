package com.zallalix.forum.util

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts wrong young-mode password entries per day: the day and its count are kept in MMKV, so
 * the count starts again at 0 on a new day, and a correct new password clears it.
 */
object ErrorRecordStore {
    private const val KEY_DAY = "young_mode_error_day"
    private const val KEY_COUNT = "young_mode_error_count"

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun countTodayErrors(): Int {
        val mmkv = MMKV.defaultMMKV()
        return if (mmkv.decodeString(KEY_DAY, "") == today()) mmkv.decodeInt(KEY_COUNT, 0) else 0
    }

    fun recordError() {
        val count = countTodayErrors() + 1
        MMKV.defaultMMKV().encode(KEY_DAY, today())
        MMKV.defaultMMKV().encode(KEY_COUNT, count)
    }

    fun clearErrorRecords() {
        MMKV.defaultMMKV().removeValueForKey(KEY_DAY)
        MMKV.defaultMMKV().removeValueForKey(KEY_COUNT)
    }
}
