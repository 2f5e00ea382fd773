/*
 * Resolves URLs in the app's own scheme by host. resolveIntent takes the host of the URL and walks
 * the handlers list in the order it was filled. It hands the URL to the first handler whose
 * canHandleHost accepts that host. When the URL has no host, or no handler claims it, the
 * companion's createIntent builds a plain ACTION_VIEW intent instead. That intent honours the
 * single_top and new_task query flags, and createIntent shows a toast and returns null when no
 * activity can open it. The list is filled once in init and is not changed by the shown code.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.deeplink.AllForumRouteHandler
import app.deeplink.AnonymousHomeRoute
import app.deeplink.BlackListRouteHandler
import app.deeplink.CcbRouteHandler
import app.deeplink.CcbRouter
import app.deeplink.ChannelRouteHandler
import app.deeplink.ChatGroupListRouteHandler
import app.deeplink.ChatRouteHandler
import app.deeplink.ClearChatRouter
import app.deeplink.CollectVideoRouter
import app.deeplink.CouponDetailRouter
import app.deeplink.CreateLiveRouter
import app.deeplink.DatingProfileHandler
import app.deeplink.EncounterRoute
import app.deeplink.FaceAuthHandler
import app.deeplink.ForumPublishRoute
import app.deeplink.ForumSearchRoute
import app.deeplink.GoldRechargeRoute
import app.deeplink.HotGamesRoute
import app.deeplink.JoinForumRoute
import app.deeplink.LiveLinkHandler
import app.deeplink.MainTabRouteHandler
import app.deeplink.MatchmakerHandler
import app.deeplink.MeetCharmRankHandler
import app.deeplink.MeetRadarRouteHandler
import app.deeplink.MeetVisitorRouteHandler
import app.deeplink.MiniProgramRoute
import app.deeplink.MiniVideoRouteHandler
import app.deeplink.MyCouponRouter
import app.deeplink.MyMeetGiftRouteHandler
import app.deeplink.MyMeetRouteHandler
import app.deeplink.NewGroupRouteHandler
import app.deeplink.NovelReadRecordRoute
import app.deeplink.NovelRouteHandler
import app.deeplink.PaiMyTopicRouter
import app.deeplink.PaiPublishRouter
import app.deeplink.PaiPublishVideoRouter
import app.deeplink.PersonArticleRouter
import app.deeplink.PlayedGamesRouter
import app.deeplink.PowerfulSearchRouter
import app.deeplink.RegisterRoute
import app.deeplink.SideRoute
import app.deeplink.SmallVideoRoute
import app.deeplink.TabsYunInfoRoute
import app.deeplink.TagFeedRoute
import app.deeplink.TakeoutLinkHandler
import app.deeplink.ThreadLinkHandler
import app.deeplink.VideoDetailRouteHandler
import app.deeplink.VideoListRouteHandler
import app.deeplink.VideoListRouter
import app.deeplink.WebViewRouteHandler
import app.deeplink.YunInfoRouteHandler
import com.zallalix.forum.R
import deeplink.SchemeResolver
import deeplink.DeepLinkHandler

class CompositeSchemeHandler : SchemeResolver() {

    /**
     * Order matters: the first handler whose canHandleHost accepts the host wins.
     */
    private val handlers: MutableList<DeepLinkHandler> = ArrayList()

    /**
     * Registration order is the matching priority. A handler added after another one that also
     * accepts the same host is never reached, so place new handlers with that in mind.
     */
    init {
        handlers.add(MyCouponRouter())
        handlers.add(CouponDetailRouter())
        handlers.add(MatchmakerHandler())
        handlers.add(MeetRadarRouteHandler())
        handlers.add(MeetCharmRankHandler())
        handlers.add(MeetVisitorRouteHandler())
        handlers.add(MyMeetRouteHandler())
        handlers.add(MyMeetGiftRouteHandler())
        handlers.add(DatingProfileHandler())
        handlers.add(MainTabRouteHandler())
        handlers.add(MiniVideoRouteHandler())
        handlers.add(VideoListRouteHandler())
        handlers.add(CollectVideoRouter())
        handlers.add(NovelRouteHandler())
        handlers.add(NovelReadRecordRoute())
        handlers.add(YunInfoRouteHandler())
        handlers.add(TabsYunInfoRoute())
        handlers.add(HotGamesRoute())
        handlers.add(PlayedGamesRouter())
        handlers.add(TagFeedRoute())
        handlers.add(PersonArticleRouter())
        handlers.add(PaiMyTopicRouter())
        handlers.add(JoinForumRoute())
        handlers.add(AnonymousHomeRoute())
        handlers.add(CcbRouter())
        handlers.add(RegisterRoute())
        handlers.add(FaceAuthHandler())
        handlers.add(SmallVideoRoute())
        handlers.add(ChatGroupListRouteHandler())
        handlers.add(ForumSearchRoute())
        handlers.add(PowerfulSearchRouter())
        handlers.add(CreateLiveRouter())
        handlers.add(LiveLinkHandler())
        handlers.add(ChatRouteHandler())
        handlers.add(WebViewRouteHandler())
        handlers.add(SideRoute())
        handlers.add(ThreadLinkHandler())
        handlers.add(AllForumRouteHandler())
        handlers.add(MiniProgramRoute())
        handlers.add(VideoListRouter())
        handlers.add(BlackListRouteHandler())
        handlers.add(VideoDetailRouteHandler())
        handlers.add(TakeoutLinkHandler())
        handlers.add(CcbRouteHandler())
        handlers.add(ChannelRouteHandler())
        handlers.add(ForumPublishRoute())
        handlers.add(PaiPublishVideoRouter())
        handlers.add(PaiPublishRouter())
        handlers.add(NewGroupRouteHandler())
        handlers.add(EncounterRoute())
        handlers.add(ClearChatRouter())
        handlers.add(GoldRechargeRoute())
    }

    /**
     * A URL without an authority, for example one of the form "scheme:path", parses to a null
     * host. In that case the loop is skipped and the URL goes straight to createIntent.
     */
    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val host = Uri.parse(url).host
        host?.let {
            for (handler in handlers) {
                if (handler.canHandleHost(context, host)) {
                    // The result of the first matching handler is returned as is, even when it is
                    // null. Later handlers are not tried, and the generic fallback is not used
                    // either.
                    return handler.resolveIntent(context, url, extras)
                }
            }
        }
        return Companion.createIntent(context, url, extras)
    }

    /**
     * The comparison with R.string.app_name_pinyin is exact and case-sensitive, so only the app's
     * own scheme is accepted.
     */
    override fun canHandleScheme(context: Context, scheme: String): Boolean = (context.getString(R.string.app_name_pinyin) == scheme)

    companion object {
        // This is the generic fallback, and it is public through the companion. It returns either
        // a ready ACTION_VIEW intent or null, and it shows a toast before returning null.
        fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
            var singleTop = false
            var newTask = false
            val uri = Uri.parse(url)
            // Query parameters are read only from hierarchical URIs, because
            // getBooleanQueryParameter throws UnsupportedOperationException on opaque ones. An
            // opaque URI therefore gets no flags.
            if (uri.isHierarchical) {
                // getBooleanQueryParameter treats "false" and "0" (in any case) as false and any
                // other present value as true. For example, "?single_top=1&new_task=1" sets both
                // variables to true.
                singleTop = uri.getBooleanQueryParameter("single_top", false)
                newTask = uri.getBooleanQueryParameter("new_task", false)
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Assigning flags replaces them rather than adding to them, and the else-if makes
            // single_top win. In the "?single_top=1&new_task=1" example, only
            // FLAG_ACTIVITY_SINGLE_TOP ends up set.
            if (singleTop) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // resolveActivity returns null when no installed activity matches the intent.
            when (intent.resolveActivity(context.packageManager)) {
                null -> {
                    Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show()
                    return null
                }
                else -> {
                    // Extras are copied in only once the intent is known to resolve.
                    run { extras?.let { intent.putExtras(it) } }
                    // This is a raw prefix check on the URL against the own-scheme string. When it
                    // matches, the intent is pinned to this package, so another app that registers
                    // the same scheme is not offered.
                    if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
                        intent.setPackage(context.packageName)
                    }
                    return intent
                }
            }
        }

    }

}
