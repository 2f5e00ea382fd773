/*
 * Top-level analytics functions that pass each call and its arguments straight to
 * ProviderHolder.providerField, so callers need no reference to the provider object.
 */
package analytics

import android.content.Context
import app.provider.ProviderHolder

fun start() {
    ProviderHolder.providerField.start()
}

fun stop() {
    ProviderHolder.providerField.stop()
}

fun init(mContext: Context) {
    ProviderHolder.providerField.init(mContext)
}

fun setFid(fid: Int) {
    ProviderHolder.providerField.setFid(fid)
}

fun setLimit(limit: Int) {
    ProviderHolder.providerField.setLimit(limit)
}

fun flush() {
    ProviderHolder.providerField.flush()
}
