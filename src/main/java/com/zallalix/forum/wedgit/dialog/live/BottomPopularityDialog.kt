/*
 * A bottom sheet dialog that shows a paged rank list for a room, loaded through
 * LiveApi.getRewardList into a BottomPopularityAdapter. Each constructor stores its arguments and
 * calls initView, which sets up the header, the sheet callback and the RecyclerView, then requests
 * page 1. Scrolling to the end raises the shared page counter and loads again. Page 1 replaces the
 * adapter's data and later pages append to it. onStart and show size the sheet and expand it.
 */
package com.zallalix.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.BottomPopularityAdapter
import com.zallalix.forum.databinding.DialogLiveBottomGoodsBinding
import com.zallalix.forum.entity.forum.RankInfoEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.miterix.utilslibrary.DensityUtils
import callback.ApiCallback
import imageloader.ImageLoader
import imageloader.ImageOptions
import api.LiveApi
import network.ApiClient
import retrofit2.Call

class BottomPopularityDialog : BottomSheetDialog {

    private var adapter: BottomPopularityAdapter? = null
    private var roomId: Int = 0
    /**
     * When this is 1 the header shows the avatar and title; any other value hides the header. It
     * is also passed to the adapter.
     */
    private var type = -1
    private var activity: Activity
    /**
     * One third of the screen height plus 100. For example, a height of 1800 gives 700. The second
     * constructor leaves this at 0 until onStart computes it.
     */
    private var peekHeight: Int = 0
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Page numbers start at 1. A response for page 1 replaces the list, and any later page is
     * appended.
     */
    private var page = 1
    /**
     * This flag makes only the first collapse dismiss the dialog. It is cleared before dismiss(),
     * so later collapses do not dismiss again.
     */
    private var dismissOnCollapse = true
    private lateinit var bottomSheet: FrameLayout
    private var avatarUrl: String? = null
    private var title: String? = null
    /**
     * The first access inflates the layout and calls setContentView. initView touches binding
     * before it looks up design_bottom_sheet, because that lookup needs the content view to be set
     * first.
     */
    private val binding: DialogLiveBottomGoodsBinding by lazy {
        DialogLiveBottomGoodsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }


    /**
     * The context must be an Activity, or the cast throws. This constructor computes peekHeight up
     * front.
     */
    constructor(context: Context, type: Int, id: Int) : super(context) {
        this.type = type
        roomId = id
        activity = context as Activity
        peekHeight = DensityUtils.getScreenHeight(activity) / 3 + 100
        initView()
    }
    /**
     * This constructor supplies the avatar URL and the title, which are used only when type is 1.
     */
    constructor(context: Context, type: Int, id: Int, avatar: String?, title: String?) : super(context) {
        this.type = type
        roomId = id
        avatarUrl = avatar
        this.title = title
        activity = context as Activity
        initView()
    }
    private fun initView() {
        binding.titleDialogLiveBottomGoods.text = "人气贡献榜"
        binding.titleDialogLiveBottomGoods.textSize = 18F
        binding.closeDialogLiveBottomGoods.visibility = View.GONE
        bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundColor(this.context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The sheet is opened in the expanded state. Dragging it down to its peek height
                // therefore dismisses the dialog the first time.
                if (dismissOnCollapse && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismissOnCollapse = false
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        setCanceledOnTouchOutside(true)
        if (type == 1){
            binding.rlInfoDialogLiveBottomGoods.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bootom_goods)?.let {
                ImageLoader.loadUriWith(it, Uri.parse(avatarUrl), ImageOptions.circleCropBuilder().apply {
                    placeholderId = R.mipmap.icon_default_avatar
                    placeholderDrawable = null
                }.build())
            }
            binding.nameDialogLiveBottomGoods.text = title
        }else{
            binding.rlInfoDialogLiveBottomGoods.visibility = View.GONE
        }

        // The scroll listener below reads this layoutManager directly, so it is held in a local
        // variable.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        binding.rvDialogLiveBottomGoods.layoutManager = layoutManager
        binding.rvDialogLiveBottomGoods.itemAnimator = DefaultItemAnimator()
        adapter = BottomPopularityAdapter(activity, type)
        binding.rvDialogLiveBottomGoods.adapter = adapter
        binding.rvDialogLiveBottomGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // load the next page once the last item is visible and scrolling stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is true when the last visible index is the final item. For example,
                    // with 6 items a last visible index of 5 gives 6 == 6, so page 2 is requested.
                    if (adapter != null && layoutManager.findLastVisibleItemPosition() + 1 == adapter?.itemCount) {
                        page++
                        loadRankData()
                    }


                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        loadRankData()
    }
    /**
     * Returns null if the inflated layout has no view with this id.
     */
    fun getGoodsButton(): VariableStateButton? {
        return findViewById(R.id.btn_bootom_goods)
    }
    fun loadRankData(){
        // Only onSuc acts on the result. onAfter, onFail and onOtherRet do nothing, so a failed
        // page leaves the list and the page counter as they were.
        ApiClient.getInstance().create(LiveApi::class.java)
            .getRewardList(roomId, 6,page)
            .enqueue(object : ApiCallback<BaseEntity<RankInfoEntity>>() {
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<RankInfoEntity>>?,
                    t: Throwable,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<RankInfoEntity>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<RankInfoEntity>?) {
                   val list = response?.data?.list
                    // On page 1 a null list is still passed to setData. On later pages a null list
                    // is skipped.
                    if (page == 1){
                        adapter?.setData(list)
                    }else{
                        list?.let { adapter?.addData(it) }
                    }
                }

            })
    }
    /**
     * Resetting page to 1 makes the next response replace the whole list instead of appending to
     * it.
     */
    fun refresh(){
        page = 1
        loadRankData()
    }
    override fun onStart() {
        super.onStart()
        // The value is recomputed here because the second constructor never sets it.
        peekHeight = DensityUtils.getScreenHeight(activity) / 3 + 100
        binding.rootDialogLiveBottomGoods.setMaxHeight(peekHeight)
        // Content shorter than the cap uses its own height as the peek height, so the collapsed
        // sheet is not taller than what it shows.
        if (binding.rootDialogLiveBottomGoods.getHeight() < peekHeight) {
            bottomSheetBehavior?.peekHeight = binding.rootDialogLiveBottomGoods.getHeight()
        } else {
            bottomSheetBehavior?.peekHeight = peekHeight
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        super.show()
        // The runnable is posted to the sheet view, so the expand request runs again after show()
        // returns.
        bottomSheet.post(Runnable {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        })
    }

}
