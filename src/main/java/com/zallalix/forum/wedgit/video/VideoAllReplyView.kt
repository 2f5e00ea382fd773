/*
 * Shows one reply and its full thread of sub-replies in a bottom-sheet dialog fragment that fills
 * 77% of the screen height. show() stores the request arguments and adds the fragment; when its
 * view is created, initView wires the clicks, and initList builds the list, its header behaviour
 * and the paging, before the first reloadReplies call. Each response's head entry fills both
 * header variants (expanded and pinned) through bindReply, and its feed entries are appended to
 * the adapter. The fields page, cursor, hasMore and loading hold the paging state shared by the
 * scroll loader, the footer callbacks and the response handlers. New replies come in through the
 * comment dialog, and deletes or reply requests come in as bus events, delivered only between
 * onResume and onDestroy.
 */
package com.zallalix.forum.wedgit.video

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.databinding.LayoutVideoAllReplyBinding
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.util.NavigationUtils
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.apiservice.VideoApiService
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.common.CommonAttachEntity
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.DigitsUtils
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.base.wedgit.VideoCommentView
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.ColorUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import imageloader.ImageLoader
import imageloader.ImageOptions
import network.ApiClient
import callback.ApiCallback
import user.UserManager
import retrofit2.Call

/**
 * Serves as the click listener for its own header views. All arguments arrive through show() as
 * plain fields, not fragment arguments, so an instance re-created by the framework starts with the
 * defaults (sideId 0, comeFrom 0, no context).
 */
class VideoAllReplyView : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * These values are shared by every instance in the process. bindReply overwrites them, so the
     * most recently bound header wins.
     */
    companion object {
        var currentUsername: String? = null
        var currentReplyId: Int = 0

        /**
         * Returns "" until some header has been bound.
         */
        fun getUsernameOrEmpty(): String = currentUsername ?: ""
    }

    private val binding: LayoutVideoAllReplyBinding by binding<LayoutVideoAllReplyBinding>()

    /**
     * Holds the context passed to show(), not the fragment's own. initList dereferences it with
     * !!, so show() must run before the view is created.
     */
    private var context: Context? = null
    private var layoutManager: VirtualLayoutManager? = null
    private var adapter: VideoAllReplyListAdapter? = null
    /**
     * Local follow state of the header's author. bindReply resets it to false only when the author
     * is shown as not followed, and toggleFollow flips it only after a successful response.
     */
    private var followed = false
    /**
     * Selects the request in reloadReplies. Value 0 queries PaiService with sideId, page, cursor
     * and replyId. Value 1 queries VideoApiService with cursor and replyId only. Any other value
     * sends no request.
     */
    private var comeFrom = 0
    private var sideId = 0
    /**
     * Sent with every list request. It is also the reply target when the bottom compose bar is
     * used.
     */
    private var replyId = 0
    private var fragmentManager: FragmentManager? = null
    private var userId: Int? = null
    private var direct: String? = null
    private var commentView: VideoCommentView? = null
    /**
     * Seeded from the header's reply_num in bindReply. It rises by one for each reply posted here
     * and falls by one for each matching delete event.
     */
    private var replyCount = 0
    /**
     * True from the start of a request until its onAfter. The scroll loader asks for more only
     * while this is false.
     */
    private var loading = false
    /**
     * Id of a reply to highlight once it appears in a loaded page. It is cleared after the first
     * match, so later pages are checked until the reply is found.
     */
    private var scrollId: Int? = null
    private var isAuthor = false
    private var isPubAuthor = false
    /**
     * Starts at 1 and grows only after a page with a non-empty feed. While it is 1, failures use
     * the full-page error view instead of the list footer.
     */
    private var page = 1
    /**
     * Starts at "0" and is replaced by the server's cursor after every successful response, or
     * reset to "0" when the response has none.
     */
    private var cursor = "0"
    var replyUsername: String = ""
    /**
     * Cleared when a response brings an empty feed. This stops the scroll loader until a later
     * non-empty page sets it again.
     */
    private var hasMore = true

    /**
     * Sizes the window to the full display width and 77% of the screen height, e.g. 2000 px tall
     * gives 1540 px, and pins it to the bottom. The transparent background lets the rounded
     * backgrounds from initList show. Outside-touch cancel is set even when the window or activity
     * is unavailable.
     */
    private fun configureDialogWindow() {
        val currentDialog = dialog
        val displayMetrics = DisplayMetrics()
        if (activity != null && activity?.windowManager != null && currentDialog?.window != null) {
            this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            currentDialog.window?.setLayout(
                displayMetrics.widthPixels,
                ((context?.resources?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt()
            )
            currentDialog.window?.setGravity(Gravity.BOTTOM)
            currentDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        currentDialog?.setCanceledOnTouchOutside(true)
    }

    private fun initList() {
        binding.layoutZanExpandAllReply.visibility = View.GONE
        binding.layoutLike.visibility = View.VISIBLE

        // 8 dp converted to pixels, e.g. 24 px at density 3. This radius fills the first four
        // entries of the corner array, and the last four stay 0.
        val cornerRadius = DensityUtils.dp2px(context, 8f).toFloat()
        val corners = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )
        LayoutUtils.setRoundBackground(binding.rootAllReply, Color.WHITE, corners)
        LayoutUtils.setRoundBackground(binding.rootTopPinAllReply, Color.parseColor("#FCFCFC"), corners)

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the string
        // resource.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guideReplyTip)) {
            binding.tvReplyHint.setText(R.string.video_comment_hint)
        } else {
            binding.tvReplyHint.text = BaseSettingUtils.getInstance().guideReplyTip
        }

        // Throws when show() was not called before the view was created, since context is still
        // null then.
        layoutManager = VirtualLayoutManager(context!!)
        binding.recyclerView.layoutManager = layoutManager

        adapter = VideoAllReplyListAdapter(
            context!!,
            sideId,
            fragmentManager,
            binding.recyclerView.recycledViewPool,
            layoutManager,
            comeFrom,
            isPubAuthor
        )

        // With a zero change duration, notifyItemChanged (as used when highlighting) redraws the
        // row without a cross-fade.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.recyclerView.adapter = adapter

        // Shows the pinned header once the app bar has scrolled at least 60 dp, e.g. 180 px at
        // density 3, and hides it again below that.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
                if (Math.abs(verticalOffset) >= DensityUtils.dp2px(context, 60.0f)) {
                    binding.rootTopPinAllReply.visibility = View.VISIBLE
                } else {
                    binding.rootTopPinAllReply.visibility = View.GONE
                }
            }
        })

        // Retry from the error or empty view keeps page and cursor, so it requests the same page
        // again.
        binding.loadingView.setOnFailedClickListener { view: View? ->
            binding.loadingView.showLoading(false)
            reloadReplies()
        }
        binding.loadingView.setOnEmptyClickListener { view: View? ->
            binding.loadingView.showLoading(false)
            reloadReplies()
        }

        // State 1106 re-requests the current page with unchanged paging. State 1108 opens the
        // comment dialog with reply target 0 and the header username.
        adapter?.setOnFooterClickListener { footerState ->
            when (footerState) {
                1106 -> reloadReplies()
                // Footer state 1109 restarts from scratch: page 1, cursor "0" (the same sideId),
                // an emptied adapter, then a new request.
                1109 -> {
                    page = 1
                    cursor = "0"
                    adapter?.cleanDataWithNotify()
                    reloadReplies()
                    binding.loadingView.showLoading(false)
                }
                1108 -> showCommentDialog(sideId, 0, replyUsername)
            }
        }

        // The loader calls getMoreData only while hasMore is true and loading is false. Preloading
        // is off, so nothing is fetched ahead of the scroll end.
        binding.recyclerView.addOnScrollListener(
            RecyclerViewMoreLoader(object : InfLoaderExecutor() {
                override fun getMoreData() {
                    adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING)
                    reloadReplies()
                }

                override fun hasMoreData(): Boolean = hasMore

                override fun isLoading(): Boolean = loading

                override fun openPreLoad(): Boolean = false

                override fun getPreLoadOffset(): Int = 0
            })
        )
    }

    /**
     * Clicks must be wired before the first request, because a fast response can fill the header
     * at once. The full-page loading view stays up until a response dismisses it or shows a
     * failure.
     */
    override fun initView() {
        initList()
        binding.ivBackPinAllReply.setOnClickListener(this)
        binding.ivBackExpandAllReply.setOnClickListener(this)
        binding.ivAvatarExpandAllReply.setOnClickListener(this)
        binding.ivAvatarPinAllReply.setOnClickListener(this)
        binding.layoutZanExpandAllReply.setOnClickListener(this)
        binding.tvCareAllReply.setOnClickListener(this)
        binding.layoutSayAllReply.setOnClickListener(this)
        binding.loadingView.showLoadingView()
        reloadReplies()
    }

    /**
     * The hooks below are empty; initView does all the setup work.
     */
    override fun initData() = Unit

    override fun initListener() = Unit

    override fun initObserver() = Unit

    /**
     * Ignores the dialog passed in and reads the fragment's own dialog inside
     * configureDialogWindow.
     */
    override fun setDialogAttributes(dialog: Dialog?) {
        configureDialogWindow()
    }

    override fun getLayoutId(): Int = R.layout.layout_video_all_reply

    /**
     * Both branches handle responses the same way and differ only in service and parameters. A
     * non-empty feed binds the head if one is present, appends the feed, tries the pending
     * highlight, advances page and shows the more footer. An empty feed on page 1 shows the
     * reply-prompt footer, while on later pages it shows no-more. Either way, hasMore becomes
     * false.
     */
    private fun reloadReplies() {
        loading = true
        if (comeFrom == 0) {
            ApiClient.getInstance().create(PaiService::class.java)
                .getVideoReplyList(
                    "$sideId", page, cursor, replyId
                ).enqueue(
                    object :
                        ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        override fun onSuc(
                            baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?
                        ) {
                            binding.loadingView.dismissLoadingView()
                            // A response whose feed is empty or missing skips header binding, even
                            // when it has a head.
                            if (baseEntity?.data?.feed != null && baseEntity.data.feed.size > 0) {
                                if (baseEntity.data?.head != null && baseEntity.data.head.size > 0) {
                                    val paiDetailEntity =
                                        BaseQfDelegateAdapter.getInfoFlowEntity(
                                            baseEntity.data?.head?.get(0)?.data,
                                            PaiReplyEntity::class.java
                                        ) as PaiReplyEntity
                                    bindReply(paiDetailEntity)
                                }

                                // A missing cursor falls back to "0".
                                this@VideoAllReplyView.cursor =
                                    if (baseEntity != null) baseEntity.data?.cursors ?: "0" else "0"
                                // Entries are appended; only the 1109 footer path empties the
                                // adapter first.
                                adapter?.addData(baseEntity.data.feed)
                                // Must run after addData, because it searches the adapters that
                                // were just added.
                                highlightPendingReply()
                                hasMore = true
                                page++
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE)
                            } else if (page == 1) {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY)
                                adapter?.notifyDataSetChanged()
                                hasMore = false
                            } else {
                                hasMore = false
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                            }

                            // Runs for every successful outcome, so an empty page also replaces
                            // the cursor with the server's value or "0".
                            cursor = if (baseEntity != null) baseEntity.data?.cursors ?: "0" else "0"
                        }

                        // page is not advanced on failure, so a retry repeats the same request.
                        // Only the first page replaces the whole view with an error; later pages
                        // keep the loaded rows and mark the footer failed.
                        override fun onFail(
                            call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                            t: Throwable?, httpCode: Int
                        ) {
                            if (page == 1) {
                                binding.loadingView.showFailed(httpCode)
                            } else {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                        }


                        // Handles responses whose ret code signals a failure. On page 1 the ret
                        // from the entity is shown, or 0 when the entity is null.
                        override fun onOtherRet(
                            baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?,
                            ret: Int
                        ) {
                            if (page == 1) {
                                binding.loadingView.showFailed(if (baseEntity != null) baseEntity.ret else 0)
                            } else {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                        }

                        // Runs after success or failure, which lets the scroll loader fire again.
                        override fun onAfter() {
                            loading = false
                        }
                    }
                )
        }

        // This request has no sideId or page. page is still counted locally to choose between the
        // full-page error and the footer states.
        if (comeFrom == 1) {
            ApiClient.getInstance().create(VideoApiService::class.java).getVideoReplyList(cursor, replyId)
                .enqueue(
                    object :
                        ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        override fun onSuc(
                            baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?
                        ) {
                            binding.loadingView.dismissLoadingView()
                            if (baseEntity?.data?.feed != null && baseEntity.data.feed.size > 0) {
                                if (baseEntity.data?.head != null && baseEntity.data.head.size > 0) {
                                    val paiDetailEntity =
                                        BaseQfDelegateAdapter.getInfoFlowEntity(
                                            baseEntity.data?.head?.get(0)?.data,
                                            PaiReplyEntity::class.java
                                        ) as PaiReplyEntity
                                    bindReply(paiDetailEntity)
                                }

                                this@VideoAllReplyView.cursor =
                                    if (baseEntity != null) baseEntity.data?.cursors ?: "0" else "0"
                                adapter?.addData(baseEntity.data.feed)
                                highlightPendingReply()
                                hasMore = true
                                page++
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE)
                            } else if (page == 1) {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY)
                                adapter?.notifyDataSetChanged()
                                hasMore = false
                            } else {
                                hasMore = false
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                            }

                            cursor = if (baseEntity != null) baseEntity.data?.cursors ?: "0" else "0"
                        }

                        override fun onFail(
                            call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                            t: Throwable?, httpCode: Int
                        ) {
                            if (page == 1) {
                                binding.loadingView.showFailed(httpCode)
                            } else {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                        }


                        override fun onOtherRet(
                            baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?,
                            ret: Int
                        ) {
                            if (page == 1) {
                                binding.loadingView.showFailed(if (baseEntity != null) baseEntity.ret else 0)
                            } else {
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                        }

                        override fun onAfter() {
                            loading = false
                        }
                    }
                )
        }
    }

    /**
     * Returns without a dialog when FaceAuthLimitUtil reports a limit. Each call creates a new
     * comment view that takes the post title and anonymous type from VideoCommentListView's shared
     * fields. A successful reply is inserted at the top, and the list scrolls to position 0. A
     * reply-prompt footer turns into no-more because the list now has an entry. The count label
     * rises by one, and a PaiNewReplyEvent carries the replyId given here, which is 0 on the
     * footer path.
     */
    private fun showCommentDialog(sideId: Int, replyId: Int, replyUsername: String) {
        if (FaceAuthLimitUtil.isLimited(1)) {
            return
        }
        val view = VideoCommentView()
        commentView = view
        view.comeFrom = comeFrom
        view.show(
            fragmentManager,
            sideId,
            replyId,
            replyUsername,
            VideoCommentListView.postTitle ?: "",
            false,
            VideoCommentListView.anonymousType
        )

        // The listener is attached after show(), on the same instance stored in commentView.
        commentView?.setOnReplyListener { replyInfo ->
            adapter?.insertReplyFirst(replyInfo?.reply)
            layoutManager?.scrollToPosition(0)
            if (adapter?.footerState == BaseQfDelegateAdapter.FOOTER_REPLY) {
                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
            }
            replyCount++
            binding.tvReplyCount.text = "${replyCount}条回复"
            MyApplication.getBus().post(PaiNewReplyEvent(replyId, replyInfo))
        }
    }

    /**
     * Marks the loaded reply whose id equals scrollId as highlighted and refreshes index i. When i
     * lies past the last fully visible position, the app bar is collapsed by its full height and
     * the list scrolls there. For example, a 600 px app bar gets offset -600, and at 60 dp or more
     * the pinned header is shown. Any exception during the collapse or scroll is swallowed, but
     * scrollId is still cleared.
     */
    private fun highlightPendingReply() {
        if (scrollId != null) {
            val replyAdapters = adapter?.findAdaptersByType(VideoAllReplyAdapter::class.java)
            val replyCount = replyAdapters?.size ?: 0

            for (i in 0 until replyCount) {
                val replyAdapter = replyAdapters?.get(i)
                if (replyAdapter?.getEntity()?.id == scrollId) {
                    replyAdapter?.getEntity()?.setIsHight(true)

                    adapter?.notifyItemChanged(i)

                    try {
                        if (i > (layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0)) {
                            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                            val behavior = params.behavior
                            if (behavior is AppBarLayout.Behavior) {
                                val offset = binding.appBarLayout.height
                                behavior.setTopAndBottomOffset(-offset)
                                if (Math.abs(offset) >= DensityUtils.dp2px(context, 60.0f)) {
                                    binding.rootTopPinAllReply.visibility = View.VISIBLE
                                }
                            }
                            binding.recyclerView.smoothScrollToPosition(i)
                        }
                    } catch (e: Exception) {
                    }
                    scrollId = null
                    break
                }
            }
        }
    }

    /**
     * Copies the head reply into fields, the shared companion values and both header variants. It
     * runs again for every page whose response carries a head, which refreshes the header each
     * time.
     */
    private fun bindReply(entity: PaiReplyEntity) {
        currentReplyId = entity.getId()
        replyCount = entity.getReply_num().toInt()
        userId = entity.getUser().getUser_id()
        direct = entity.getUser().getDirect()
        replyUsername = entity.getUser().getUsername()
        currentUsername = replyUsername
        isAuthor = entity.getIs_author() == 1

        binding.tvReplyCount.text = "${replyCount}条回复"

        AvatarLoader.loadAvatar(binding.ivAvatarExpandAllReply, entity.getUser()?.getAvatar() ?: "")
        AvatarLoader.loadAvatar(binding.ivAvatarPinAllReply, entity.getUser()?.getAvatar() ?: "")

        binding.tvUsernameExpand.text = replyUsername
        binding.tvUsernamePin.text = replyUsername

        // Tags appear only for gender values 0, 1 or 2. A null or other value hides them in both
        // headers.
        val gender = entity.getUser()?.getGender()
        if (gender != null && (gender == 0 || gender == 1 || gender == 2)) {
            binding.userLevelExpand.visibility = View.VISIBLE
            binding.userLevelExpand.setUserTags(entity.getUser()?.getTags())
            binding.userLevelPin.visibility = View.VISIBLE
            binding.userLevelPin.setUserTags(entity.getUser()?.getTags())
        } else {
            binding.userLevelExpand.visibility = View.GONE
            binding.userLevelPin.visibility = View.GONE
        }

        updateLikeView(entity)
        // Each tap sends a like request for this entity. The callback object receives the entity
        // and this fragment.
        binding.layoutLike.setOnClickListener {
            ApiClient.getInstance().create(PaiService::class.java)
                .requestReplyLike(entity.getId())
                .enqueue(VideoAllReplyViewLikeCallback(entity, this))
        }

        // Prefixing "" turns a null content value into the text "null" rather than failing.
        binding.tvContent.text = DigitsUtils.formatContent(
            context,
            binding.tvContent, "" + entity.getContent(), true, true
        )
        binding.tvTime.text = entity.getTime()
        binding.tvIpLocation.text = entity.getIp_location()
        binding.tvSignature.text = entity.getUser().getSignature().toString()

        // The follow button appears only when the author id is unknown or differs from the
        // logged-in uid. It is then hidden again if the author object is missing or is_followed is
        // non-zero.
        val userId = UserManager.getInstance().getUid()
        if (this.userId == null || userId != this.userId) {
            binding.tvCareAllReply.visibility = View.VISIBLE
            binding.followBackground.setBgColor(ColorUtils.withAlpha(ConfigHelper.getColorMainInt(context), 0.5f))
            binding.followBackground.visibility = View.VISIBLE

            val user = entity.user
            if (user == null || user.is_followed != 0) {
                binding.tvCareAllReply.visibility = View.GONE
                binding.followBackground.visibility = View.GONE
            } else {
                followed = false
                binding.tvCareAllReply.text = "关注"
            }
        } else {
            binding.tvCareAllReply.visibility = View.GONE
            binding.followBackground.visibility = View.GONE
        }

        // Only the first attachment is shown. It must be a CommonAttachEntity, or the cast throws,
        // and it loads as a centre-cropped image with 6 dp corners.
        if (entity.getAttaches() != null && entity.getAttaches().size > 0) {
            binding.rvImageVideo.visibility = View.VISIBLE
            ImageLoader.loadUrlWith(
                binding.rvImageVideo,
                (entity.getAttaches()[0] as CommonAttachEntity).getOrigin_url(),
                ImageOptions.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2)
                    .errorDrawable(null).roundCornerDp(6).centerCrop(true).build()
            )
            binding.rvImageVideo.setOnClickListener(VideoAllReplyAttachClickListener(entity, this))
        } else {
            binding.rvImageVideo.visibility = View.GONE
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initView()
    }

    /**
     * Back buttons dismiss the dialog. Avatars open the author's direct link. The expanded like
     * area only sends logged-out users to login. Following needs a login. Composing needs a login
     * and a bound phone, then replies to replyId, with the author marker added to the name when
     * isAuthor.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_pin_all_reply, R.id.iv_back_expand_all_reply -> dismiss()
            R.id.iv_avatar_expand_all_reply, R.id.iv_avatar_pin_all_reply -> {
                UrlRouter.openLinkWithLogin(context, direct, false)
            }
            R.id.layout_zan_expand_all_reply -> {
                if (!UserManager.getInstance().isLogin()) {
                    NavigationUtils.openLoginPage(context)
                }
            }
            R.id.tv_care_all_reply -> {
                if (UserManager.getInstance().isLogin()) {
                    toggleFollow()
                } else {
                    NavigationUtils.openLoginPage(context)
                }
            }
            R.id.layout_say_all_reply -> {
                if (UserManager.getInstance().isLogin()) {
                    if (BindPhoneUtils.checkBindPhone(context, 3)) {
                        val author = if (isAuthor) "(楼主)" else ""
                        showCommentDialog(sideId, replyId, "$replyUsername$author")
                    }
                } else {
                    NavigationUtils.openLoginPage(context)
                }
            }
        }
    }

    /**
     * Sends action 1 to follow when not followed, or 0 to unfollow. The button stays disabled
     * until onAfter, so repeated taps cannot send overlapping requests. Only ret 0 flips followed
     * and updates the label; any other outcome leaves both unchanged.
     */
    private fun toggleFollow() {
        val action: Int
        val successText: String
        val normalText: String
        if (followed) {
            action = 0
            successText = "已取消关注"
            normalText = "关注"
        } else {
            action = 1
            successText = "关注成功"
            normalText = "已关注"
        }

        binding.tvCareAllReply.isEnabled = false
        ApiClient.getInstance().create(UserService::class.java)
            .followUser(userId.toString(), action)
            ?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    if (response != null && response.ret == 0) {
                        followed = !followed
                        Toast.makeText(context, successText, Toast.LENGTH_SHORT).show()
                        binding.tvCareAllReply.text = normalText
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    t: Throwable, httpStatus: Int
                ) {
                }

                override fun onOtherRet(entity: BaseEntity<String>?, ret: Int) = Unit

                override fun onAfter() {
                    binding.tvCareAllReply.isEnabled = true
                }
            })
    }

    /**
     * Liked: the icon is tinted with the theme's main colour and the count uses that colour. Not
     * liked: the plain icon, a grey count, and the count is hidden when it is exactly "0".
     */
    fun updateLikeView(entity: PaiReplyEntity) {
        if (entity.getIs_liked() == 1) {
            binding.ivLike.setImageDrawable(
                DrawableTintUtil.tint(
                    ContextCompat.getDrawable(context!!, R.mipmap.reply_zan),
                    ConfigHelper.getColorMainInt(context)
                )
            )
            binding.ivLike.visibility = View.VISIBLE
            binding.tvLikeNum.setTextColor(ConfigHelper.getColorMainInt(context))
            binding.tvLikeNum.text = entity.getLiked_num()
        } else {
            binding.ivLike.setImageResource(R.mipmap.reply_cancel_zan)
            if (entity.getLiked_num().equals("0")) {
                binding.tvLikeNum.visibility = View.GONE
            } else {
                binding.tvLikeNum.visibility = View.VISIBLE
            }
            binding.tvLikeNum.text = entity.getLiked_num()
            binding.tvLikeNum.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * Stores every argument before adding the fragment, because initView reads them when the view
     * is created. The fragment is added under the tag String(sideId) only if it is not already
     * added. commitAllowingStateLoss lets this run even after state is saved. Calling it again on
     * an added instance updates the fields but starts no new request.
     */
    fun show(
        context: Context,
        fragmentManager: FragmentManager,
        sideId: Int,
        replyId: Int,
        scrollId: Int?,
        comeFrom: Int,
        isPubAuthor: Boolean
    ) {
        this.context = context
        this.comeFrom = comeFrom
        this.fragmentManager = fragmentManager
        this.sideId = sideId
        this.replyId = replyId
        this.scrollId = scrollId
        this.isPubAuthor = isPubAuthor
        if (!isAdded) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, "" + sideId)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Unregisters here, so bus events keep arriving while the fragment is paused or stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * The isRegistered check prevents a second registration when onResume runs more than once.
     */
    override fun onResume() {
        super.onResume()
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    /**
     * Acts only while visible and for the same sideId. The count drops by one and the matching
     * reply is removed by id, even if it was never loaded.
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        if (event.sideId == this.sideId && isVisible) {
            replyCount--
            binding.tvReplyCount?.let {
                it.text = "${replyCount}条回复"
            }
            adapter?.removeReplyById(event.getpaiReplyEntity().id)
        }
    }

    /**
     * A request of type "allReply" for this sideId opens the comment dialog aimed at the given
     * reply. The locals shadow the fields, which stay unchanged.
     */
    fun onEvent(event: ReplyInfoEvent) {
        if (event.sideId == sideId && "allReply" == event.type) {
            val sideId = event.sideId
            val replyId = event.replyId
            val replyUsername = event.replyUsername
            showCommentDialog(sideId, replyId, replyUsername)
        }
    }
}
