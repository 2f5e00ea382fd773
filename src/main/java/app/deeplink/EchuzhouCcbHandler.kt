/*
 * Handles the echuzhou_ccb host. For a logged-in user it initializes the holder's initializer with
 * the application and then launches it with the user's uid; otherwise it opens the login screen.
 */
package app.deeplink

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.MyApplication
import com.zallalix.forum.util.NavigationUtils
import user.UserManager
import init.InitializerHolder

class EchuzhouCcbHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "echuzhou_ccb"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // initialize runs before launch on every call, so launch always follows an initialize
            // with the application context.
            InitializerHolder.getInitializer().initialize(MyApplication.mContext as Application)
            InitializerHolder.getInitializer().launch(context, UserManager.getInstance().uid)
        } else {
            NavigationUtils.openLogin()
        }
        return null
    }
}
