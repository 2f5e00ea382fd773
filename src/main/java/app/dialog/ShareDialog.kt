/*
 * Builds and shows a bottom-anchored share sheet with two horizontal lists: a top row of share
 * targets from ShareDialogAdapter and a bottom row of action items from CusShareManagerAdapter.
 * The nested Builder collects feature flags and a source code. Its build paths turn those flags
 * into an ordered list of CusShareEntity items, which the dialog gives to the bottom adapter when
 * it is constructed. Both adapters post taps as Messages to the dialog's handler, which calls the
 * matching ShareActionListener method and then dismisses the dialog. After construction, a show
 * method loads the share data, may place a top ad and displays the sheet; bindLocalShare loads the
 * data without displaying it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.entity.CusShareEntity
import com.cyrofen.base.entity.webview.LocalShareEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.util.ShareHelper
import com.cyrofen.base.util.GDTUtils
import com.cyrofen.base.wedgit.share.CusShareManagerAdapter
import com.cyrofen.base.wedgit.share.ShareActionListener
import com.cyrofen.base.wedgit.share.ShareDialogAdapter
import com.zallalix.forum.R
import com.zallalix.forum.R.id as IdResources
import com.miterix.utilslibrary.DensityUtils
import webview.IWebview
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import java.util.Random

/**
 * All configuration comes from builder. Its item list is read once in init, and it is read again
 * whenever setHideSharePlat, setRemarkNameVisible or updateShareItems rebuilds or replaces it.
 */
class ShareDialog(private val builder: Builder) : Dialog(builder.getContext(), R.style.DialogTheme) {
    /**
     * Stays null until setCallBack is called. Every handler branch checks it, so with no listener
     * a message only closes the dialog.
     */
    private var callBack // 回调接口
            : ShareActionListener? = null
    private val context: Context
    private val shareRecyclerView: RecyclerView
    private val forumRecyclerView: RecyclerView
    private val cancelButton: Button
    private val adContainer: FrameLayout
    private val shareDialogAdapter: ShareDialogAdapter
    private val cusShareManagerAdapter: CusShareManagerAdapter
    /**
     * Used only by the show and bind methods to pick one of the configured top ads.
     */
    private val random: Random = Random()

    /**
     * Receives the Messages that both adapters post. Each recognised msg.what calls one listener
     * method, and msg.arg1 is passed on only to onCopy, onDelete and onRemoveFan; any other value
     * matches nothing. Every path then reaches dismiss(), so any message closes the sheet.
     * Returning false lets the Handler's own handleMessage run too, and that one is empty. Because
     * it is built with the callback-only constructor, it is bound to the looper of the thread that
     * creates the dialog.
     */
    private var handler: Handler = Handler { msg ->
        when (msg.what) {
            //点击复制
            7 -> {
                if (callBack != null) {
                    callBack!!.onCopy(
                        msg.arg1
                    )
                }
                // 删除
            }
            13 -> {
                if (callBack != null) {
                    callBack!!.onDelete(
                        msg.arg1
                    )
                }

                //屏蔽用户
            }
            18 -> {
                if (callBack != null) {
                    callBack!!.onBlackList()
                }

                // 回调编辑接口
            }
            14 -> {
                if (callBack != null) {
                    callBack!!.onEdit()
                }

                // 回调代发接口
            }
            20 -> {
                if (callBack != null) {
                    callBack!!.onOrder()
                }

                //管理操作
            }
            10 -> {
                if (callBack != null) {
                    callBack!!.onManage()
                }

                // 移除粉丝
            }
            12 -> {
                if (callBack != null) {
                    callBack!!.onRemoveFan(
                        msg.arg1
                    )
                }

                // 刷新
            }
            11 -> {
                if (callBack != null) {
                    callBack!!.onRefresh()
                }

                // 收藏
            }
            1 -> {
                if (callBack != null) {
                    callBack!!.onCollect()
                }

                // 加分享红包
            }
            19 -> {
                if (callBack != null) {
                    callBack!!.onAddSharePacket()
                }

                // 红包记录
            }
            15 -> {
                if (callBack != null) {
                    callBack!!.onPacketRecord()
                }

                //仅看楼主
            }
            4 -> {
                if (callBack != null) {
                    callBack!!.onViewMaster()
                }
            }
            // This branch only closes the dialog; the dismiss() after the when statement runs as
            // well.
            999 -> {
                dismiss()
            }
            17 -> if (callBack != null) {
                callBack!!.onPublicComment()
            }
            else -> {
            }
        }
        // Runs after every branch, including unmatched codes. On a showing dialog this fires the
        // dismiss listener set in init, which calls onClose.
        dismiss()
        false
    }

    /**
     * Lets callers post the same codes that the adapters send, with the same dispatch.
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * Replaces the builder's list reference and passes that same list to the bottom adapter. A
     * null argument leaves the builder's list null and passes null to setData.
     */
    fun updateShareItems(shareItems: MutableList<CusShareEntity>?) {
        builder.withShareItems(shareItems)
        cusShareManagerAdapter.setData(builder.getShareItems())
    }

    /**
     * Replaces only this field. Both adapters keep the Handler they were given in init, so their
     * taps still go to the handler created with the dialog.
     */
    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Read by the show and bind methods when they pass share data to the top adapter. A change
     * takes effect on the next such call, not on a sheet that is already filled.
     */
    private var hideOpenInBrowser = false
    private var hideSharePlat = false
    fun setHideOpenInBrowser(hideOpenInBrowser: Boolean) {
        this.hideOpenInBrowser = hideOpenInBrowser
    }

    /**
     * Sets copyEnabled to the opposite of hideSharePlat and rebuilds the item list through
     * fillCopyAndRefresh. That method keeps at most copy and refresh and drops every other item,
     * whichever build path produced the list. No notify call reaches the bottom adapter here.
     */
    fun setHideSharePlat(hideSharePlat: Boolean) {
        this.hideSharePlat = hideSharePlat
        if (hideSharePlat) {
            builder.copyEnabled = false
        } else {
            builder.copyEnabled = true
        }
        builder.fillCopyAndRefresh()
    }

    fun setCallBack(callBack: ShareActionListener?) {
        this.callBack = callBack
    }

    /**
     * Sets remarkNameEnabled and regenerates the list with fillDefaultItems, so the list takes the
     * default ordering however it was first built.
     */
    fun setRemarkNameVisible(hasRemarkName: Boolean) {
        builder.remarkNameEnabled = hasRemarkName
        builder.fillDefaultItems()
    }

    /**
     * Passes the web view straight to the bottom adapter, including null.
     */
    fun bindWebView(iWebView: IWebview?) {
        cusShareManagerAdapter.setWebView(iWebView)
    }

    /**
     * Builder for ShareDialog
     */
    class Builder(mContext: Context, from: Int) {
        private val context: Context = mContext
        /**
         * Starts as an empty ArrayList. The fill and build methods clear and refill this same
         * object in place, while withShareItems and setShareItems swap the reference. If it is set
         * to null, every ?. call is skipped and the list stays null.
         */
        private var shareItems: MutableList<CusShareEntity>? = ArrayList()
        /**
         * Feature flags read by the fill and build methods; each with-setter below only stores its
         * argument and returns this for chaining. Not every path reads every flag:
         * viewMasterEnabled, jumpPageEnabled and orderEnabled are read only by
         * buildWithAllOptions, and savePhotoEnabled, remarkNameEnabled and blacklistEnabled only
         * by fillDefaultItems.
         */
        var copyEnabled = false
        var remarkNameEnabled = false
        var refreshEnabled = false
        var removeFanEnabled = false
        var addSharePacketEnabled = false
        var packetRecordEnabled = false
        var collectEnabled = false
        var savePhotoEnabled = false
        var jumpPageEnabled = false
        var viewMasterEnabled = false
        var reportEnabled = false
        var blacklistEnabled = false
        var manageEnabled = false
        var deleteEnabled = false
        var editEnabled = false
        var orderEnabled = false
        var makePosterEnabled = false


        /**
         * Chooses the build path; build and buildForPost compare it with the companion constants.
         */
        val from: Int = from
        /**
         * Swaps the list reference. Every build path except BUILD_CUSTOM clears and refills the
         * list, so items set here survive a build only through that code.
         */
        fun withShareItems(cusShareItems: MutableList<CusShareEntity>?): Builder {
            shareItems = cusShareItems
            return this
        }

        fun withAddSharePacket(hasAddSharePacket: Boolean): Builder {
            addSharePacketEnabled = hasAddSharePacket
            return this
        }

        fun withBlackList(hasBlackList: Boolean): Builder {
            blacklistEnabled = hasBlackList
            return this
        }

        fun withCollect(hasCollect: Boolean): Builder {
            collectEnabled = hasCollect
            return this
        }

        fun withCopy(hasCopy: Boolean): Builder {
            copyEnabled = hasCopy
            return this
        }

        fun withDelete(hasDelete: Boolean): Builder {
            deleteEnabled = hasDelete
            return this
        }

        fun withEdit(hasEdit: Boolean): Builder {
            editEnabled = hasEdit
            return this
        }

        fun withJumpPage(hasJumpPage: Boolean): Builder {
            jumpPageEnabled = hasJumpPage
            return this
        }

        fun withMakePoster(hasMakePoster: Boolean): Builder {
            makePosterEnabled = hasMakePoster
            return this
        }

        fun withOrder(hasOrder: Boolean): Builder {
            orderEnabled = hasOrder
            return this
        }

        fun withPacketRecord(hasPacketRecord: Boolean): Builder {
            packetRecordEnabled = hasPacketRecord
            return this
        }

        fun withRefresh(hasRefresh: Boolean): Builder {
            refreshEnabled = hasRefresh
            return this
        }

        fun withRemarkName(hasRemarkName: Boolean): Builder {
            remarkNameEnabled = hasRemarkName
            return this
        }

        fun withRemoveFan(removeFan: Boolean): Builder {
            removeFanEnabled = removeFan
            return this
        }

        fun withReport(hasReport: Boolean): Builder {
            reportEnabled = hasReport
            return this
        }

        fun withSavePhoto(hasSavePhoto: Boolean): Builder {
            savePhotoEnabled = hasSavePhoto
            return this
        }

        fun withViewMaster(hasViewMaster: Boolean): Builder {
            viewMasterEnabled = hasViewMaster
            return this
        }

        fun withManager(manager: Boolean): Builder {
            manageEnabled = manager
            return this
        }

        // 根据来源生成对应的功能列表
        fun build(): ShareDialog {
            // FROM_RECYCLE (3) keeps only copy and refresh, FROM_NORMAL (0) builds the long list,
            // and BUILD_CUSTOM (8) leaves the list as it is. Any other value, for example 1, falls
            // to buildWithDefaults.
            return when (from) {
                FROM_RECYCLE -> {
                    buildWithCopyAndRefresh()
                }
                FROM_NORMAL -> {
                    buildWithAllItems()
                }
                BUILD_CUSTOM -> {
                    ShareDialog(this)
                }
                else -> {
                    buildWithDefaults()
                }
            }
        }

        /**
         * Routes like build, except that under FROM_NORMAL a true specialPost picks
         * buildWithAllOptions, which checks every flag, instead of buildWithAllItems.
         */
        fun buildForPost(specialPost: Boolean): ShareDialog {
            val dialog = when (from) {
                FROM_RECYCLE -> {
                    buildWithCopyAndRefresh()
                }
                FROM_NORMAL -> {
                    if (specialPost) {
                        buildWithAllOptions()
                    } else {
                        buildWithAllItems()
                    }
                }
                BUILD_CUSTOM -> {
                    ShareDialog(this)
                }
                else -> {
                    buildWithDefaults()
                }
            }
            return dialog
        }

        fun buildWithDefaults(): ShareDialog {
            fillDefaultItems()
            return ShareDialog(this)
        }

        /**
         * Clears the list and adds the seven flag-checked items in order. It then appends collect,
         * view_master, jump_page, report, order, copy and refresh whatever their flags say.
         * Example: with only deleteEnabled set, the list becomes delete, collect, view_master,
         * jump_page, report, order, copy, refresh, which is eight items.
         */
        fun buildWithAllItems(): ShareDialog {
            shareItems?.clear()
            if (manageEnabled) {
                shareItems?.add(createShareEntity("manage"))
            }
            if (removeFanEnabled) {
                shareItems?.add(createShareEntity("removefan"))
            }
            if (makePosterEnabled) {
                shareItems?.add(createShareEntity("make_poster"))
            }
            if (deleteEnabled) {
                shareItems?.add(createShareEntity("delete"))
            }
            if (editEnabled) {
                shareItems?.add(createShareEntity("edit"))
            }
            if (addSharePacketEnabled) {
                shareItems?.add(createShareEntity("add_share_packet"))
            }
            if (packetRecordEnabled) {
                shareItems?.add(createShareEntity("packet_record"))
            }
            shareItems?.add(createShareEntity("collect"))
            shareItems?.add(createShareEntity("view_master"))
            shareItems?.add(createShareEntity("jump_page"))
            shareItems?.add(createShareEntity("report"))
            shareItems?.add(createShareEntity("order"))
            shareItems?.add(createShareEntity("copy"))
            shareItems?.add(createShareEntity("refresh"))
            return ShareDialog(this)
        }

        /**
         * Uses the same order as buildWithAllItems, but each of the last seven items is added only
         * when its own flag is set. With no flags set, the list ends up empty.
         */
        fun buildWithAllOptions(): ShareDialog {
            shareItems?.clear()
            if (manageEnabled) {
                shareItems?.add(createShareEntity("manage"))
            }
            if (removeFanEnabled) {
                shareItems?.add(createShareEntity("removefan"))
            }
            if (makePosterEnabled) {
                shareItems?.add(createShareEntity("make_poster"))
            }
            if (deleteEnabled) {
                shareItems?.add(createShareEntity("delete"))
            }
            if (editEnabled) {
                shareItems?.add(createShareEntity("edit"))
            }
            if (addSharePacketEnabled) {
                shareItems?.add(createShareEntity("add_share_packet"))
            }
            if (packetRecordEnabled) {
                shareItems?.add(createShareEntity("packet_record"))
            }
            if (collectEnabled) {
                shareItems?.add(createShareEntity("collect"))
            }
            if (viewMasterEnabled) {
                shareItems?.add(createShareEntity("view_master"))
            }
            if (jumpPageEnabled) {
                shareItems?.add(createShareEntity("jump_page"))
            }
            if (reportEnabled) {
                shareItems?.add(createShareEntity("report"))
            }
            if (orderEnabled) {
                shareItems?.add(createShareEntity("order"))
            }
            if (copyEnabled) {
                shareItems?.add(createShareEntity("copy"))
            }
            if (refreshEnabled) {
                shareItems?.add(createShareEntity("refresh"))
            }

            return ShareDialog(this)
        }

        fun buildWithCopyAndRefresh(): ShareDialog {
            fillCopyAndRefresh()
            return ShareDialog(this)
        }

        fun getContext(): Context {
            return context
        }

        fun getShareItems(): MutableList<CusShareEntity>? {
            return shareItems
        }

        // 创建公共对象
        fun createShareEntity(type: String): CusShareEntity {
            // Maps a type key to an entity whose first field repeats the key and whose second
            // holds the displayed label. A key outside the listed cases leaves shareEntity
            // unassigned, and reading it in the return then throws
            // UninitializedPropertyAccessException.
            lateinit var shareEntity: CusShareEntity
            when (type) {
                "manage" -> {
                    shareEntity = CusShareEntity("manage", "管理操作", null, null)
                }
                "removefan" -> {
                    shareEntity = CusShareEntity("removefan", "移除粉丝", null, null)
                }
                "make_poster" -> {
                    shareEntity = CusShareEntity("make_poster", "生成海报", null, null)
                }
                "copy" -> {
                    shareEntity = CusShareEntity("copy", "复制", null, null)
                }
                "refresh" -> {
                    shareEntity = CusShareEntity("refresh", "刷新", null, null)
                }
                "delete" -> {
                    shareEntity = CusShareEntity("delete", "删除", null, null)
                }
                "edit" -> {
                    shareEntity = CusShareEntity("edit", "编辑", null, null)
                }
                "add_share_packet" -> {
                    shareEntity = CusShareEntity("add_share_packet", "加分享红包", null, null)
                }
                "packet_record" -> {
                    shareEntity = CusShareEntity("packet_record", "红包记录", null, null)
                }
                "collect" -> {
                    shareEntity = CusShareEntity("collect", "收藏", null, null)
                }
                "report" -> {
                    shareEntity = CusShareEntity("report", "举报", null, null)
                }
                "blacklist" -> {
                    shareEntity = CusShareEntity("blacklist", "", null, null)
                }
                "view_master" -> {
                    shareEntity = CusShareEntity("view_master", "只看楼主", null, null)
                }
                "jump_page" -> {
                    shareEntity = CusShareEntity("jump_page", "跳页", null, null)
                }
                "order" -> {
                    shareEntity = CusShareEntity("order", "", null, null)
                }
                "save_photo" -> {
                    shareEntity = CusShareEntity("save_photo", "保存至相册", null, null)
                }
                "remark_name" -> {
                    shareEntity = CusShareEntity("remark_name", "设置备注名", null, null)
                }
            }
            return shareEntity
        }

        /**
         * Clears the list and rebuilds it in a fixed order in which copy is the only item added
         * regardless of flags. Example: with collectEnabled and reportEnabled set and nothing
         * else, the list is collect, report, copy. Also runs after construction from
         * setRemarkNameVisible.
         */
        fun fillDefaultItems() {
            shareItems?.clear()
            if (manageEnabled) {
                shareItems?.add(createShareEntity("manage"))
            }
            if (removeFanEnabled) {
                shareItems?.add(createShareEntity("removefan"))
            }
            if (makePosterEnabled) {
                shareItems?.add(createShareEntity("make_poster"))
            }
            if (deleteEnabled) {
                shareItems?.add(createShareEntity("delete"))
            }
            if (addSharePacketEnabled) {
                shareItems?.add(createShareEntity("add_share_packet"))
            }
            if (packetRecordEnabled) {
                shareItems?.add(createShareEntity("packet_record"))
            }
            if (collectEnabled) {
                shareItems?.add(createShareEntity("collect"))
            }
            if (savePhotoEnabled) {
                shareItems?.add(createShareEntity("save_photo"))
            }
            if (remarkNameEnabled) {
                shareItems?.add(createShareEntity("remark_name"))
            }
            if (reportEnabled) {
                shareItems?.add(createShareEntity("report"))
            }
            shareItems?.add(createShareEntity("copy"))
            if (refreshEnabled) {
                shareItems?.add(createShareEntity("refresh"))
            }
            if (blacklistEnabled) {
                shareItems?.add(createShareEntity("blacklist"))
            }
        }

        /**
         * Keeps at most two items, and with both flags false the list is emptied. The entities are
         * created inline here, with the same keys and labels that createShareEntity gives.
         */
        fun fillCopyAndRefresh() {
            shareItems?.clear()
            if (copyEnabled) {
                val copyEntity = CusShareEntity("copy", "复制", null, null)
                shareItems?.add(copyEntity)
            }
            if (refreshEnabled) {
                val refreshEntity = CusShareEntity("refresh", "刷新", null, null)
                shareItems?.add(refreshEntity)
            }
        }

        /**
         * Same effect as withShareItems, but returns nothing.
         */
        fun setShareItems(items: MutableList<CusShareEntity>?) {
            shareItems = items
        }

        companion object {
            /**
             * Values of from that build and buildForPost recognise; any other value leads to
             * buildWithDefaults.
             */
            const val BUILD_CUSTOM = 8 // 自定义 按钮
            const val FROM_NORMAL = 0
            const val FROM_RECYCLE = 3
        }


    }

    /**
     * 宿主 Activity 未结束时才显示
     */
    fun showIfNotFinishing() {
        // findActivity is called again on the next line rather than cached. show() runs only when
        // it returns an activity that is not finishing; otherwise nothing is displayed.
        if (ShareHelper.findActivity(getContext()) != null) {
            val activity = ShareHelper.findActivity(getContext())!!
            if (!activity.isFinishing) {
                show()
            }
        }
    }

    /**
     * 显示分享弹窗
     *
     * @param shareEntity 分享实体类
     */
    fun showWithEntity(shareEntity: ShareEntity?) {
        //广告
        val ad = BaseSettingUtils.getInstance().getShareLayerTopAd()
        // The size check guards nextInt, which throws for a bound of 0. With three ads, adIndex is
        // 0, 1 or 2 with equal chance. The container stays hidden from init unless some ad block
        // makes it visible.
        if (ad != null && ad.size > 0) {
            adContainer.visibility = View.VISIBLE
            val adIndex = random.nextInt(ad.size)
            GDTUtils.showQfAd(
                context,
                adContainer,
                "3",
                ad[adIndex],
                true,
                9f
            )
        }
        //顶部分享
        shareDialogAdapter.setShareData(
            shareEntity,
            null,
            hideOpenInBrowser,
            hideSharePlat,
            false
        )
        // 底部功能
        cusShareManagerAdapter.setHasLocalShare(false)
        // Unlike bindLocalShare, this path passes false as the last setShareData argument and to
        // setHasLocalShare, sets no local entity, and displays the dialog.
        showIfNotFinishing()
    }

    /**
     * 显示带Bitmap的Dialog
     *
     * @param shareEntity 分享实体类
     */
    fun showWithBitmap(
        shareEntity: ShareEntity,
        bitmap: Bitmap?
    ) {
        // Builds the local share entity from the entity's web view URL and share word.
        // showWithLocalShare then handles the ad, both adapters and display.
        val sharedWordEntity = LocalShareEntity(
                shareEntity.getWebviewUrl(),
            shareEntity.getShareWord()
        )
        showWithLocalShare(shareEntity, sharedWordEntity, bitmap)
    }

    fun showWithLocalShare(
        shareEntity: ShareEntity?,
        sharedWordEntity: LocalShareEntity?,
        bitmap: Bitmap?
    ) {
        //广告
        val ad = BaseSettingUtils.getInstance().getShareLayerTopAd()
        // Same random ad pick as in showWithEntity, guarded the same way against an empty list.
        if (ad != null && ad.size > 0) {
            adContainer.visibility = View.VISIBLE
            val adIndex = random.nextInt(ad.size)
            GDTUtils.showQfAd(
                context,
                adContainer,
                "3",
                ad[adIndex],
                true,
                9f
            )
        }
        // 顶部分享
        shareDialogAdapter.setShareDataWithBitmap(shareEntity, bitmap, hideOpenInBrowser, hideSharePlat)
        // 底部功能
        cusShareManagerAdapter.setLocalShareEntity(sharedWordEntity)
        // Refreshes the bottom list after setLocalShareEntity; showWithEntity and bindLocalShare
        // do not call notifyDataSetChanged.
        cusShareManagerAdapter.notifyDataSetChanged()
        showIfNotFinishing()
    }

    /**
     * Stores both flags before calling showWithLocalShare, which reads them. Unlike
     * setHideSharePlat, setting hideSharePlat here leaves copyEnabled and the item list unchanged.
     */
    fun setOptionsAndShow(hideOpenInBrowser: Boolean, hideSharePlat: Boolean, shareEntity: ShareEntity?, sharedWordEntity: LocalShareEntity?, bitmap: Bitmap?){
       this.hideOpenInBrowser = hideOpenInBrowser
       this.hideSharePlat = hideSharePlat
       showWithLocalShare(shareEntity,sharedWordEntity,bitmap)
    }

    /**
     * 设置本地分享内容（不显示弹窗）
     */
    fun bindLocalShare(
        shareEntity: ShareEntity?,
        sharedWordEntity: LocalShareEntity?
    ) {
        //广告
        val ad = BaseSettingUtils.getInstance().getShareLayerTopAd()
        // Runs the ad block even though this method never displays the dialog; a later show method
        // runs the same block again.
        if (ad != null && ad.size > 0) {
            adContainer.visibility = View.VISIBLE
            val adIndex = random.nextInt(ad.size)
            GDTUtils.showQfAd(
                context,
                adContainer,
                "3",
                ad[adIndex],
                true,
                9f
            )
        }
        // Passes true as the last argument, where showWithEntity passes false.
        shareDialogAdapter.setShareData(
            shareEntity,
            null,
            hideOpenInBrowser,
            hideSharePlat,
            true
        )
        // Nothing here calls show(), so a show method or show() must follow for the sheet to
        // appear.
        cusShareManagerAdapter.setLocalShareEntity(sharedWordEntity)
        // 底部分享 需要收藏
        cusShareManagerAdapter.setHasLocalShare(true)
    }

    /**
     * Dismisses without posting a message, so no listener action runs, although onClose still
     * fires through the dismiss listener.
     */
    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Runs after the property initializers above, so handler already holds the dispatching Handler
     * when the adapters receive it below.
     */
    init {
        // 设置 context
        context = builder.getContext()
        // 加载视图
        val view =
            LayoutInflater.from(context).inflate(
                    R.layout.dialog_forum_share,
                    null
            )
        // 设置Dialog视图
        setContentView(view)
        // 设置Dialog的位置
        val win = this.window
        // When window is null, gravity, animation and width setup are all skipped.
        if (win != null) {
            win.setGravity(Gravity.BOTTOM)
            win.setWindowAnimations(R.style.qf_anim_bottom)
            // Width is the screen width reported by DensityUtils; height wraps the content.
            win.setLayout(
                DensityUtils.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A tap outside cancels the dialog, which dismisses it and so also triggers onClose.
        this.setCanceledOnTouchOutside(true)

        shareRecyclerView = view.findViewById(IdResources.share_recyclerView)
        forumRecyclerView = view.findViewById(IdResources.forum_recyclerView)
        cancelButton = view.findViewById(IdResources.btn_cancel)
        adContainer = view.findViewById(IdResources.fl_container)
        // Hidden by default; only the ad blocks make it visible.
        adContainer.visibility = View.GONE
        //分享
        shareDialogAdapter =
            ShareDialogAdapter(context, handler)
        shareRecyclerView.adapter = shareDialogAdapter
        shareRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        shareRecyclerView.itemAnimator = DefaultItemAnimator()
        //功能列表
        cusShareManagerAdapter =
            CusShareManagerAdapter(
                context,
                handler,
                builder.getShareItems()
            )
        // The list passed above is the builder's list object at this moment. Later in-place fills
        // change that same object, while updateShareItems hands over a replacement through
        // setData.
        cusShareManagerAdapter.setCodes(CusShareManagerAdapter.SHARE_DIALOG_CODES)
        forumRecyclerView.adapter = cusShareManagerAdapter
        forumRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        forumRecyclerView.itemAnimator = DefaultItemAnimator()

        //绑定点击事件
        cancelButton.setOnClickListener { v -> onCancelClick(v) }
        // Fires on each dismissal of a showing dialog, whether from a handler message, the cancel
        // button or an outside tap. The safe call covers a null callBack.
        setOnDismissListener { callBack?.onClose() }
        //广告
        val ad = BaseSettingUtils.getInstance().getShareLayerTopAd()
        // Unlike the show and bind methods, init always places the first configured ad rather than
        // a random one.
        if (ad != null && ad.size > 0) {
            adContainer.visibility = View.VISIBLE
            GDTUtils.showQfAd(
                context,
                adContainer,
                "3",
                ad[0],
                true,
                9f
            )
        }
    }
}
