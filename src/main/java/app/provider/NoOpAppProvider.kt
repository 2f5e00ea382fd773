/*
 * Implements every AppProvider method with an empty body, so calls through it have no effect and
 * nothing from attach is kept.
 */
package app.provider

import android.content.Context

class NoOpAppProvider : AppProvider {
    override fun attach(mContext: Context) {
    }

    override fun release() {
    }

    override fun pause() {
    }

    override fun reset() {
    }

    override fun selectTab(fid: Int) {
    }

    override fun refresh() {
    }

    override fun setLimit(limit: Int) {
    }
}
