/*
 * Turns a URL string into an Intent that the caller launches, or into null. The URL is trimmed and
 * parsed, and may be stopped by a login check. Its scheme then goes to a fixed, ordered list of
 * scheme resolvers.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import scheme.handlers.CompositeSchemeHandler
import scheme.handlers.DailyAppSchemeHandler
import scheme.handlers.GiftSchemeHandler
import scheme.handlers.HttpSchemeHandler
import scheme.handlers.IyibinSchemeHandler
import scheme.handlers.OtherAppSchemeHandler
import scheme.handlers.TelSchemeHandler
import scheme.handlers.ThirdPartyAppSchemeHandler
import user.UserManager
import java.util.ArrayList

object DeepLinkRouter {

    /**
     * Resolvers are tried in list order, so a scheme claimed by two of them always goes to the one
     * added first.
     */
    val handlers: ArrayList<SchemeResolver> = ArrayList()

    init {
        handlers.add(HttpSchemeHandler())
        handlers.add(ThirdPartyAppSchemeHandler())
        handlers.add(GiftSchemeHandler())
        handlers.add(DailyAppSchemeHandler())
        handlers.add(IyibinSchemeHandler())
        handlers.add(TelSchemeHandler())
        handlers.add(CompositeSchemeHandler())
        handlers.add(OtherAppSchemeHandler())
    }

    /**
     * 路由入口
     * @param context 上下文
     * @param url 完整的 URL
     * @param bundle 额外数据
     * @return Intent 或 null，由调用者决定如何启动
     */
    fun route(context: Context, url: String?, bundle: Bundle?): Intent? {
        // A blank string like " " passes this check, trims to empty, has no scheme and returns
        // null below.
        if (url.isNullOrEmpty()) {
            return null
        }

        val trimmedUrl = url.trim()
        val uri = Uri.parse(trimmedUrl)
        
        // 检查 need_login 参数
        if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
            // Only hierarchical URIs with a true need_login value reach here. A logged-out user
            // gets the login page, and the link itself is dropped with null.
            if (!UserManager.getInstance().isLogin) {
                // 未登录，打开登录页
                NavigationUtils.openLoginPage(context)
                return null
            }
            // 已登录，继续原有逻辑
        }

        // URLs without a scheme, such as relative paths, resolve to nothing.
        val scheme = uri.scheme ?: return null

        // 遍历所有 handler，找到可以处理该 Scheme 的处理器
        for (handler in handlers) {
            // The first match decides the result. Even a null Intent from it is returned without
            // trying later resolvers.
            if (handler.canHandleScheme(context, scheme)) {
                // 只返回 Intent，不执行 startActivity
                return handler.resolveIntent(context, trimmedUrl, bundle)
            }
        }

        // 没有找到合适的处理器
        return null
    }
}
