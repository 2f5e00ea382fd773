/*
 * A bottom-sheet dialog that lists a video's comments page by page and lets a logged-in user write
 * new comments or replies. show() stores the video id, count, reply id and author, then adds the
 * fragment; when its view is created, initialize() builds the RecyclerView and adapter and then
 * loadComments() requests the first page. The fields page, cursors, loading and hasMore are shared
 * between loadComments(), the scroll loader and the footer handler, and they decide when and what
 * to fetch next. While registered on the bus, the onEvent overloads keep the count label and the
 * adapter in step with replies added or deleted elsewhere.
 */
package com.zallalix.forum.wedgit.video

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.NumberTextAppendUtil
import com.zallalix.forum.databinding.LayoutVideoCommentListBinding
import com.zallalix.forum.util.NavigationUtils
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.common.CommonUserEntity
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.GDTUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.base.wedgit.VideoCommentView
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import user.UserManager

class VideoCommentListView : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * Set only by show(); initViews() dereferences it with !!, so show() must run before the view
     * is created.
     */
    private var context: Context? = null
    internal var layoutManager: VirtualLayoutManager? = null
    internal var adapter: VideoCommentListAdapter? = null
    private var commentView: VideoCommentView? = null
    /**
     * Paging state: page rises only after a successful page of comments while replyId is 0, and
     * cursors is replaced from every successful response.
     */
    private var page = 1
    private var cursors = "0"
    private var sideId = 0
    /**
     * True from the start of a request until onAfter(); the scroll loader reads it so it does not
     * start a second request.
     */
    private var loading = false
    private var hasMore = true
    internal var replyNum = 0
    /**
     * A positive value limits the list to one reply thread, so after its first successful page
     * there is no further paging.
     */
    private var replyId = 0
    private var fragmentManager: FragmentManager? = null
    internal var replyListener: OnReplyListener? = null
    private var author: String? = null
    var authorUser: CommonUserEntity? = null

    interface OnReplyListener {
        fun onReply(callBackEntity: PaiReplyCallBackEntity?)
    }


    /**
     * Resolved from requireView(), so binding may only be touched once the view exists and while
     * it does.
     */
    private val bindingDelegate = FragmentBindingDelegate<LayoutVideoCommentListBinding> {
        LayoutVideoCommentListBinding.bind(requireView())
    }
    internal val binding by bindingDelegate

    /**
     * Sends one request for the current sideId, page, cursors and replyId, and updates the footer
     * and paging flags from the result.
     */
    private fun loadComments() {
        loading = true
        ApiClient.getInstance().create(PaiService::class.java)
            .getVideoReplyList( "$sideId", page, cursors, replyId)
            .enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity?>?>() {
                override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity?>?, ret: Int) {
                    try {
                        // A failure on page 1 swaps the whole area for the failed state. A failure
                        // on a later page only marks the footer failed, so the items already shown
                        // stay visible. Exceptions here are swallowed.
                        if (binding.loadingView == null) return
                        if (page == 1) {
                            binding.loadingView
                                .showFailed(response?.getRet() ?: 0)
                        } else {
                            if (adapter != null) {
                                adapter!!.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                            binding.loadingView.dismissLoadingView()
                        }
                    } catch (e: Exception) {

                    }
                }

                // Same split as onOtherRet, except that the failed view shows the HTTP code
                // instead of the response's ret.
                override fun onFail(
                    call: Call<BaseEntity<ModuleDataEntity.DataEntity?>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    try {
                        if (binding.loadingView == null) return
                        if (page == 1) {
                            binding.loadingView
                                .showFailed(httpCode)
                        } else {
                            if (adapter != null) {
                                adapter!!.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED)
                            }
                            binding.loadingView.dismissLoadingView()
                        }
                    } catch (e: Exception) {

                    }
                }

                // Runs whatever the result, so the next scroll or footer tap can load again.
                override fun onAfter() {
                    loading = false
                }

                override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity?>?) {
                    binding.loadingView.dismissLoadingView()
                    val data = response?.getData()
                    // For example, page 1 with three feed items and replyId 0 appends them, sets
                    // the footer to FOOTER_MORE and moves page to 2. The same response with
                    // replyId 5 ends paging with FOOTER_ALL_REPLY.
                    if (data?.getFeed() != null && (data.getFeed()?.size ?: 0) > 0) {
                        cursors = data.getCursors()?:"0"
                        adapter?.addData(data)
                        val adapterVideoReplyItem =
                            adapter?.findAdaptersByType<VideoCommentAdapter>(
                                VideoCommentAdapter::class.java
                            )
                        // Data only counts as comments when the adapter now holds
                        // VideoCommentAdapter children. Feed items of other kinds end paging with
                        // the FOOTER_REPLY footer.
                        if (adapterVideoReplyItem != null && adapterVideoReplyItem.size > 0) {
                            if (replyId > 0) {
                                hasMore = false
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_ALL_REPLY)
                            } else {
                                hasMore = true
                                page++
                                adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE)
                            }
                        } else {
                            hasMore = false
                            adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY)
                        }

                    } else if (page == 1) {
                        adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY)
                        adapter?.notifyDataSetChanged()
                        hasMore = false
                    } else {
                        hasMore = false
                        adapter?.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                    }
                    // Runs for every successful response, so a response without a cursor sets it
                    // back to "0".
                    cursors = response?.getData()?.getCursors()?:"0"
                }
            })
    }

    /**
     * initViews() has to come first, because the load callbacks write to the adapter it creates.
     */
    private fun initialize() {
        initViews()
        binding.loadingView.showLoading(false)
        loadComments()
    }

    private fun initViews() {
        val radius = DensityUtils.dp2px(context, 8f).toFloat()
        // The first four entries carry the 8dp radius and the last four are zero.
        val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        LayoutUtils.setRoundBackground(binding.rlContentCommentList, Color.WHITE, radii)
        // The count comes from the replyNum passed to show().
        binding.tvCommentNum.setText("$replyNum" + "条评论")
        binding.ivCloseCommentList.setOnClickListener(this)
        binding.layoutSayCommentList.setOnClickListener(this)
        // The hint from the base settings is used when it is non-empty; otherwise the default
        // string resource is used.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guideReplyTip)) {
            binding.tvCommentHint.setText(R.string.video_comment_hint)
        } else {
            binding.tvCommentHint.setText(BaseSettingUtils.getInstance().guideReplyTip)
        }
        binding.loadingView.setOnFailedClickListener { v: View ->
            onFailedRetry(v)
        }
        binding.loadingView.setOnEmptyClickListener { v: View ->

            onEmptyRetry(v)
        }
        binding.recyclerView.setVisibility(View.VISIBLE)
        // Throws if show() has not supplied a context.
        layoutManager = VirtualLayoutManager(context!!)
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter = VideoCommentListAdapter(context
            ,
            sideId,
            fragmentManager,
            binding.recyclerView.getRecycledViewPool(),
            layoutManager,
            authorUser,
        )
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator != null) {
            // With a zero change duration, the frequent notifyDataSetChanged() calls redraw items
            // in place without a cross-fade.
            itemAnimator.changeDuration = 0
        }
        binding.recyclerView.setAdapter(adapter)
        adapter?.setOnFooterClickListener { i: Int ->
            onFooterClick(
                i
            )
        }
        // Preloading is off. The loader reads the shared loading and hasMore flags through
        // isLoading() and hasMoreData().
        binding.recyclerView.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor() {
            override fun openPreLoad(): Boolean {
                return false
            }

            override fun getPreLoadOffset(): Int {
                return 0
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun hasMoreData(): Boolean {
                return hasMore
            }

            // Shows the loading footer, then fetches with the page and cursors left by the last
            // successful load.
            override fun getMoreData() {
                if (adapter != null) {
                    adapter!!.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING)
                }
                loadComments()
            }
        }))
    }

    private fun onFailedRetry(v: View) {
        binding.loadingView.showLoading(false)
        loadComments()
    }
    private fun onEmptyRetry(v: View) {
        binding.loadingView.showLoading(false)
        loadComments()
    }

    /**
     * 1106 repeats the request with the current state. 1108 opens the composer for a top-level
     * comment. 1109 resets page, cursor and replyId, which leaves the single-thread mode, then
     * clears the list and reloads it from the start. Other values are ignored.
     */
    private fun onFooterClick(state: Int) {
        when (state) {
            1106 -> {
                loadComments()
            }
            1108 -> {
                showReplyView(sideId, 0, author ?: "")
            }
            1109 -> {
                page = 1
                cursors = "0"
                replyId=0
                adapter?.cleanDataWithNotify()
                loadComments()
                binding.loadingView.showLoading(false)
            }
            else -> {}
        }
    }

    /**
     * Does nothing while FaceAuthLimitUtil.isLimited(1) is true. Otherwise it creates a fresh
     * composer on each call and passes it the shared title and anonymous type; the title becomes
     * the text "null" when postTitle is null.
     */
    private fun showReplyView(sideId: Int, replyId: Int, replyUsername: String) {
        if (FaceAuthLimitUtil.isLimited(1)) return
        val replyView = VideoCommentView()
        commentView = replyView
        replyView.show(fragmentManager, sideId, replyId, replyUsername, "${postTitle}", false, anonymousType)
        if (commentView != null) {
            // The callback receives the target replyId along with this list.
            commentView!!.setOnReplyListener(VideoCommentListViewReplyPostedCallback(replyId, this@VideoCommentListView))
        }
    }


    /**
     * Walks the delegate's child adapters and destroys any GDT native express ad view held by an
     * InfoFlowGdtAdapter. It clears the holder's reference afterwards, so a later call skips that
     * holder.
     */
    fun releaseGdtAds(delegateAdapter: BaseQfDelegateAdapter?) {
        if (delegateAdapter == null || delegateAdapter.getAdapters() == null) {
            return
        }
        var size = delegateAdapter.getAdapters().size
        for (i in 0 until size) {
            if (delegateAdapter.getAdapters()[i] is InfoFlowGdtAdapter) {
                val flowGdtAdapter = delegateAdapter.getAdapters()[i] as InfoFlowGdtAdapter
                if (flowGdtAdapter.getAdHolder() != null && flowGdtAdapter.getAdHolder().viewGroup != null) {
                    val groupAd = flowGdtAdapter.getAdHolder().viewGroup
                    if (groupAd != null && GDTUtils.isNativeExpressADView(groupAd)) {
                        GDTUtils.destroyNativeExpressADView(groupAd)
                        flowGdtAdapter.getAdHolder().setViewGroup(null)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ads are released on every stop, not only when the dialog closes.
        releaseGdtAds(adapter)
    }

    fun setOnReplyListener(onReplyListener: OnReplyListener?) {
        replyListener = onReplyListener
    }

    /**
     * These belong to the class, not to an instance, so each show() overwrites them for every open
     * list.
     */
    companion object {
        var postTitle: String? = null
        var anonymousType = 0
    }

    /**
     * Copies all arguments into fields and the shared title and anonymous type. It then adds the
     * fragment, tagged with the sideId, unless it is already added, in which case only the fields
     * change.
     */
    fun show(
        context: Context,
        fragmentManager: FragmentManager, sideId: Int, replyNum: Int, replyId: Int,
        ptitle: String?,
        anonymous_type: Int,
        author: String?,
        authorUser: CommonUserEntity?,
    ) {
        this.context = context
        this.fragmentManager = fragmentManager
        this.sideId = sideId
        this.replyNum = replyNum
        this.replyId = replyId
        postTitle = ptitle
        anonymousType = anonymous_type
        this.author = author
        this.authorUser = authorUser
        if (!isAdded) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, "" + sideId)
            // commitAllowingStateLoss() lets the add go through even after state is saved, at the
            // risk that the transaction is lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_comment_list
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialize()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Sizes the window to full screen width and 77% of the screen height, for example 2000px high
     * gives 1540. The window sits at the bottom with a transparent background. The sizing is
     * skipped when there is no activity or window, and the height becomes 0 when context is null.
     */
    override fun setDialogAttributes(dialog: Dialog?) {
        val dm = DisplayMetrics()
        if (activity != null && activity?.windowManager != null && dialog?.window != null) {
            if (activity != null) {
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            }
            if (dialog.window != null) {
                dialog.window!!.setLayout(
                    dm.widthPixels,
                    ((context?.resources?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt()
                )
            }
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.BOTTOM)
            }
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
        // A tap outside the sheet closes it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.iv_close_comment_list -> {
                dismiss()
            }
            R.id.layout_say_comment_list -> {
                // Writing a comment needs a login; otherwise the login screen opens.
                if (UserManager.getInstance().isLogin()) {
                    showReplyView(sideId, 0, author ?: "")
                } else {
                    NavigationUtils.openLogin()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times, so the check stops a second registration. Unregistering
        // happens only in onDestroy, so events still arrive while the dialog is paused or stopped.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Forwards a reply result to the owning list's replyListener, and does nothing when there is
     * no owner.
     */
    private inner class ShowReplyListener : OnReplyListener {
        private var positionTemp = 0
        private var owner: VideoCommentListView? = null

        constructor(position: Int, view: VideoCommentListView?) {
            positionTemp = position
            owner = view
        }

        override fun onReply(callBackEntity: PaiReplyCallBackEntity?) {
            if (owner == null) {
                return
            }
            owner!!.replyListener?.onReply(callBackEntity)
        }
    }

    /**
     * Opens the composer for a specific reply, but only for events from this video whose type is
     * "comment".
     */
    fun onEvent(event: ReplyInfoEvent) {
        if (event.getSideId() == sideId && "comment" == event.getType()) {
            showReplyView(
                event.getSideId(),
                event.getReplyId(),
                event.getReplyUsername()
            )
        }
    }

    /**
     * Only type 0 deletions for this video are handled. The count drops by one, then by whatever
     * removeReplyById() returns; for example, 10 with 2 removed ends at 7.
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        if (event.getSideId() == sideId && event.getType() != 1 && event.getType() == 0) {
            replyNum--
            val removed = adapter?.removeReplyById(event.getpaiReplyEntity().getId()) ?: 0
            replyNum -= removed
            NumberTextAppendUtil.appendNumberAndSet(
                StringBuilder(),
                replyNum,
                "条评论",
                binding.tvCommentNum
            )
        }
    }

    fun onEvent(replyEvent: PaiNewReplyEvent) {
        // The count rises for every new-reply event, whatever its side id.
        replyNum++
        NumberTextAppendUtil.appendNumberAndSet(
            StringBuilder(),
            replyNum,
            "条评论",
            binding.tvCommentNum
        )
        var list = adapter?.findAdaptersByType<VideoCommentAdapter>(VideoCommentAdapter::class.java)
        list?.apply {
            for (ii in 0 until size) {
                val videoReplyListAdapter =
                    this[ii]
                videoReplyListAdapter?.let {
                    // The event's side id is compared with each comment's id to find the comment
                    // that was replied to.
                    if (it.replyEntity?.getId() == replyEvent.getSideId()) {
                        var reply_num = it.replyEntity?.getReply_num()
                        if (reply_num == null) {
                            reply_num = "0"
                        }
                        // reply_num is kept as a string, so it is parsed, incremented and written
                        // back, for example "4" becomes "5".
                        it.replyEntity?.setReply_num((Integer.parseInt(reply_num) + 1).toString() + "")

                        val items = it.replyEntity?.getItems()
                        // The new reply is appended to the nested preview only while it has fewer
                        // than three items. After that, only the count changes.
                        if (items == null || items.size < 3) {
                            // The click flag is cleared when the comment had no replies before
                            // this one.
                            if ("0" == reply_num || !it.replyEntity.isClickReplyItem()) {
                                it.replyEntity.setClickReplyItem(false)
                            }
                            items?.add(replyEvent.getReplyCallBackEntity().getReply()?.getData())
                        }

                        // The whole list is refreshed, and the search stops at the first matching
                        // comment.
                        adapter?.notifyDataSetChanged()
                        return
                    }
                }
            }
        }

    }

}
