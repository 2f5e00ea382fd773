package deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Same resolveIntent contract as SchemeResolver, but selected by host instead of scheme.
 */
abstract class DeepLinkHandler {
    /**
     * 判断是否可以处理该 Host
     */
    abstract fun canHandleHost(context: Context, host: String): Boolean

    /**
     * 解析 URL 并返回 Intent
     * @param context 上下文
     * @param url 完整的 URL
     * @param bundle 额外数据
     * @return Intent 或 null
     */
    abstract fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent?

}
