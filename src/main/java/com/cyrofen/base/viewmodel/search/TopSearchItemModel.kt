package com.cyrofen.base.viewmodel.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cyrofen.base.entity.TopSearchItemEntity

/**
 * One row of the hot-search list (TopSearchAdapter): the item with its rank, the list's style and
 * whether the row is an even one (the first column of the two-column grid).
 */
class TopSearchItemModel(application: Application) : AndroidViewModel(application) {
    val topSearchItem = MutableLiveData<TopSearchItemEntity>()
    val style = MutableLiveData<Int?>()
    val isEven = MutableLiveData<Boolean>()
}
