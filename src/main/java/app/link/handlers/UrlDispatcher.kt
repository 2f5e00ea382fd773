/*
 * Routes links in the app's own scheme by matching the URI host against an ordered list of host
 * handlers built in init. When none matches, it falls back to a default view intent. Deep-link
 * handlers with a different interface are wrapped so they sit in the same list. The default
 * factory adds launch flags from query parameters, copies the bundle and pins the app package for
 * its own links. When nothing can open the link, it shows a toast and returns null.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.deeplink.*
import app.route.HostRouteHandler
import app.route.SchemeRouteHandler
import deeplink.DeepLinkHandler
import com.zallalix.forum.R

class UrlDispatcher : SchemeRouteHandler() {

    /**
     * Order matters: the first handler whose canHandleHost is true wins, so an earlier broad
     * matcher hides any later ones.
     */
    val handlers = ArrayList<HostRouteHandler>()

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        var hasConsumeUrl = false

        val uri = Uri.parse(url)
        val host = uri.host

        if (host != null) {
            for (handler in handlers) {
                if (handler.canHandleHost(context, host)) {
                    // Once a handler claims the host, its result is returned even when null, and
                    // the default factory is not tried.
                    hasConsumeUrl = true
                    intent = handler.createIntent(context, url, bundle)
                    break
                }
            }
        }
        // Also reached when the URL has no host, for example an opaque URI.
        if (!hasConsumeUrl) {
            intent = DefaultIntentFactory.createIntent(context, url, bundle)
        }

        return intent
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return context.getString(R.string.app_name_pinyin) == scheme
    }

    /** A host handler of the deep-link family, checked in this list like the others. */
    private fun byHost(handler: DeepLinkHandler) = object : HostRouteHandler() {
        override fun canHandleHost(context: Context, host: String) = handler.canHandleHost(context, host)
        // The resolveIntent result is passed through unchanged, so a null from the deep-link
        // handler still counts as consumed.
        override fun createIntent(context: Context, url: String, bundle: Bundle?) = handler.resolveIntent(context, url, bundle)
    }

    init {

        handlers.add(MyCouponHandler())
        handlers.add(CouponDetailHandler())
        // 相亲
        handlers.add(MatchmakerRouteHandler())
        handlers.add(DatingRadarRoute())
        handlers.add(CharmRankRouteHandler())
        handlers.add(MeetVisitorRoute())
        handlers.add(MyEncounterRoute())
        handlers.add(MyMeetGiftRoute())
        // 相亲
        handlers.add(DatingProfileRouteHandler())

        handlers.add(MainTabRoute())
        // 迷你视频流
        handlers.add(MiniVideoRoute())
        handlers.add(VideoListRoute())
        handlers.add(CollectVideoHandler())
        handlers.add(NovelRoute())
        handlers.add(byHost(NovelReadRecordRoute()))
        handlers.add(YunInfoRoute())
        handlers.add(byHost(TabsYunInfoRoute()))
        handlers.add(byHost(HotGamesRoute()))
        handlers.add(PlayedGamesHandler())
        handlers.add(byHost(TagFeedRoute()))
        handlers.add(ContentWorksHandler())

        handlers.add(PaiMyTopicRoute())

        handlers.add(byHost(JoinForumRoute()))

        handlers.add(PrivacyUserHandler())

        handlers.add(byHost(CcbRouter()))
        handlers.add(byHost(RegisterRoute()))
        handlers.add(FaceAuthRouteHandler())
        handlers.add(byHost(SmallVideoRoute()))

        handlers.add(ChatGroupListRoute())

        handlers.add(byHost(ForumSearchRoute()))
        handlers.add(PowerfulSearchHandler())
        handlers.add(CreateLiveHandler())
        handlers.add(LiveRouteHandler())

        handlers.add(ChatRoute())

        handlers.add(WebViewRoute())
        handlers.add(byHost(SideRoute()))
        handlers.add(ThreadRouteHandler())

        handlers.add(AllForumRoute())

        handlers.add(byHost(MiniProgramRoute()))
        handlers.add(VideoListHandler())

        handlers.add(BlackListRoute())

        handlers.add(VideoDetailRoute())

        handlers.add(byHost(TakeoutLinkHandler()))
        handlers.add(CcbRoute())
        handlers.add(ChannelRoute())
        handlers.add(byHost(ForumPublishRoute()))
        handlers.add(PaiVideoPublishHandler())
        handlers.add(PaiPublishHandler())

        handlers.add(NewGroupRoute())
        handlers.add(EncounterHandler())

        handlers.add(ClearChatHandler())

        handlers.add(byHost(GoldRechargeRoute()))
    }

    companion object DefaultIntentFactory {

        fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            var intent: Intent? = null
            val uri = Uri.parse(url)
            var singleTop = false
            var newTask = false
            // getBooleanQueryParameter throws on opaque URIs such as mailto:x, so flags are read
            // only from hierarchical ones. A value counts as false only when it is false or 0,
            // ignoring case.
            if (uri.isHierarchical) {
                singleTop = uri.getBooleanQueryParameter("single_top", false)
                newTask = uri.getBooleanQueryParameter("new_task", false)
            }
            intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Flags are assigned rather than combined, and single_top wins:
            // ?single_top=1&new_task=1 gives only FLAG_ACTIVITY_SINGLE_TOP.
            if (singleTop) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                if (bundle != null) {
                    intent.putExtras(bundle)
                }

                val scheme: String = context.getString(R.string.app_name_pinyin)
                // The prefix test runs on the raw URL text, so any URL beginning with the scheme
                // name is restricted to this app's package.
                if (url.startsWith(scheme)) {
                    intent.`package` = context.packageName
                }
            } else {
                // Nothing resolves the intent, so the user gets a short toast suggesting an update
                // and the caller receives null.
                Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show()
                intent = null
            }
            return intent
        }
    }
}
