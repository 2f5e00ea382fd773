/*
 * Suspending callback that deletes all search history through the activity's view model, then
 * reloads the history so it reflects the deletion.
 */
package com.zallalix.forum.powerfusearch.activity

import kotlinx.coroutines.CoroutineScope

internal class PowerfulSearchActivityDeleteHistoryOnConfirm(
    private val activity: PowerfulSearchActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.deleteAllSearchHistory()
        activity.viewModel.loadSearchHistory()
    }
}
