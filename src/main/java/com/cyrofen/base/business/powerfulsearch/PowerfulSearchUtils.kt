package com.cyrofen.base.business.powerfulsearch

/**
 * The search module's state: which search the site uses (the settings' search_mode: 1 the app's
 * own search, 2 and 3 the other search pages), set by the start screen from the site settings.
 */
object PowerfulSearchUtils {
    var searchMode: Int = 0
}
