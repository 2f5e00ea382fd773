/*
 * Handles the echuzhou_ccb host. A logged-in user gets the provider from CcbProviderHolder set up
 * and is sent on with their uid. Anyone else is sent to login. No Intent is returned either way.
 */
package app.deeplink

import user.UserManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ccb.CcbProviderHolder
import com.zallalix.forum.MyApplication
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

class CcbRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // initSDK is called right before jumpCcb on every call, so the provider is set up
            // before each jump.
            CcbProviderHolder.getProvider().initSDK(MyApplication.mContext as Application)
            CcbProviderHolder.getProvider().jumpCcb(
                context, UserManager.getInstance().getUid()
            )
        } else {
            NavigationUtils.openLogin()
        }
        return null
    }
}
