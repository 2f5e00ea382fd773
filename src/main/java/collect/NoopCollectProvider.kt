/*
 * Gives every ICollectProvider method an empty body, so calls through CollectHolder.provider do
 * nothing until a real provider is assigned.
 */
package collect

import android.content.Context
import com.cyrofen.base.collect.ICollectProvider

/**
 * 空操作版本的 [ICollectProvider]，调用直接忽略。
 * 用于未设置真实实现时作为默认值。
 */
class NoopCollectProvider : ICollectProvider {
    override fun collectInit() {}
    override fun insertData(fid: Int) {}
    override fun getLimitAndUpload(mContext: Context) {}
    override fun createRandomUUID(limit: Int) {}
    override fun deleteAlreadyUploadCollectEntity() {}
    override fun uploadToQfCollectEntity() {}
    override fun closeExecutors() {}
}
