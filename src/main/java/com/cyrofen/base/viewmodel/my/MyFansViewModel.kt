package com.cyrofen.base.viewmodel.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.MyFriendsEntity
import kotlinx.coroutines.launch

/**
 * The user's fans (the second tab of the friend lists), a page at a time: page is the page the
 * next loadData fetches; page 1 starts the list again, and a page without fans reports Empty.
 */
class MyFansViewModel : BaseViewModel() {
    var page = 1
    val listData = MutableLiveData<List<MyFriendsEntity.FeedBean>>()
    private val feeds = ArrayList<MyFriendsEntity.FeedBean>()

    fun loadData() {
        viewModelScope.launch {
            val result = request(UserApi::class.java) { getMyFriendsCoroutine(TAB_FANS, page) }
            if (result is Result.Success) {
                val pageFeeds = result.data.feed ?: emptyList()
                if (page == 1) feeds.clear()
                feeds.addAll(pageFeeds)
                listData.value = ArrayList(feeds)
                if (pageFeeds.isEmpty()) loadState.value = LoadState.Empty else page++
            }
        }
    }

    fun reset() {
        feeds.clear()
    }

    companion object {
        const val TAB_FANS = 1
    }
}
