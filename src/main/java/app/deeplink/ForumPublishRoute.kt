/*
 * Turns forumpublish links into a post-publishing screen. resolveIntent first stops at the login
 * and phone-binding checks, then reads fid, is_sort, tid, ext and sid from the query. It picks the
 * target in order: a positive tid, then a non-empty fid split by is_sort and the publishMode
 * setting, and finally a sid-based publish. Only publishMode 0 and the default-factory case return
 * an intent; the other branches navigate here and return null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.Forum.ForumPublishActivity
import com.zallalix.forum.activity.Forum.SelectTypeActivity
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.miterix.utilslibrary.StringUtils
import deeplink.DeepLinkHandler
import app.link.handlers.UrlDispatcher
import user.UserManager

/** forumpublish */
class ForumPublishRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = "forumpublish" == host

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        // 登录检查
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        // 绑定手机检查
        if (!BindPhoneUtils.checkBindPhone(context, 1)) return null

        val fid = uri.getQueryParameter("fid")
        // A missing, empty or non-numeric is_sort gives 0, so is_sort=abc takes the plain publish
        // path below.
        val sort = if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort")))
            try { uri.getQueryParameter("is_sort")!!.toInt() } catch (e: NumberFormatException) { 0 }
        else 0
        val tid = if (!StringUtils.isEmpty(uri.getQueryParameter("tid")))
            try { uri.getQueryParameter("tid")!!.toInt() } catch (e: Exception) { 0 }
        else 0
        val tagid = try { uri.getQueryParameter("ext") } catch (e: Exception) { "" }
        val sid = if (!StringUtils.isEmpty(uri.getQueryParameter("sid")))
            try { uri.getQueryParameter("sid")!!.toInt() } catch (e: Exception) { 0 }
        else 0

        // A positive tid wins over fid, so tid=5&fid=3 opens the tid editor and ignores fid.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }

        if (!TextUtils.isEmpty(fid)) {
            if (sort == 0) {
                return if (BaseSettingUtils.getInstance().publishMode == 0) {
                    Intent(context, ForumPublishActivity::class.java).apply {
                        putExtra("fid", fid)
                    }
                } else if (BaseSettingUtils.getInstance().publishMode == 1) {
                    // A non-numeric fid falls back to 0, like the other parsed parameters.
                    val fidInt = try { fid.toInt() } catch (e: NumberFormatException) { 0 }
                    NewForumPublish2Activity.navToActivityWithFid(context, fidInt, tagid, sid)
                    null
                } else {
                    // Any publishMode other than 0 or 1 leaves the link to the default URL
                    // factory.
                    UrlDispatcher.DefaultIntentFactory.createIntent(context, url, bundle)
                }
            } else {
                // A non-zero is_sort sends the user to type selection first, and sortid is passed
                // through unparsed.
                val intent = Intent(context, SelectTypeActivity::class.java).apply {
                    putExtra("fid", fid)
                    putExtra("sortid", uri.getQueryParameter("sortid"))
                }
                context.startActivity(intent)
                return null
            }
        }

        // This is reached when tid is not positive and fid is missing or empty; sid is 0 unless it
        // parsed as a number.
        UrlRouter.publishWithSid(context, sid)
        return null
    }

    constructor(i: Int) : this()
}
