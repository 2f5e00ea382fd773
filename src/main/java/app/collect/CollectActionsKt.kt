package app.collect

import android.content.Context
import collect.CollectHolder

/**
 * Each function here passes straight to CollectHolder.rawProvider and adds no checks or ordering.
 */
fun initCollect() {

    CollectHolder.rawProvider.collectInit()
}

fun deleteUploadedCollect() {
    CollectHolder.rawProvider.deleteAlreadyUploadCollectEntity()
}

fun uploadWithLimit(mContext: Context) {
    CollectHolder.rawProvider.getLimitAndUpload(mContext)
}

fun insertCollectData(fid: Int) {
    CollectHolder.rawProvider.insertData(fid)
}

fun createRandomUuid(limit: Int) {
    CollectHolder.rawProvider.createRandomUUID(limit)
}

fun uploadToQfCollect() {
    CollectHolder.rawProvider.uploadToQfCollectEntity()
}
