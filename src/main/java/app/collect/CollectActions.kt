/*
 * Top-level functions that forward each collect action unchanged to the shared
 * CollectHolder.provider. They keep no state of their own, so call order and threading are decided
 * by that provider.
 */
package app.collect

import android.content.Context
import collect.CollectHolder

fun initCollect() {

    CollectHolder.provider.collectInit()
}

fun deleteUploadedCollect() {
    CollectHolder.provider.deleteAlreadyUploadCollectEntity()
}

fun uploadWithLimit(mContext: Context) {
    CollectHolder.provider.getLimitAndUpload(mContext)
}

fun insertCollectData(fid: Int) {
    CollectHolder.provider.insertData(fid)
}

fun createRandomUuid(limit: Int) {
    CollectHolder.provider.createRandomUUID(limit)
}

fun uploadToQfCollect() {
    CollectHolder.provider.uploadToQfCollectEntity()
}
