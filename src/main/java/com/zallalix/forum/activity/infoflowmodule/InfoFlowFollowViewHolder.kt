/*
 * Binds one follow-feed item (an InfoFollowEntity) onto a recycled row and wires every tap in it.
 * bindData is the entry point: it fills the author header, follow button, body or retweet block,
 * attachments, address, like state, comment count, summary and top comment, and most taps end in
 * Router.jumpWithLogin or open a dialog. Follow and share requests go out through Retrofit and are
 * answered by private nested callbacks, which write results back into the entity and then into
 * this holder's views. Because holders are reused, bindData sets many views both visible and gone,
 * and the callbacks change entity fields such as is_followed and reply_num in place, so a later
 * rebind shows the same state.
 */
package com.zallalix.forum.activity.infoflowmodule

import user.UserManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.business.followinfoflow.FollowFlowImageAdapter
import com.cyrofen.base.entity.AttachesEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.MixInfoOptionEntity
import com.cyrofen.base.entity.common.CommonUserEntity
import com.cyrofen.base.entity.follow.Address
import com.cyrofen.base.entity.follow.Content
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.follow.TopComment
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity
import com.cyrofen.base.entity.pai.TopicEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.module.ProxyAdapterDelegate
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.util.DigitsUtils
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.FontScaleUtils
import com.cyrofen.base.util.TextSpanBuilder
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.CustomRecyclerView
import com.cyrofen.base.wedgit.JsReplyView
import com.cyrofen.base.wedgit.LayerIconsAvatar
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import com.cyrofen.base.wedgit.TextTopicGridSpaceItemDecoration
import com.cyrofen.base.wedgit.UserLevelLayout
import com.cyrofen.base.wedgit.VideoCommentView
import com.cyrofen.base.wedgit.custom.ReplyConfig
import com.cyrofen.base.wedgit.dialog.MixInfoOptionDialog
import app.dialog.PaiItemMenuDialog
import com.cyrofen.base.wedgit.video.CommentExpandTextView
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder
import com.cyrofen.qfui.rlayout.RImageView
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ResUtils
import app.data.DataStore
import app.dialog.ForumShareDialog
import image.BitmapCompressor
import imageloader.ImageLoader
import imageloader.ImageOptions
import listener.LikeOperationClickListener
import listener.TextCopyLongClickListener
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router

/**
 * 信息流关注项视图持有者。
 *
 * @property rootView 根视图，用于处理整个 item 的点击、触摸事件
 * @property imagesRecyclerView 图片列表视图，用于展示动态中的多张图片
 */
class InfoFlowFollowViewHolder(val rootView: View) : BaseViewHolder(rootView) {
    /**
     * Looked up once per holder; bindAttachments and bindRetweetAttachments both use it for the
     * image grid.
     */
    val imagesRecyclerView = getView<CustomRecyclerView>(R.id.clv_images)
    /**
     * Built once per holder, with a 6 dp gap converted to pixels through the row's context.
     */
    val spaceItemDecoration: TextTopicGridSpaceItemDecoration = TextTopicGridSpaceItemDecoration(
        rootView.context,
        DensityUtils.dpToPx(rootView.context, 6f)
    )



    /**
     * Sends a follow request for the author's user_id with the literal 1; FollowCallback records
     * the adapter position at this moment so it can tell later whether the holder still shows this
     * row.
     */
    fun followUser(context: Context, mEntity: InfoFollowEntity?) {
        val d_ = ApiClient.getInstance().create(UserService::class.java).followUser(mEntity?.user?.user_id.toString(), 1)
        // The safe call means no request is sent if create gives back null.
        d_?.enqueue(FollowCallback(context, mEntity, this))
    }

    /**
     * 绑定动态数据到视图。
     *
     * 逐步填充头像、标题、正文、附件、转发、点赞、评论、分享等区域。
     *
     * @param context 上下文
     * @param entity 信息流动态实体
     */
    fun bindData(
        context: Context, entity: InfoFollowEntity?, mFragmentManager: FragmentManager, infoFlowFollowAdapter: InfoFlowFollowAdapter,
        adapter: ProxyAdapterDelegate, recycledViewPool: RecyclerView.RecycledViewPool,
        listener: PaiItemMenuDialog.PaiItemListener
    ) {
        // With a null entity nothing is rebound, so the row keeps whatever the previous bind set.
        if (entity == null) return
        val user = entity.user
        val feed = entity.feed

        // A tap anywhere on the row opens the detail page, records the feed as read and recolors
        // the text right away (see onFeedItemClick).
        rootView.setOnClickListener { view -> onFeedItemClick(context, feed, this, view) }


        val la_avatar_view = getView<LayerIconsAvatar>(R.id.la_avatar)
        // Avatar taps go through onUserClick, which does nothing for advert rows.
        la_avatar_view.setAvatar(user.avatar, user.badges) { view -> onUserClick(feed, user, context, view) }
        setText(R.id.tv_name, user.username ?: "")
        setText(R.id.tv_time, feed.time_text ?: "")





        val level_view: UserLevelLayout = getView(R.id.level_view)
        level_view.setTags(user.tags)

        // The level row gets a 2 dp top gap only when there is a username above it; with an empty
        // name the gap is 0.
        val param = level_view.layoutParams as LinearLayout.LayoutParams
        if (StringUtils.hasText(user.username)) {
            param.topMargin = DensityUtils.dpToPx(context, 2f)
        } else {
            param.topMargin = DensityUtils.dpToPx(context, 0f)
        }



        // is_followed values 1 (followed through FollowCallback) and -1 (set by
        // UserInfoOptionCallback) both hide the follow button; any other value, such as 2, shows
        // it.
        if (1 == user.is_followed || -1 == user.is_followed) {
            setVisible(R.id.ll_right_top, true)
            setGone(R.id.iv_follow_info, false)
        } else {
            setVisible(R.id.iv_follow_info, true)
            setGone(R.id.ll_right_top, false)
        }

        setOnClickListener(R.id.iv_follow_info) { v -> onFollowClick(context, this, entity, v) }


        // The ll_below button opens the option dialog, whose callback can flip the follow state of
        // this row.
        setOnClickListener(R.id.ll_below) { v -> onMoreOptionsClick(entity, context, this, v) }




        val ll_display = getView<LinearLayout>(R.id.ll_display)
        // The listener and clickable flag are cleared first because only the live non-post retweet
        // branch sets a listener again; without this a recycled row would keep the previous row's
        // tap target.
        ll_display.setOnClickListener(null)
        ll_display.isClickable = false
        // A retweet row draws its text and the quoted item inside ll_display; an original row goes
        // to the final else branch.
        if (entity.retweet != null) {
            ll_display.setBackgroundColor(Color.parseColor("#f7f7f7"))
            val tv_img_zhuanfa = getView<TextEllipsizeLayout>(R.id.tv_img_zhuanfa)
            val reweet = entity.retweet
            val reply = entity.retweet?.list

            // A non-empty retweet chain is flattened into one text: the header from this entity,
            // then each chain item, while images and topics are collected into the lists passed to
            // buildRetweetText.
            if (reply != null && reply.isNotEmpty()) {
                val builder = StringBuffer()
                val images = ArrayList<List<PhotoPreviewEntity>>()
                val topics = ArrayList<TopicEntity.DataEntity>()
                TextSpanBuilder.buildHeader(builder, images, entity, topics)
                entity.retweet?.let {
                    it.list?.forEach { item ->
                        TextSpanBuilder.appendRetweet(builder, images, item!!, topics, true)
                    }
                }
                val text_view = getView<CommentExpandTextView>(R.id.expand_text_view)
                text_view.text = DigitsUtils.buildRetweetText(
                    context, true, text_view, builder.toString(), topics, true, 0, images
                )
            } else {
                // With no chain, a feed with attachments shows its title plus a link text; for 3
                // attachments that reads "查看图片(3)".
                val attches = feed.attaches
                if (!attches.isNullOrEmpty()) {
                    setGone(R.id.expand_text_view, false)
                    tv_img_zhuanfa.visibility = View.VISIBLE
                    // The tags map gets the "tags" key only when feed.tags is not null; user_id is
                    // always added.
                    val tags = HashMap<String, Any?>()
                    feed.tags?.let {
                        tags["tags"] = it
                    }
                    tags["user_id"] = entity.user.user_id
                    tv_img_zhuanfa.bindImageTitle(
                        DigitsUtils.trimTitle(feed.title), "", "查看图片(" + feed.attaches?.size + ")", tags, true,
                        ContentPhotoExpandListener(feed, context)
                    )
                } else {
                    // A feed with neither chain nor attachments shows its plain body text.
                    setVisible(R.id.expand_text_view, true)
                    tv_img_zhuanfa.visibility = View.GONE
                    bindContentText(context, entity)
                }
            }

            val tv_reweet_delete = getView<TextView>(R.id.tv_reweet_deleted)
            // When the retweeted author has a name, it becomes an at-mention markup, for example
            // user_id 42 and name "amy" give "[qf_at=42]amy:[/qf_at]"; otherwise the prefix is
            // empty.
            val name = if (!TextUtils.isEmpty(reweet?.user?.username))

                "[qf_at=" + reweet?.user?.user_id + "]" + reweet?.user?.username + ":[/qf_at]"

            else ""
            // title and titleDisplay are built the same way and both go to buildTitleText.
            val title = "$name${reweet?.title}"
            val titleDisplay = "$name${reweet?.title}"

            tv_reweet_delete.text = DigitsUtils.buildTitleText(
                context, tv_reweet_delete, title, titleDisplay, true, reweet?.tags, 0, reweet?.user?.uid ?: 0, true
            )
            val root_reweet_delete = getView<LinearLayout>(R.id.root_reweet_delete)
            val param_delete = root_reweet_delete.layoutParams as LinearLayout.LayoutParams
            // post_type 2 is drawn as a card (ll_tiezi_zhuanfa), so the shared text and attachment
            // areas are hidden first.
            if (reweet?.post_type == 2) {
                setGone(R.id.fl_display, false)
                setGone(R.id.tv_zhuanfa_display, false)
                // status 1 shows the live card; any other status falls to the deleted placeholder
                // below.
                if (reweet.status == 1) {
                    setVisible(R.id.ll_tiezi_zhuanfa, true)
                    setGone(R.id.root_reweet_delete, false)


                    // Strips full-width colons from the mention prefix before it is put in front
                    // of the post title.
                    var tv_content = name.replace("：", "")
                    val iv_tiezi_zhuanfa = getView<ImageView>(R.id.iv_tiezi_zhuanfa)
                    // The thumbnail is the first attachment's thumb_url; with no attachments an
                    // empty url is passed, and icon_reweet_delete is set as both error and
                    // placeholder image.
                    val url = if (reweet.attaches.isNullOrEmpty()) {
                        ""
                    } else {
                        "${reweet.attaches?.get(0)?.thumb_url}"
                    }
                    ImageLoader.loadUrlWith(
                        iv_tiezi_zhuanfa, url,
                        ImageOptions.error(R.mipmap.icon_reweet_delete)
                            .placeholder(R.mipmap.icon_reweet_delete)
                            .noPlaceholder()
                            .build()
                    )

                    val tv_user_tiezi_zhuanfa = getView<TextView>(R.id.tv_user_tiezi_zhuanfa)
                    val titlePost = "$tv_content${reweet.title}"
                    val titlePostD = "$tv_content${reweet.title}"
                    tv_user_tiezi_zhuanfa.text = DigitsUtils.buildPostText(
                        context, false, tv_user_tiezi_zhuanfa, titlePost, titlePostD, reweet.tags, 0, 0, reweet.user?.uid
                            ?: 0, true, 0
                    )

                    val tv_con_tiezi_zhuanfa = getView<TextView>(R.id.tv_con_tiezi_zhuanfa)
                    val contentPost = "${reweet.content}"
                    val contentPostD = "${reweet.content}"
                    tv_con_tiezi_zhuanfa.text = DigitsUtils.buildPostText(
                        context, false, tv_con_tiezi_zhuanfa, contentPost, contentPostD, reweet.tags, 0, 0, reweet.user?.uid
                            ?: 0, true, 0
                    )
                    // Tapping the card opens the retweeted item's own direct link.
                    getView<LinearLayout>(R.id.ll_tiezi_zhuanfa).setOnClickListener { view ->
                        openRetweetDirect(context, reweet, view)
                    }
                } else {
                    // Deleted post: shows root_reweet_delete in its post variant and hides the
                    // card, the text and the attachment area.
                    setGone(R.id.tv_img_zhuanfa, false)
                    setGone(R.id.ll_tiezi_zhuanfa, false)
                    setVisible(R.id.root_reweet_delete, true)
                    tv_reweet_delete.visibility = View.VISIBLE
                    setVisible(R.id.ll_tie_reweet_delete, true)
                    setGone(R.id.ll_circle_reweet_delete, false)
                    setGone(R.id.tv_zhuanfa_display, false)
                    setGone(R.id.fl_display, false)
                    val ll_tie_reweet_delete = getView<LinearLayout>(R.id.ll_tie_reweet_delete)
                    val param = ll_tie_reweet_delete.layoutParams as LinearLayout.LayoutParams
                    val space = -DensityUtils.dpToPx(context, 10f)
                    // Negative 10 dp margins on every side are set on the inner layout's params in
                    // place.
                    param.setMargins(space, space, space, space)
                }
            } else {
                // Any post_type other than 2 is drawn as text plus an attachment area inside
                // ll_display.
                setGone(R.id.ll_tiezi_zhuanfa, false)
                setVisible(R.id.tv_zhuanfa_display, true)
                // status 1 means the retweeted item still exists; the mention prefix is put before
                // its content.
                if (reweet?.status == 1) {


                    setGone(R.id.root_reweet_delete, false)
                    val tv_img_content = getView<TextView>(R.id.tv_zhuanfa_display)
                    val contentText = "$name${reweet.content}"
                    val contentTextD = "$name${reweet.content}"
                    tv_img_content.text = DigitsUtils.buildPostText(
                        context, true, tv_img_content, contentText, contentTextD, reweet.tags, 0, 0, reweet.user?.uid
                            ?: 0, true, 0
                    )
                    // fl_display is shown only when the retweet has attachments, which
                    // bindRetweetAttachments then draws.
                    if (!reweet.attaches.isNullOrEmpty()) {
                        setVisible(R.id.fl_display, true)
                        bindRetweetAttachments(context, feed, recycledViewPool, reweet)
                    } else {
                        setGone(R.id.fl_display, false)
                    }
                    // 转发点击跳转
                    getView<LinearLayout>(R.id.ll_display).setOnClickListener { view -> openRetweetListDirect(context, reweet, view) }
                } else {
                    // Deleted non-post retweet: shows root_reweet_delete with the circle variant
                    // and positive 10 dp margins on every side.
                    setGone(R.id.tv_img_zhuanfa, false)
                    setGone(R.id.ll_tiezi_zhuanfa, false)
                    setVisible(R.id.root_reweet_delete, true)
                    tv_reweet_delete.visibility = View.VISIBLE

                    val space = DensityUtils.dpToPx(context, 10f)
                    param_delete.setMargins(space, space, space, space)

                    setVisible(R.id.ll_circle_reweet_delete, true)
                    setGone(R.id.ll_tie_reweet_delete, false)
                    setGone(R.id.tv_zhuanfa_display, false)
                    setGone(R.id.fl_display, false)
                }
            }
        } else {
            // Original feed: every retweet view is hidden and fl_display is shown for the feed's
            // own attachments.
            setVisible(R.id.expand_text_view, true)
            setGone(R.id.tv_img_zhuanfa, false)
            setGone(R.id.ll_tiezi_zhuanfa, false)
            setGone(R.id.root_reweet_delete, false)
            setGone(R.id.tv_zhuanfa_display, false)
            setVisible(R.id.fl_display, true)
            ll_display.setBackgroundColor(Color.parseColor("#ffffff"))
            // 绑定正文
            bindContentText(context, entity)
            // 绑定附件
            bindAttachments(context, feed, recycledViewPool)
        }

        //绑定地址
        bindAddress(context, entity)

        // 点赞状态
        bindLikeState(context, entity)
        // 点赞点击事件
        setOnClickListener(R.id.ll_zan_operation, LikeOperationClickListener(context, entity, infoFlowFollowAdapter, adapter, this))

        // 分享按钮
        setOnClickListener(R.id.tv_share) { v -> onShareClick(this, context, entity, v) }

        val imv_red_packet = getView<ImageView>(R.id.imv_red_packet)
        // Any redpkg other than 0 shows the red packet icon.
        imv_red_packet.visibility = if (feed.redpkg == 0) View.GONE else View.VISIBLE

        // 评论点击事件
        val tv_comment = getView<TextView>(R.id.tv_comment)
        // 设置初始文案
        tv_comment.text = if (entity.reply_num.isNullOrEmpty() || "0" == entity.reply_num) {
            "评论"
        } else {
            // A non-empty count other than "0" is shown as it stands, for example "7".
            entity.reply_num
        }
        // onCommentClick decides between opening the detail page and showing the reply dialog.
        tv_comment.setOnClickListener { v ->
            onCommentClick(entity, this, context, tv_comment, mFragmentManager, feed, v)
        }

        // An empty or null summary hides the view so a recycled row shows no old summary.
        if (TextUtils.isEmpty(entity.summary)) {
            getView<TextView>(R.id.tv_summary).visibility = View.GONE
        } else {
            getView<TextView>(R.id.tv_summary).visibility = View.VISIBLE
            getView<TextView>(R.id.tv_summary).text = entity.summary
        }

        // The top comment block is shown only when the entity carries one.
        val top_comment = entity.top_comment
        if (top_comment != null) {
            getView<LinearLayout>(R.id.ll_hot_comment).visibility = View.VISIBLE
            val tv_hot_comment = getView<TextView>(R.id.tv_hot_comment)
            val layout_con_hot_comment = getView<TextEllipsizeLayout>(R.id.layout_con_hot_comment)
            val iv_hot_comment = getView<ImageView>(R.id.iv_hot_comment)
            val param = iv_hot_comment.layoutParams
            // The icon scales with the font scale; at density 3 and scale 1.15, 25 dp is 75 px and
            // the side becomes 86 px after toInt truncates 86.25.
            param.width = (DensityUtils.dpToPx(context, 25f) * FontScaleUtils.getFontScale()).toInt()
            param.height = (DensityUtils.dpToPx(context, 25f) * FontScaleUtils.getFontScale()).toInt()
            // The params are assigned back so the new size is laid out.
            iv_hot_comment.layoutParams = param

            // The text is "name：content"; the color span covers only the first username.length
            // characters, so only the name is colored, and a null user or name gives a span of
            // length 0.
            val text = "${top_comment.user?.username}：${top_comment.content}"
            val builder = DigitsUtils.buildSpannable(context, tv_hot_comment, text)
            builder.setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#265DB2")
                ), 0, top_comment.user?.username?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // With attachments, the ellipsizing layout shows the text and its expand tap opens the
            // comment's detail; without them the plain TextView shows the colored spannable.
            if (!top_comment.attaches.isNullOrEmpty()) {
                layout_con_hot_comment.visibility = View.VISIBLE
                tv_hot_comment.visibility = View.GONE
                layout_con_hot_comment.bindUserText(text, top_comment.user?.username, true, TopCommentPhotoExpandListener(top_comment, context))
            } else {
                layout_con_hot_comment.visibility = View.GONE
                tv_hot_comment.visibility = View.VISIBLE
                tv_hot_comment.text = builder
            }
            setText(R.id.tv_zan_hot_comment, top_comment.like_num)
        } else {
            getView<LinearLayout>(R.id.ll_hot_comment).visibility = View.GONE
        }
    }

    /**
     * Passes the tap straight to shareFeed on the given holder.
     */
    private fun onShareClick(
        holder: InfoFlowFollowViewHolder,
        context: Context,
        entity: InfoFollowEntity,
        v: View
    ) {
        holder.shareFeed(context, entity)
    }

    private fun onCommentClick(
        entity: InfoFollowEntity,
        holder: InfoFlowFollowViewHolder,
        context: Context,
        tv_comment: TextView,
        mFragmentManager: FragmentManager,
        feed: Content,
        v: View
    ) {
        // A count that is non-empty, not "0" and parses to a non-zero number opens the detail
        // page; "&toComment=1" is appended, so "x?id=5" becomes "x?id=5&toComment=1", and a null
        // direct stays null.
        if (!entity.reply_num.isNullOrEmpty() && "0" != entity.reply_num && 0 != entity.reply_num!!.toInt()) {
            // 已有评论时跳转详情并定位到评论
            Router.jumpWithLogin(context, feed.direct?.plus("&toComment=1"), true)
        } else {
            // With no comments yet, a reply dialog opens in place and raises the count shown in
            // tv_comment.
            holder.showCommentDialog(context, entity, tv_comment, mFragmentManager)
        }
    }

    /**
     * 绑定正文内容并处理链接点击、全文展开与复制。
     */
    private fun bindContentText(context: Context, entity: InfoFollowEntity) {
        // Body text is highlighted with the blue link color, laid out within 290 dp, and can
        // collapse.
        val textView = getView<CommentExpandTextView>(R.id.expand_text_view)
        // 设置是否可折叠
        textView.setCollapsible(true)
        // 正文高亮处理
        textView.setLayoutText(
            DigitsUtils.buildContentText(
                context,
                textView,
                entity.feed.title,
                true,
                entity.feed.tags,
                0,
                1,
                entity.user.user_id,
                true,
                R.color.blue_3d8ec1,
                false
            ),
            DensityUtils.dpToPx(context, 290f),
            false,
            context.resources.getColor(R.color.color_222222)
        )
        // Both a tap and the expand action open the detail page rather than expanding in place.
        textView.setOnClickListener { v -> openFeedDirect(context, entity, v) }
        textView.setExpandListener(DirectLinkExpandListener(context, entity))
        // The copy listener is handed the text as set at this moment, so it copies the highlighted
        // body.
        textView.setOnLongClickListener(TextCopyLongClickListener(context, textView.text.toString()))
        // Called last so the read or unread color replaces the color passed to setLayoutText.
        updateTextColor(entity.feed)
    }

    /**
     * Opens the feed's own direct link, through the same login-checked jump as other taps.
     */
    private fun openFeedDirect(context: Context, entity: InfoFollowEntity, v: View) {
        Router.jumpWithLogin(context, entity.feed.direct, false)
    }

    /**
     * 绑定原创动态的附件（图片/视频）。
     */
    private fun bindAttachments(context: Context, feed: Content, recycledViewPool: RecyclerView.RecycledViewPool) {
        // Video, image grid and nothing are chosen in that order; a feed with play_button 1 takes
        // the video branch whatever attach_num says.
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        val rlPlay = getView<RelativeLayout>(R.id.rl_play)
        // All rows share one view pool so the grid items are reused across rows.
        imagesRecyclerView.setRecycledViewPool(recycledViewPool)
        when {
            feed.play_button == 1 -> {
                if (feed.attaches!!.isNotEmpty()) {
                    imagesRecyclerView.visibility = View.GONE
                    rlVideo.visibility = View.VISIBLE
                    // The first attachment's url is used as the cover image, and its width and
                    // height size the frame.
                    val att = feed.attaches!![0]
                    bindVideoCover(context, feed.direct, null, att.url, att.width, att.height)
                    rlPlay.visibility = View.VISIBLE
                }
            }

            // Any positive attach_num shows the grid built from feed.attaches.
            feed.attach_num > 0 -> {
                imagesRecyclerView.visibility = View.VISIBLE
                rlVideo.visibility = View.GONE
                setupImageGrid(context, imagesRecyclerView, feed, feed.attaches)
            }

            else -> {
                imagesRecyclerView.visibility = View.GONE
                rlVideo.visibility = View.GONE
            }
        }
    }

    /**
     * 配置九宫格图片列表。
     */
    private fun setupImageGrid(
        context: Context,
        clvImages: RecyclerView,
        feed: Content,
        attaches: List<AttachesEntity>?
    ) {
        // Three columns, with a new adapter each bind so the grid always shows this feed's images.
        val layoutManager = GridLayoutManager(context, 3)
        val adapter = FollowFlowImageAdapter(context, attaches, feed.direct)
        clvImages.layoutManager = layoutManager
        clvImages.adapter = adapter
        // The grid's own tap target is the feed's direct link.
        clvImages.setOnClickListener { v -> openContentDirect(context, feed, v) }
        // 将图片区域的触摸事件直接交给根视图处理
        clvImages.setOnTouchListener { _, event ->
            rootView.onTouchEvent(event)
        }
    }

    /**
     * Same jump as openFeedDirect, keyed by the feed content instead of the entity.
     */
    private fun openContentDirect(context: Context, feed: Content, v: View) {
        Router.jumpWithLogin(context, feed.direct, false)
    }

    /**
     * 绑定点赞状态与图标。
     */
    fun bindLikeState(context: Context, entity: InfoFollowEntity) {
        // Refreshes only the like icon and count, reading is_like and like_num from the entity.
        val imvZan = getView<ImageView>(R.id.img_zan)
        val tvZan = getView<TextView>(R.id.tv_zan)
        val likeNum = entity.like_num
        // A like count that is null, empty, non-numeric or not above 0 shows "点赞"; "12" shows "12"
        // and "0" shows "点赞".
        val zanText = if (likeNum.isNullOrEmpty() || !StringUtils.isNumeric(likeNum) || likeNum.toInt() <= 0) {
            "点赞"
        } else {
            entity.like_num ?: ""
        }
        tvZan.text = zanText
        // A liked item gets the like icon tinted with the skin's main color, and the count text
        // uses that same color.
        if (entity.is_like == 1) {
            imvZan.setImageDrawable(
                DrawableTintUtil.tintDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.icon_follow_flow_like_selected),
                    ConfigHelper.getColorMainInt(context)
                )
            )
            tvZan.setTextColor(ConfigHelper.getColorMainInt(context))
        } else {
            imvZan.setImageResource(R.mipmap.ic_forum_like_unselected)
            tvZan.setTextColor(context.resources.getColor(R.color.color_222222))
        }
    }

    /**
     * 绑定位置信息。
     */
    private fun bindAddress(context: Context, entity: InfoFollowEntity) {
        // The tap listener is set before the visibility check, so it is in place whenever the
        // layout shows.
        val addr = entity.address
        val locationIcon = getView<ImageView>(R.id.imv_location)
        locationIcon.setBackgroundResource(R.mipmap.icon_location_trainangle)
        setOnClickListener(R.id.address_Layout) { v -> openLocation(entity, addr, context, v) }
        // A null address or empty address string hides the whole address row.
        if (TextUtils.isEmpty(addr?.string)) {
            setGone(R.id.address_Layout, false)
        } else {
            setVisible(R.id.address_Layout, true)
            setText(R.id.tv_address, addr?.string ?: "")
        }
    }

    /**
     * 绑定转发动态的附件区域。
     *
     * @param context   上下文
     * @param feed      原始动态内容
     * @param reweet    转发内容实体
     */
    private fun bindRetweetAttachments(
        context: Context,
        feed: Content,
        recycledViewPool: RecyclerView.RecycledViewPool,
        reweet: PaiZhuanFaEntity?
    ) {
        // Same layout as bindAttachments, but the choice is made from the retweet's first
        // attachment type.
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        val rlPlay = getView<RelativeLayout>(R.id.rl_play)
        imagesRecyclerView.setRecycledViewPool(recycledViewPool)
        // Attachment type 2 is shown as a video cover; any other type is shown in the image grid.
        if (reweet?.attaches!![0].type == 2) {
            imagesRecyclerView.visibility = View.GONE
            rlVideo.visibility = View.VISIBLE
            val att = reweet.attaches!![0]
            bindVideoCover(
                context,
                reweet.direct,
                null,
                if (TextUtils.isEmpty(att.url)) att.thumb_url else att.url,
                att.width,
                att.height
            )
            rlPlay.visibility = View.VISIBLE
        } else {
            imagesRecyclerView.visibility = View.VISIBLE
            rlVideo.visibility = View.GONE
            setupImageGrid(context, imagesRecyclerView, feed, reweet?.attaches)
        }
    }

    /**
     * 绑定视频封面图。
     */
    private fun bindVideoCover(
        context: Context, direct: String?, videoUrl: String?, coverUrl: String?, videoWidth: Int, videoHeight: Int
    ): BaseViewHolder {
        // Sizes the video frame from the attachment's aspect ratio, loads the cover and makes the
        // frame open the given direct link.
        val sdvCover = getView<ImageView>(R.id.sdv_cover)
        val imvPlay = getView<ImageView>(R.id.imv_play)
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)

        val params = rlVideo.layoutParams as FrameLayout.LayoutParams
        // Landscape uses the long width, any other shape the small width; height is width times
        // height over width, so 1920x1080 at 600 px wide gives 337 px.
        if (videoWidth > videoHeight) {
            params.width = ResUtils.getDimen(R.dimen.list_video_long_width).toInt()
            params.height = (params.width * (videoHeight.toFloat() / videoWidth.toFloat())).toInt()
        } else {
            params.width = ResUtils.getDimen(R.dimen.list_video_small_width).toInt()
            params.height = (params.width * (videoHeight.toFloat() / videoWidth.toFloat())).toInt()
        }
        rlVideo.layoutParams = params

        // Round corners are applied only when the cover view is an RImageView.
        if (getView<ImageView>(R.id.sdv_cover) is RImageView) {
            ImageLoader.loadUriWith(
                sdvCover,
                BitmapCompressor.getImageUri(context, coverUrl),
                ImageOptions.placeholder(R.color.color_c3c3c3)
                    .placeholder(R.color.color_c3c3c3)
                    .noPlaceholder()
                    .roundCorner(context.resources.getDimension(R.dimen.info_flow_gradient_corner).toInt())
                    .build()
            )
        } else {
            ImageLoader.loadUriWith(
                sdvCover,
                BitmapCompressor.getImageUri(context, coverUrl),
                ImageOptions.placeholder(R.color.color_c3c3c3)
                    .placeholder(R.color.color_c3c3c3)
                    .noPlaceholder()
                    .build()
            )
        }
        sdvCover.visibility = View.VISIBLE
        imvPlay.visibility = View.VISIBLE

        rlVideo.setOnClickListener { view -> openUrl(context, direct, view) }
        // Returns this holder so callers can chain further calls.
        return this
    }

    /**
     * Opens the direct link passed by bindVideoCover, through the login-checked jump.
     */
    private fun openUrl(context: Context, direct: String?, view: View) {
        Router.jumpWithLogin(context, direct, false)
    }

    /**
     * 打开位置详情。
     */
    private fun openLocation(infoFollowEntity: InfoFollowEntity, addr: Address?, context: Context, view: View) {
        // Opens the nearby-dynamic page at the feed's coordinates; side_id is 0 for target_type 1
        // and target_id otherwise.
        Router.getRouter("paineardynamic")
            .withParam("side_id", if (infoFollowEntity.target_type == 1) 0 else infoFollowEntity.target_id)
            .withParam("is_need_locate", false)
            .withParam("latitude", addr?.lat!!)
            .withParam("longitude", addr.lng!!)
            .withParam("address", "" + addr.string)
            .start(context)
    }

    /**
     * 弹出评论框并回调刷新评论数。
     */
    private fun showCommentDialog(context: Context, entity: InfoFollowEntity, tv_comment: TextView, mFragmentManager: FragmentManager) {
        val comment = entity.reply_num
        // The starting count is 0 for an empty reply_num and its parsed value otherwise.
        var replyNumber = if (StringUtils.isEmpty(comment ?: "")) 0 else (entity.reply_num ?: "").toInt()
        // A logged-out user gets no dialog, and isLimited(1) can also stop it.
        if (UserManager.getInstance().isLogin) {
            if (FaceAuthLimitUtil.isLimited(1)) return
            // target_type 1 uses JsReplyView, target_type 2 uses VideoCommentView, and any other
            // type gets no dialog.
            if (entity.target_type == 1) {
                val jsReplyView = JsReplyView()
                val replyConfig = ReplyConfig()
                replyConfig.page_title_pre = "回复"
                replyConfig.page_title_after = entity.user.username + "(楼主)"
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guideReplyTip)) {
                    replyConfig.contentPlaceholder = context.resources.getString(R.string.video_comment_hint)
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().guideReplyTip
                }
                replyConfig.hideUser = 0
                replyConfig.login = 0
                replyConfig.content = 1
                replyConfig.style = 0
                replyConfig.emoticon = 1
                replyConfig.at = 1
                replyConfig.attach = 3
                replyConfig.filter_type = 1
                replyConfig.callBackName = ""
                // Upload settings are passed to the reply view as a JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}"
                jsReplyView.showReplyDialog(
                    mFragmentManager,
                    replyConfig,
                    null,
                    true,
                    1,
                    entity.target_id,
                    entity.target_id,
                    "0",
                    entity.user.uid.toString(),
                    "0",
                    entity.feed.title!!,
                    null
                )
                // replyNumber is captured by the closure, so a count of "4" becomes "5" after one
                // reply and "6" after a second, with the entity updated each time.
                jsReplyView.setOnReplyCallback(object : JsReplyView.OnReplyCallback {
                    override fun onCallBack(replyEntity: PaiReplyCallBackEntity?) {
                        replyNumber += 1
                        //绑定评论数量
                        entity.reply_num = replyNumber.toString()
                        tv_comment.text = entity.reply_num
                    }

                })
            } else if (entity.target_type == 2) {
                // Video targets open the video comment dialog with the author marked as 楼主 in the
                // title.
                val videoCommentView = VideoCommentView()
                videoCommentView.show(mFragmentManager, entity.target_id, 0,
                    entity.user.username + "(楼主)", entity.feed.title!!, true, 0)
                // Same counting as the text reply path above.
                videoCommentView.setOnReplyListener {
                        replyNumber += 1
                        //绑定评论数量
                        entity.reply_num = replyNumber.toString()
                        tv_comment.text = entity.reply_num
                }
            }
        }
    }


    /**
     * 分享动态内容。
     */
    private fun shareFeed(context: Context, entity: InfoFollowEntity) {
        try {
            // The first attachment's url is kept as a fallback share image for VideoShareCallback.
            var picUrl: String? = ""
            if (!entity.feed.attaches.isNullOrEmpty() && entity.feed.attaches!!.isNotEmpty()) {
                picUrl = entity.feed.attaches!![0].url
            }
            // Adding a share packet is offered only to the logged-in author, when pay and share
            // packets are switched on and the feed has no red packet yet.
            val hasAddSharePacket = UserManager.getInstance().isLogin && entity.user.user_id == UserManager.getInstance().uid &&
                    BaseSettingUtils.getInstance().openPay == 1 && BaseSettingUtils.getInstance().packageShareStatus == 1 && entity.feed.redpkg == 0
            // A feed that already has a red packet offers the packet record instead.
            val isPacketRecord = entity.feed.redpkg != 0
            val dialog = ForumShareDialog.Builder(context, 1).setCollect(true)
                .setHasReport(true)
                .setHasManage(BaseSettingUtils.getInstance().isAdmin != 0)
                .setHasDelete(
                    if (!UserManager.getInstance().isLogin || entity.user.user_id != UserManager.getInstance().uid) {
                        false
                    } else {
                        true
                    }
                )
                .setHasAddSharePacket(hasAddSharePacket)
                .setHasPacketRecord(isPacketRecord)
                .setHasSavePhoto(false)
                .build()

            // The dialog opens at once with only the red packet status; the shareInfo answer later
            // fills in the full share data.
            dialog.showShare(ShareEntity().apply { this.redPacketStatus = entity.feed.redpkg })
            val d = ApiClient.getInstance().create(PaiService::class.java)
                .shareInfo(entity.target_type, entity.target_id, null)
            // Any exception thrown while building the dialog or the request is caught and ignored.
            d.enqueue(VideoShareCallback(entity, context, picUrl, dialog))
        } catch (_: Exception) {
        }
    }

    /**
     * 跳转转发动态详情。
     */
    private fun openRetweetDirect(context: Context, reweet: PaiZhuanFaEntity?, view: View) {
        // Opens the retweeted card's direct link, built as a string template.
        Router.jumpWithLogin(context, "${reweet?.direct}", false)
    }

    /**
     * Same jump as openRetweetDirect, for the non-post retweet with a non-null entity.
     */
    private fun openRetweetListDirect(context: Context, reweet: PaiZhuanFaEntity, view: View) {
        Router.jumpWithLogin(context, "${reweet.direct}", false)
    }

    /**
     * 点击更多按钮：弹出更多操作弹窗。
     */
    private fun onMoreOptionsClick(entity: InfoFollowEntity, context: Context, holder: InfoFlowFollowViewHolder, v: View) {
        try {
            val user = entity.user

            // The entity's target_id is passed twice, and the follow state and author details are
            // copied from the user.
            val mixEntity = MixInfoOptionEntity(
                entity.target_type, entity.target_id, entity.target_id,
                null, null, null, null, null, user.is_followed,
                user.user_id, user.username, user.avatar, null
            )
            // The third argument is true unless is_followed is -1, the value this dialog's own
            // callback sets.
            val optionDialog = MixInfoOptionDialog(
                context, mixEntity,
                user.is_followed != -1
            , user.direct, UserInfoOptionCallback(user, holder))
            optionDialog.show()
        } catch (_: Exception) {
        }
    }

    /**
     * 处理关注按钮点击：校验登录后发起关注请求。
     */
    private fun onFollowClick(context: Context, holder: InfoFlowFollowViewHolder, entity: InfoFollowEntity, v: View) {
        // Fast repeat taps are dropped before any request is sent.
        if (ClickUtils.isFastClick()) return
        if (!UserManager.getInstance().isLogin) {
            // A logged-out user is sent to the login screen and no follow request is made.
            val intent = Intent(context, Router.resolveClass(QfRouterClass.Login))
            context.startActivity(intent)
            return
        }
        holder.followUser(context, entity)
    }

    /**
     * 处理用户头像点击事件：进入用户主页。
     */
    private fun onUserClick(feed: Content, user: CommonUserEntity, context: Context, view: View) {
        // Advert rows (advert_id not 0) ignore avatar taps.
        if (feed.advert_id == 0) {
            if (TextUtils.isEmpty(user.direct)) {
                // Without a direct link the user page is opened by route with the user_id as a
                // string.
                Router.getRouter("user/").withParam("uid", "" + user.user_id).start(context)
            } else {
                Router.jumpWithLogin(context, user.direct, false)
            }
        }
    }

    /**
     * 处理信息流 item 点击事件：打开详情页。
     */
    private fun onFeedItemClick(context: Context, feed: Content, holder: InfoFlowFollowViewHolder, view: View) {
        // The read mark is stored after the jump starts and the color is updated at once, so the
        // row looks read without a rebind.
        Router.jumpWithLogin(context, feed.direct, false)
        DataStore.recordNewRead("" + feed.id)
        holder.updateTextColor(feed)
    }

    /**
     * 根据缓存更新文本颜色（已读态样式）。
     */
    private fun updateTextColor(feed: Content) {
        // The read tag is looked up by the feed id as a string, the same key onFeedItemClick
        // stores.
        val hasNewReadTag = DataStore.hasNewReadTag("" + feed.id)
        val textView = getView<CommentExpandTextView>(R.id.expand_text_view)
        val zhuanfaView = getView<TextEllipsizeLayout>(R.id.tv_img_zhuanfa)
        if (hasNewReadTag) {
            // Colors are resolved through the current activity's context rather than a context
            // passed in.
            val color = ContextCompat.getColor(ActivityStackUtils.getCurrentContext(), R.color.color_8e8e8e)
            textView.setTextColor(color)
            zhuanfaView.setContentTextColor(color)
        } else {
            val color = ContextCompat.getColor(ActivityStackUtils.getCurrentContext(), R.color.home_title_text_color)
            textView.setTextColor(color)
            zhuanfaView.setContentTextColor(color)
        }
    }

    /**
     * 展开全文回调：跳转动态详情。
     */
    private class DirectLinkExpandListener(
        private val context: Context,
        private val entity: InfoFollowEntity
    ) : CommentExpandTextView.OnExpandStateChangeListener {
        /**
         * Any change of expand state opens the feed detail; isExpanded and the text are ignored.
         */
        override fun onExpandStateChanged(isExpanded: Boolean, textContent: String) {
            Router.jumpWithLogin(context, entity.feed.direct, false)
        }
    }

    /**
     * 点击热门评论图片：跳转评论详情。
     */
    private class TopCommentPhotoExpandListener(
        private val topComment: TopComment,
        private val context: Context
    ) : TextEllipsizeLayout.OnExpandStateChangeListener {
        /**
         * The expand tap on the top comment opens the comment's own direct link.
         */
        override fun onExpandStateChanged(is_check_length: Boolean) {
            Router.jumpWithLogin(context, topComment.direct, false)
        }
    }

    /**
     * 点击正文图片：跳转动态详情。
     */
    private class ContentPhotoExpandListener(
        private val feed: Content,
        private val context: Context
    ) : TextEllipsizeLayout.OnExpandStateChangeListener {
        /**
         * Tapping "查看图片" in the title layout opens the feed detail.
         */
        override fun onExpandStateChanged(is_check_length: Boolean) {
            Router.jumpWithLogin(context, feed.direct, false)
        }
    }

    /**
     * 关注操作回调，更新按钮与状态。
     */
    private class FollowCallback(
        private val context: Context,
        private val mEntity: InfoFollowEntity?,
        private val holder: InfoFlowFollowViewHolder
    ) : Callback<BaseEntity<String>> {
        // the row the holder showed when its follow button was tapped
        private val position = holder.adapterPosition

        /**
         * A successful answer (ret 0) marks the user followed, and swaps the buttons while the
         * holder still shows that row. An error answer or a failure leaves everything unchanged.
         */
        override fun onResponse(call: Call<BaseEntity<String>>, response: Response<BaseEntity<String>>) {
            // A null body has a null ret, which also counts as not successful.
            if (response.body()?.ret != 0) return
            // The entity is updated before the position check, so a later rebind of this row still
            // hides the follow button through the is_followed check in bindData.
            mEntity?.user?.let {
                it.is_followed = 1
            }
            if (holder.adapterPosition != position) return
            holder.setVisible(R.id.ll_right_top, true)
            holder.setGone(R.id.iv_follow_info, false)
        }

        override fun onFailure(call: Call<BaseEntity<String>>, t: Throwable) {
        }
    }

    /**
     * 分享回调，根据接口返回的分享信息展示分享弹层。
     */
    private class VideoShareCallback(
        private val entity: InfoFollowEntity,
        private val context: Context,
        private val picUrl: String?,
        private val dialog: ForumShareDialog
    ) : Callback<BaseEntity<ShareEntity>> {
        override fun onResponse(call: Call<BaseEntity<ShareEntity>>, response: Response<BaseEntity<ShareEntity>>) {
            // With no body or no data the dialog keeps the first share entity set in shareFeed.
            val shareEntity = response.body()?.data ?: return
            // The red packet status always comes from the local feed, not from the server.
            shareEntity.redPacketStatus = entity.feed.redpkg
            // The server's image is kept; only an empty one is replaced by the first attachment
            // url.
            if (TextUtils.isEmpty(shareEntity.imageUrl)) {
                shareEntity.imageUrl = picUrl
            }
            dialog.showShare(shareEntity)
        }

        override fun onFailure(call: Call<BaseEntity<ShareEntity>>, t: Throwable) {
        }
    }

    /**
     * 用户操作弹窗回调：屏蔽/取消屏蔽、举报、复制链接、删除。
     */
    private class UserInfoOptionCallback(
        private val user: CommonUserEntity,
        private val holder: InfoFlowFollowViewHolder
    ) : MixInfoOptionDialog.MixInfoOptionActionCallback {
        /**
         * actionType 1 stores -1 and shows ll_right_top; 0 stores 2 and shows the follow button;
         * any other value leaves the dialog open and nothing changed.
         */
        override fun onFollowCallback(dialog: MixInfoOptionDialog, actionType: Int) {
            if (actionType == 1) {
                dialog.dismiss()
                user.is_followed = -1
                holder.setVisible(R.id.ll_right_top, true)
                holder.setGone(R.id.iv_follow_info, false)
            } else if (actionType == 0) {
                dialog.dismiss()
                user.is_followed = 2
                holder.setGone(R.id.ll_right_top, false)
                holder.setVisible(R.id.iv_follow_info, true)
            }
        }

        override fun onReportCallback(dialog: MixInfoOptionDialog, actionType: Int?) {
            dialog.dismiss()
        }

        /**
         * Copies through the current activity's context, since the callback holds none of its own.
         */
        override fun onCopyLinkCallback(url: String, actionType: Int?) {
            StringUtils.copyMessage(ActivityStackUtils.getCurrentContext(), url)
        }

        /**
         * Delete here only closes the dialog; the row is not removed.
         */
        override fun onDeleteCallback(dialog: MixInfoOptionDialog, actionType: Int?) {
            dialog.dismiss()
        }
    }
}
