/*
 * Loads favorite folders through FavoriteService.favoriteIndex and exposes them as read-only
 * LiveData, so observers get a list only after a successful request.
 */
package com.zallalix.forum.activity.My.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyrofen.base.apiservice.FavoriteService
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.my.CollectFolderEntity

import kotlinx.coroutines.launch

class MyCollectFolderViewModel : BaseViewModel() {
    private val mutableFolders = MutableLiveData<List<CollectFolderEntity>>()
    val folders: LiveData<List<CollectFolderEntity>> = mutableFolders

    /**
     * Failed results are dropped without posting, so folders keeps whatever list it already held.
     */
    fun requestData() {
        viewModelScope.launch {
            val result = request(FavoriteService::class.java) { favoriteIndex() }
            if (result is Result.Success) {
                mutableFolders.postValue(result.data)
            }
        }
    }
}
