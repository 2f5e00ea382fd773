package com.cyrofen.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The salt of the reward-ad signature (CloudAdUtils.computeSign): it changes every day, being the
 * day's date (yyyyMMdd), so a signature made yesterday no longer matches.
 */
object SaltProvider {
    val saltDaily: String
        get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
