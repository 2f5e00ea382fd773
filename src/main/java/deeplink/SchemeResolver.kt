package deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 处理器抽象基类
 * 单一职责：只负责解析 URL 并返回 Intent，不负责 startActivity
 */
abstract class SchemeResolver {

    /**
     * 判断是否可以处理该 Scheme
     */
    abstract fun canHandleScheme(context: Context, scheme: String): Boolean

    /**
     * 解析 URL 并返回 Intent
     * @param context 上下文
     * @param url 完整的 URL
     * @param bundle 额外数据
     * @return Intent 或 null
     */
    abstract fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent?

}
