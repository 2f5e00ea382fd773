/*
 * Sends gold_recharge links to the wallet purchase screen for a logged-in user and to the login
 * page otherwise; in both cases navigation happens here and resolveIntent returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.My.wallet.MyWalletPurchaseActivity
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler
import user.UserManager

/** gold_recharge */
class GoldRechargeRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "gold_recharge"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The link's parameters are not read, so login state alone decides the destination.
        if (UserManager.getInstance().isLogin) {
            ActivityLauncher.start(context, MyWalletPurchaseActivity::class.java)
        } else {
            NavigationUtils.openLoginPage(context)
        }
        return null
    }

    constructor(i: Int) : this()
}
