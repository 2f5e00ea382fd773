/*
 * Loads the AI content declaration list through ToolService and publishes it as LiveData for the
 * screen to observe.
 */
package com.zallalix.forum.weboffonline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.AiDeclarationItem
import kotlinx.coroutines.launch

/**
 * @description AI 内容声明列表
 */
class AiDeclarationViewModel : BaseViewModel() {
    private val mutableItems = MutableLiveData<List<AiDeclarationItem>>()
    val items: MutableLiveData<List<AiDeclarationItem>> = mutableItems

    fun requestData() {
        viewModelScope.launch {
            val res = request(ToolService::class.java) {
                getAiDeclarationList()
            }
            // Any result other than Success leaves items unchanged, so observers keep the previous
            // list; viewModelScope runs on the main thread, which setting value requires.
            if (res is Result.Success) {
                mutableItems.value = res.data.list
            }
        }
    }
}
