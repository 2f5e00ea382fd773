/*
 * Calls for a provider bound to a Context: lifecycle, tab selection, refresh and limit.
 */
package app.provider

import android.content.Context

interface AppProvider {
    fun attach(mContext: Context)

    fun release()

    fun pause()

    fun reset()

    fun selectTab(fid: Int)

    fun refresh()

    fun setLimit(limit: Int)
}
