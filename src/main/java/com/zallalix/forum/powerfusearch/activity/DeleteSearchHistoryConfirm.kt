/*
 * Deletes all stored search history, then reloads it so the displayed list matches.
 */
package com.zallalix.forum.powerfusearch.activity

/**
 * 删除历史搜索记录确认执行器。
 */
class DeleteSearchHistoryConfirm(private val activity: PowerfulSearchActivity) {
    suspend fun confirm() {
        activity.viewModel.deleteAllSearchHistory()
        activity.viewModel.loadSearchHistory()
    }
}
