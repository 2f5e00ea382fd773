package com.cyrofen.base.business.powerfulsearch

import app.dao.DaoProvider
import com.miterix.dbhelper.model.SearchHistoryItemEntity
import com.tencent.mmkv.MMKV
import user.UserManager

/**
 * The search module's state: which search the site uses (the settings' search_mode: 1 the app's
 * own search, 2 and 3 the other search pages), set by the start screen from the site settings.
 */
object PowerfulSearchUtils {
    var searchMode: Int = 0

    /** Keeps a searched keyword for the current user, unless the user turned history off. */
    @JvmStatic
    fun addSearchHistory(keyword: String) {
        if (MMKV.defaultMMKV().decodeBool("not_save_search_history", false)) return
        val entity = SearchHistoryItemEntity()
        entity.keyword = keyword
        entity.uid = UserManager.getInstance().uid
        DaoProvider.getSearchHistoryHelper().insert(entity)
    }
}
