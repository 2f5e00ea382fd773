package app.route

import user.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.link.handlers.AppLeaveDialogHandler
import app.link.handlers.AppSchemeHandler
import app.link.handlers.DialerHandler
import app.link.handlers.GiftDialogHandler
import app.link.handlers.OtherAppHandler
import app.link.handlers.UrlDispatcher
import app.link.handlers.WebUrlHandler
import com.zallalix.forum.util.NavigationUtils

object UrlRouter {

    /**
     * Order matters: the first handler whose canHandleScheme returns true wins, and the rest are
     * not asked.
     */
    @JvmField
    val handlers: ArrayList<SchemeRouteHandler> = arrayListOf(WebUrlHandler(), AppSchemeHandler(), GiftDialogHandler(), AppLeaveDialogHandler(), DialerHandler(), UrlDispatcher(), OtherAppHandler())


    /**
     * Convert the given url to an intent
     *
     * @param context  Some schemes require this
     * @param url      the url to be handled
     * @param bundle   the parameters for the intent, nullable
     * @return the created intent, nullable if the url is not supported
     */
    fun route(context: Context, url: String?, bundle: Bundle?): Intent? {
        if (url.isNullOrEmpty()) {
            return null
        }

        // The trimmed string is passed to the handler as well, so handlers never see surrounding
        // whitespace.
        val location = url.trim()
        val uri = Uri.parse(location)

        // getQueryParameter-style calls work only on hierarchical uris, so opaque ones such as
        // mailto skip the login check.
        if (uri.isHierarchical) {
            val needLogin = uri.getBooleanQueryParameter("need_login", false)
            // A url with need_login=true sends logged-out users to login and yields no intent, so
            // the target is not opened afterwards.
            if (needLogin && !UserManager.getInstance().isLogin()) {
                NavigationUtils.openLoginPage(context)
                return null
            }
        }

        // A url without a scheme matches no handler and returns null.
        val scheme = uri.scheme
        if (scheme != null) {
            for (handler in handlers) {
                if (handler.canHandleScheme(context, scheme)) {
                    return handler.createIntent(context, location, bundle)
                }
            }
        }

        return null
    }


}
