/*
 * Shows a single reply as a one-row module in a vlayout list, drawing its avatar, user tags,
 * reward icon, formatted text, like state, first image attachment and a short highlight. Tapping
 * reply posts a ReplyInfoEvent on the app bus. A long press picks menu items and a numeric
 * menuType from ownership, admin status and site delete settings, and showReplyMenu maps the
 * tapped index back to copy, delete, manage or report using that menuType. Likes go through
 * PaiService into VideoAllReplyAdapterLikeCallback, and refreshLikeState redraws the icon and
 * count. All handlers read the shared mutable entity when they fire, not when they are bound.
 */
package com.zallalix.forum.wedgit.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import network.ApiClient
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.activity.Pai.ImageTintUtil
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.common.CommonAttachEntity
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.ChatUtil
import com.cyrofen.base.util.DigitsUtils
import com.cyrofen.base.util.ReplyRefreshUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.LayerIconsAvatar
import com.cyrofen.base.wedgit.MenuPop
import com.cyrofen.base.wedgit.video.CommentExpandTextView
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.ColorUtils
import com.miterix.utilslibrary.DensityUtils
import callback.ApiCallback
import imageloader.ImageLoader
import imageloader.ImageOptions
import router.Router
import app.view.debounce.NoDoubleClickListener
import retrofit2.Call
import user.UserManager
import config.ShareConfig

class VideoAllReplyAdapter : QfModuleAdapter<PaiReplyEntity, VideoAllReplyAdapter.MainViewHolder> {
    /**
     * The one LinearLayoutHelper that onCreateLayoutHelper hands back, so the single row is laid
     * out linearly.
     */
    private val layoutHelper: LayoutHelper = LinearLayoutHelper()
    @JvmField var entity: PaiReplyEntity?
    var context: Context

    var layoutInflater: LayoutInflater

    /**
     * Fixed at 1 and never changed here, so this module always reports exactly one row.
     */
    private var itemCount = 1

    /**
     * Set from the constructor's pid and sent only as the side id of the ReplyInfoEvent. Delete
     * and report take VideoCommentAdapter.getCurrentSideId() instead.
     */
    var sideId: Int
    /**
     * Only the value 0 turns on the like button, the long-press menus and refreshLikeState in
     * onQfBindViewHolder.
     */
    var comeFrom: Int
    /**
     * When false, ReplyLongClickListener ignores the allowSideLouReplyDelete setting and leaves it
     * at 0.
     */
    var isPubAuthor: Boolean

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    constructor(
        mContext: Context,
        entity: PaiReplyEntity,
        pid: Int,
        comeFrom: Int,
        isPubAuthor: Boolean
    ) {
        this.context = mContext
        this.entity = entity
        this.sideId = pid
        this.comeFrom = comeFrom
        this.isPubAuthor = isPubAuthor
        layoutInflater = LayoutInflater.from(mContext)
    }

    /**
     * Same value as getModuleData, and it throws on a null entity because of the !!.
     */
    fun getEntity(): PaiReplyEntity {
        return entity!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = layoutInflater.inflate(R.layout.item_video_comment, parent, false)
        return MainViewHolder(view)
    }

    override fun getModuleData(): PaiReplyEntity {
        return entity!!
    }

    /**
     * Every position returns the same constant, so the module has one view type.
     */
    override fun getItemViewType(position: Int): Int {

        return 123
    }


    /**
     * Binds in a fixed order: avatar and tags, reward icon, texts, reply tap, like state, then for
     * comeFrom 0 the long-press and like handlers, then the highlight and attachment. Views are
     * set only on the branches shown, so other state on a recycled holder stays as it was.
     */
    override fun onQfBindViewHolder(repholder: MainViewHolder, position: Int, offsetTotal: Int) {
        // user!! makes binding throw when the reply has no user. The avatar tap opens that user's
        // direct link through openLinkWithLogin.
        repholder.avatar.loadAvatar(entity!!.user!!.avatar, entity!!.user!!.badges)
        repholder.avatar.setOnClickListener {
            UrlRouter.openLinkWithLogin(context, entity!!.user?.direct, false)
        }
        // Tags appear only for gender 0, 1 or 2. A null gender or any other value hides the
        // layout.
        if (entity!!.user?.gender != null && (entity!!.user!!.gender == 0 || entity!!.user!!.gender == 1 || entity!!.user!!.gender == 2)) {
            repholder.levelLayout.visibility = View.VISIBLE
            repholder.levelLayout.setUserTags(entity!!.user!!.tags)
        } else {
            repholder.levelLayout.visibility = View.GONE
        }
        // type 1 shows the gold reward icon, type 2 the cash one, and any other value hides it.
        // The gift icon is hidden in every case.
        when (entity!!.type) {
            0 -> {
                repholder.giftIcon.visibility = View.GONE
                repholder.rewardIcon.visibility = View.GONE
            }
            1 -> {
                repholder.rewardIcon.visibility = View.VISIBLE
                repholder.rewardIcon.setImageResource(R.mipmap.ic_have_reward_gold)
                repholder.giftIcon.visibility = View.GONE
            }
            2 -> {
                repholder.rewardIcon.visibility = View.VISIBLE
                repholder.rewardIcon.setImageResource(R.mipmap.ic_have_reward_cash)
                repholder.giftIcon.visibility = View.GONE
            }
            else -> {
                repholder.rewardIcon.visibility = View.GONE
                repholder.giftIcon.visibility = View.GONE
            }
        }
        // These string templates render a null username, time or location as the text "null".
        repholder.nameText.text  = "${entity!!.user?.username}"
        repholder.tvTime.text  = "${entity!!.time}"
        repholder.locationText.text  = "${entity!!.ip_location}"
        // When the target user's name equals VideoAllReplyView.currentUsername (case-sensitive,
        // because ignoreCase is false), null is passed instead of that name. Any exception from
        // formatting is swallowed, and the text view keeps whatever it showed before.
        try {
            repholder.contentText.text  = DigitsUtils.formatReplyContent(
                context,
                repholder.contentText,
                if (VideoAllReplyView.currentUsername.equals(
                        entity!!.to_user?.username,
                        false
                    )
                ) null else entity!!.to_user?.username,
                entity!!.content,
                true,
                true
            )
        } catch (e: Exception) {

        }

        // When logged out, the tap opens LoginActivity. When logged in but checkBindPhone returns
        // false, it returns without posting. Otherwise it posts an "allReply" event carrying this
        // reply's id and sideId.
        repholder.replyText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (UserManager.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBindPhone(
                            context,
                            3
                        )
                    ) {
                        return
                    }
                    val event = ReplyInfoEvent()
                    event.setType("allReply")
                    event.setReplyId(entity!!.id)
                    event.setSideId(sideId)
                    // A missing username becomes an empty string. is_author == 1 appends "(楼主)",
                    // so "amy" becomes "amy(楼主)".
                    event.setReplyUsername(
                        (entity!!.user?.username
                            ?: "") + if (entity!!.is_author == 1) "(楼主)" else ""
                    )
                    MyApplication.getBus().post(event)
                } else {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
        })

        // First drawing of the like state, using the video_zan icons. For comeFrom 0,
        // refreshLikeState below overwrites it. The count text is set only in the liked branch,
        // but it is made visible in both.
        if (entity!!.is_liked == 1) {
            ImageTintUtil.setTintedDrawable(
                context,
                ContextCompat.getDrawable(context, R.mipmap.video_zan),
                repholder.zanIcon
            )
            repholder.zanNumText.text = entity!!.liked_num
            repholder.zanNumText.visibility = View.VISIBLE
        } else {
            repholder.zanIcon.setImageResource(R.mipmap.video_zan_black)
            repholder.zanNumText.visibility = View.VISIBLE
        }

        if (comeFrom == 0) {
            repholder.zanLayout.visibility = View.VISIBLE
            // Three separate listeners share the same entity and position, and each anchors on
            // infoLayout. The menu therefore pops at the same spot whether the text, the outer
            // info layout or the info row is pressed.
            repholder.contentText.setOnLongClickListener(ReplyLongClickListener(entity!!, position, repholder.infoLayout))
            repholder.rootInfoLayout.setOnLongClickListener(ReplyLongClickListener(entity!!, position, repholder.infoLayout))
            repholder.infoLayout.setOnLongClickListener(ReplyLongClickListener(entity!!, position, repholder.infoLayout)
            )

            repholder.zanLayout.visibility = View.VISIBLE
            // NoDoubleClickListener debounces repeated taps. The request sends only the reply id,
            // and the callback gets this adapter and the holder so it can act on the result for
            // this row.
            repholder.zanLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    ApiClient.getInstance().create(PaiService::class.java).requestReplyLike(
                        entity!!.id
                    )
                        .enqueue(
                            VideoAllReplyAdapterLikeCallback(this@VideoAllReplyAdapter, repholder)
                        )
                }
            })
            // Called after the handlers are set, so the reply_zan drawing and count colour replace
            // the earlier video_zan state.
            refreshLikeState(repholder)
        }

        //高亮
        if (entity!!.isHight) {
            // Tints the row with the skin's main colour at 20% alpha. After 1000 ms clearHighlight
            // sets it to white and clears isHight, so a later bind does not highlight again unless
            // the flag is set again.
            repholder.rootLayout.setBackgroundColor(ColorUtils.withAlpha(ConfigHelper.getColorMainInt(context), 0.2f))
            repholder.rootLayout.postDelayed(
                {
                    clearHighlight(
                        repholder,
                        this@VideoAllReplyAdapter
                    )
                },
                1000
            )
        }

        //图片评论
        if (entity!!.attaches != null && entity!!.attaches.size > 0) {
            repholder.attachImage.visibility = View.VISIBLE
            ImageLoader.loadUrlWith(
                repholder.attachImage,
                entity!!.attaches[0]!!.origin_url,
                ImageOptions.placeholder(R.color.color_f2f2f2)
                    .error(R.color.color_f2f2f2).errorDrawable(null).build()
            )
            repholder.attachImage.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    // Builds one preview entry per attachment, casting each to CommonAttachEntity,
                    // and opens the photo viewer at index "position", which is this row's adapter
                    // position.
                    var photos = ArrayList<PhotoPreviewEntity>()
                    for (i in 0 until entity!!.attaches.size) {
                        var photo = PhotoPreviewEntity()
                        photo.src = (entity!!.attaches[i] as CommonAttachEntity).origin_url
                        photos.add(photo)
                    }
                    if (photos.size > 0) {
                        val it =
                            Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
                        it.putExtra("photo_list", photos)
                        it.putExtra("position", position)
                        it.putExtra("hide_num", false)
                        context.startActivity(it)
                    }
                }
            })
        } else {
            repholder.attachImage.visibility = View.GONE
        }

        //图片评论
        if (entity!!.attaches != null && entity!!.attaches.size > 0) {
            repholder.attachImage.visibility = View.VISIBLE
            ImageLoader.loadUrlWith(
                repholder.attachImage,
                entity!!.attaches[0]!!.origin_url,
                ImageOptions.placeholder(R.color.color_f2f2f2)
                    .error(R.color.color_f2f2f2).errorDrawable(null).build()
            )

            repholder.attachImage.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    var photos = ArrayList<PhotoPreviewEntity>()
                    for (i in 0 until entity!!.attaches.size) {
                        var photo = PhotoPreviewEntity()
                        photo.src = (entity!!.attaches[i] as CommonAttachEntity).origin_url
                        photos.add(photo)
                    }
                    if (photos.size > 0) {
                        val it =
                            Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
                        it.putExtra("photo_list", photos)
                        it.putExtra("position", 0)
                        it.putExtra("hide_num", false)
                        context.startActivity(it)
                    }
                }
            })

        } else {
            repholder.attachImage.visibility = View.GONE
        }
    }

    /**
     * Looks up each child view once. Kotlin runs property initializers and init blocks in source
     * order, so the init that hides replyList must stay below replyList's declaration.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: LayerIconsAvatar =
            itemView.findViewById(R.id.avatar_item_video_comment)
        var attachImage: ImageView = itemView.findViewById(R.id.rv_image_video)

        var nameText: TextView = itemView.findViewById(R.id.tv_name_item_video_comment)
        var levelLayout: NewUserLevelLayout =
            itemView.findViewById(R.id.level_item_video_comment)
        var tvTime: TextView =
            itemView.findViewById(R.id.tv_time_item_video_comment)
        var locationText: TextView = itemView.findViewById(R.id.tv_location_address)

        var contentText: TextView =
            itemView.findViewById(R.id.tv_content_item_video_comment)

        init {
            // The expandable content view is hidden for every holder, which leaves contentText to
            // show the reply.
            itemView.findViewById<CommentExpandTextView>(R.id.extv_content_item_video_comment).visibility = View.GONE
        }

        var rewardIcon: ImageView =
            itemView.findViewById(R.id.iv_reward_item_video_comment)
        var giftIcon: ImageView =
            itemView.findViewById(R.id.iv_gift_item_video_comment)

        var zanLayout: LinearLayout =
            itemView.findViewById(R.id.layout_zan_item_video_comment)
        var zanIcon: ImageView = itemView.findViewById(R.id.iv_zan_item_video_comment)
        var zanNumText: TextView = itemView.findViewById(R.id.tv_zannum_item_video_comment)

        var replyList: RecyclerView =
            itemView.findViewById(R.id.rv_reply_item_video_comment)

        init {
            replyList.visibility = View.GONE
        }

        var replyText: TextView =
            itemView.findViewById(R.id.tv_reply_item_video_comment)
        var infoLayout: LinearLayout = itemView.findViewById(R.id.ll_info_item_video_comment)
        var rootInfoLayout: RelativeLayout = itemView.findViewById(R.id.rl_info_item_video_comment)
        var rootLayout: LinearLayout = itemView.findViewById(R.id.root_item_video_comment)
    }

    /**
     * Called with this adapter, so it clears the same entity that onQfBindViewHolder reads.
     */
    private fun clearHighlight(
        repholder: MainViewHolder,
        replyAdapter: VideoAllReplyAdapter
    ) {
        repholder.rootLayout.setBackgroundColor(Color.WHITE)
        replyAdapter.entity!!.isHight = false
    }

    /**
     * The request carries only reply.id. Failure shows a toast and changes nothing else. Success
     * shows a toast, then passes 1, the current side id, VideoAllReplyView.currentReplyId, the
     * reply and this adapter to ReplyRefreshUtils.onReplyDeleted.
     */
    fun deleteReply(reply: PaiReplyEntity, position: Int) {
        ApiClient.getInstance().create(PaiService::class.java).requestDeleteReply(reply.id)
            .enqueue(object : ApiCallback<BaseEntity<Void?>?>() {
                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<Void?>?>, t: Throwable, httpCode: Int) {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
                }

                override fun onOtherRet(response: BaseEntity<Void?>?, ret: Int) {}
                override fun onSuc(response: BaseEntity<Void?>?) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show()
                    ReplyRefreshUtils.onReplyDeleted(
                        1,
                        VideoCommentAdapter.getCurrentSideId(),
                        VideoAllReplyView.currentReplyId
,
                        reply,
                        this@VideoAllReplyAdapter
                    )
                }
            })
    }

    /**
     * Builds a MenuPop anchored on itemView at the given raw point, offset by 20, using 18dp
     * icons, 12 text size and 17dp by 8dp padding. The tapped index means different things per
     * menuType, so items and menuType from ReplyLongClickListener must agree. Example: menuType 4
     * with copy/delete/manage sends index 1 to deleteReply and index 2 to the manage page.
     */
    fun showReplyMenu(
        menuType: Int,
        itemView: View,
        position: Int,
        rawx: Int,
        rawy: Int,
        items: Array<String>,
        drawables: Array<Int>
    ) {
        MenuPop.with(context).builder.anchor(itemView, position).rawLocation(rawx, rawy)
            .offset(20, 20).items(items).icons(drawables)
            .iconSize(DensityUtils.dp2px(context, 18f)).showArrow(false)
            .backgroundColor(0).textSize(12).padding(
                DensityUtils.dp2px(context, 17f),
                DensityUtils.dp2px(context, 8f),
                DensityUtils.dp2px(context, 17f),
                DensityUtils.dp2px(context, 8f)
            ).itemClickListener(object : MenuPop.OnPopuListItemClickListener {
                override fun onPopuListItemClick(anchorView: View, anchorViewPosition: Int, i: Int) {
                    // Index 0 is copy in every menu, and it puts the reply content on the
                    // clipboard under the label "reply".
                    when (i) {
                        0 -> {
                            val cmb =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData = ClipData.newPlainText("reply", entity!!.content)
                            cmb.primaryClip = mClipData
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                        }
                        // For index 1, menuTypes 1 and 4 delete and menuType 2 opens the manage
                        // page with "?id=" and the reply id. Menus 0 and 5, where index 1 is
                        // report, open the report screen, and a logged-out user is sent to
                        // LoginActivity instead.
                        1 -> if (menuType == 1 || menuType == 4) {
                            deleteReply(entity!!, i)
                        } else if (menuType == 2) {
                            val url = ShareConfig.getUrl(ShareConfig.MANAGE_REPLY_URL) + "?id=" + entity!!.id
                            NavigationUtils.openWebPage(context, url, null)
                        } else {
                            if (UserManager.getInstance().isLogin()) {
                                ChatUtil.openReport(
                                    context,
                                    VideoCommentAdapter.getCurrentSideId(),
                                    entity!!.user!!.user_id,
                                    entity!!.id
                                )
                            } else {
                                val it = Intent(context, LoginActivity::class.java)
                                context.startActivity(it)
                            }
                        }
                        // Index 2 deletes for menuType 5 ("复制", "举报", "删除") and for menuType 0
                        // with four items, where index 2 is "删除"; otherwise it opens the management
                        // page, so menuType and item order must be changed together.
                        2 -> if (menuType == 5 || (menuType == 0 && items.size == 4)) {
                            deleteReply(entity!!, i)
                        } else {
                            val url = ShareConfig.getUrl(ShareConfig.MANAGE_REPLY_URL) + "?id=" + entity!!.id
                            NavigationUtils.openWebPage(context, url, null)
                        }
                        else -> {
                            val url = ShareConfig.getUrl(ShareConfig.MANAGE_REPLY_URL) + "?id=" + entity!!.id
                            NavigationUtils.openWebPage(context, url, null)
                        }
                    }
                }
            }).dismissListener(VideoAllReplyDismissListener()).show()
    }

    /**
     * Liked: the tinted reply_zan icon with the count in the skin's main colour. Not liked: the
     * cancel icon with the count in #666666, hidden only when liked_num is exactly the string "0".
     * For example, "0" is hidden but "12" stays shown.
     */
    fun refreshLikeState(repholder: MainViewHolder) {
        if (entity!!.is_liked == 1) {
            ImageTintUtil.setTintedDrawable(
                context,
                ContextCompat.getDrawable(context, R.mipmap.reply_zan),
                repholder.zanIcon
            )
            repholder.zanNumText.text = entity!!.liked_num
            repholder.zanNumText.visibility = View.VISIBLE
            repholder.zanNumText.setTextColor(ConfigHelper.getColorMainInt(context))
        } else {
            repholder.zanIcon.setImageResource(R.mipmap.reply_cancel_zan)
            if (entity!!.liked_num.equals("0")) {
                repholder.zanNumText.visibility = View.GONE
            } else {
                repholder.zanNumText.visibility = View.VISIBLE
            }
            repholder.zanNumText.text = entity!!.liked_num
            repholder.zanNumText.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * Holds the reply, its row position and the anchor view, so that a long press can choose and
     * place the menu.
     */
    inner class ReplyLongClickListener : View.OnLongClickListener {
        var position = 0
        var info: PaiReplyEntity? = null
        var itemView: View? = null

        constructor(info: PaiReplyEntity, position: Int, itemView: View) {
            this.info = info
            this.position = position
            this.itemView = itemView
        }

        /**
         * The popup point is the anchor's window location plus half the anchor's width on each
         * axis. Any exception is swallowed, and true is returned regardless, so the long press is
         * always consumed.
         */
        override fun onLongClick(v: View): Boolean {
            try {
                val loc = IntArray(2)
                itemView!!.getLocationInWindow(loc)
                val rawx: Int = loc.get(0) + itemView!!.width / 2
                val rawy: Int = loc.get(1) + itemView!!.width / 2
                // The Lou delete flag counts only when isPubAuthor is true. Otherwise it stays 0
                // and cannot enable delete.
                var allowSideLouReplyDelete = 0
                if(isPubAuthor){
                    allowSideLouReplyDelete = BaseSettingUtils.getInstance().allowSideLouReplyDelete
                }
                // For the user's own reply, admins (isAdmin != 0) get copy/delete/manage as
                // menuType 4 when any of the three delete flags is 1. Without a flag they get
                // copy/manage as menuType 2.
                if (info!!.user!!.user_id == UserManager.getInstance().getUid()) {
                    if (BaseSettingUtils.getInstance().isAdmin != 0) {
                        if (BaseSettingUtils.getInstance().allowSideThreadDelete == 1 || BaseSettingUtils.getInstance().allowSideReplyDelete == 1 || allowSideLouReplyDelete == 1) {
                            showReplyMenu(
                                4,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "删除", "管理"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_delete,
                                    R.mipmap.ic_manager
                                )
                            )
                        } else {
                            showReplyMenu(
                                2,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "管理"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_manager
                                )
                            )
                        }
                    } else {
                        // Non-admins on their own reply get menuType 1 with copy/delete when a
                        // flag is 1, and menuType 1 with copy only otherwise.
                        if (BaseSettingUtils.getInstance().allowSideThreadDelete == 1 || BaseSettingUtils.getInstance().allowSideReplyDelete == 1 || allowSideLouReplyDelete == 1) {
                            showReplyMenu(
                                1,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "删除"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_delete
                                )
                            )
                        } else {
                            showReplyMenu(
                                1,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy
                                )
                            )
                        }
                    }
                } else {
                    // For someone else's reply, allowSideReplyDelete is not consulted, and only
                    // the thread flag or the Lou flag enables delete. Admins get the four-item
                    // menuType 0 list with delete, or else copy/report/manage, where index 2 opens
                    // the manage page because the list has three items.
                    if (BaseSettingUtils.getInstance().isAdmin != 0) {
                        if (BaseSettingUtils.getInstance().allowSideThreadDelete == 1  || allowSideLouReplyDelete == 1) {
                            showReplyMenu(
                                0,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "举报", "删除", "管理"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_report,
                                    R.mipmap.ic_delete,
                                    R.mipmap.ic_manager
                                )
                            )
                        } else {
                            showReplyMenu(
                                0,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "举报", "管理"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_report,
                                    R.mipmap.ic_manager
                                )
                            )
                        }
                    } else {
                        // Non-admins with a delete flag get menuType 5, whose index 2 deletes.
                        // Otherwise they get copy/report as menuType 0.
                        if (BaseSettingUtils.getInstance().allowSideThreadDelete == 1 || allowSideLouReplyDelete == 1) {
                            showReplyMenu(
                                5,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "举报", "删除"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_report,
                                    R.mipmap.ic_delete
                                )
                            )
                        } else{
                            showReplyMenu(
                                0,
                                itemView!!,
                                position,
                                rawx,
                                rawy,
                                arrayOf<String>("复制", "举报"),
                                arrayOf<Int>(
                                    R.mipmap.ic_copy,
                                    R.mipmap.ic_report
                                )
                            )
                        }
                    }
                }
            }catch (e:Exception){

            }

            return true
        }
    }
}
