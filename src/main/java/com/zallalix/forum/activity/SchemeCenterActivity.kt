/*
 * Routes an incoming link. When MainTabActivity is on the stack, the URI goes to UrlRouter;
 * otherwise it is forwarded to StartActivity. Either way, this activity finishes at once.
 */
package com.zallalix.forum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zallalix.forum.MainTabActivity
import com.zallalix.forum.util.UrlRouter
import com.miterix.utilslibrary.ActivityStackUtils

class SchemeCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ActivityStackUtils.isActivityExist(MainTabActivity::class.java)) {
            UrlRouter.openLinkWithLogin(this, intent.data.toString(), false)
        } else {
            val intent = Intent(this, StartActivity::class.java)
            // getIntent() is needed to read the incoming URI, because intent here names the new
            // local.
            intent.data = getIntent().data
            startActivity(intent)
        }
        finish()
    }
}
