package com.binding.supersearch

import com.cyrofen.base.entity.WxParams
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.DaoProvider
import com.cyrofen.base.entity.InfoFlowTopSearchEntity
import com.miterix.dbhelper.model.SearchHistoryItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the search page (PowerfulSearchActivity): the search box, the history tags (kept in the
 * local search-history table), the hot searches, the result page's share data, and the tag that
 * marks the events meant for this page.
 */
class PowerfulSearchModel : ViewModel() {
    val tag = MutableLiveData<String>()
    val keyword = MutableLiveData<String?>()
    val hint = MutableLiveData<String?>()
    val type = MutableLiveData<String?>()
    val categoryId = MutableLiveData<String?>()
    val isSearching = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val userAgent = MutableLiveData<String?>()

    val historyList = MutableLiveData<List<SearchHistoryItemEntity>>()
    val hideDeleteHistory = MutableLiveData<Boolean>()
    val historyLineCount = MutableLiveData<Int>()
    val historyOverMaxLine = MutableLiveData<Boolean>()
    val historyExpandable = MutableLiveData<Boolean>()
    val showExpandArrow = MutableLiveData<Boolean>()

    val topSearchEntity = MutableLiveData<InfoFlowTopSearchEntity?>()
    val topSearchFailed = MutableLiveData<Boolean>()
    val topSearchHeight = MutableLiveData<Int>()

    val shareTitle = MutableLiveData<String?>()
    val shareUrl = MutableLiveData<String?>()
    val shareContent = MutableLiveData<String?>()
    val shareImage = MutableLiveData<String?>()
    val shareAppLink = MutableLiveData<String?>()
    val shareBitmap = MutableLiveData<Bitmap?>()
    val shareType = MutableLiveData<Int>()
    val wxParams = MutableLiveData<WxParams?>()

    /** Reads the search history, oldest first; with none the delete button hides. */
    suspend fun loadSearchHistory() {
        val list = withContext(Dispatchers.IO) { DaoProvider.getSearchHistoryHelper().loadAll() }
        historyList.value = list
        hideDeleteHistory.value = list.isEmpty()
    }

    suspend fun deleteAllSearchHistory() {
        withContext(Dispatchers.IO) { DaoProvider.getSearchHistoryHelper().deleteAll() }
        historyList.value = emptyList()
        hideDeleteHistory.value = true
    }

    /** The expand arrow shows while the tags take more rows than are shown. */
    fun updateHistoryState() {
        showExpandArrow.value = historyOverMaxLine.value == true
    }

    /** A search was made for keyword: it becomes the box's text and the history is read again. */
    suspend fun searchModules(keyword: String) {
        this.keyword.value = keyword
        loadSearchHistory()
    }
}
