/*
 * Builds and shows a dialog anchored to the bottom of the screen with two horizontal lists: a row
 * of share platforms driven by ShareDialogAdapter and a row of custom action items driven by
 * CusShareManagerAdapter. The nested Builder collects on/off flags and turns them into an ordered
 * list of CusShareEntity items chosen by fromType. It then hands itself to the dialog, which keeps
 * reading and rebuilding that same builder list after construction. Both adapters receive the
 * dialog's handler. A click becomes a Message whose what code is routed to the
 * ShareActionListener, after which the dialog dismisses and the dismiss listener fires onDismiss.
 * Callers build, optionally set the callback and flags, then call one of the show or bind methods.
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
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.entity.CusShareEntity
import com.cyrofen.base.entity.webview.LocalShareEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.util.ShareHelper
import com.cyrofen.base.util.GDTUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.share.CusShareManagerAdapter
import com.cyrofen.base.wedgit.share.ShareActionListener
import com.cyrofen.base.wedgit.share.ShareDialogAdapter
import com.zallalix.forum.R
import com.miterix.utilslibrary.DensityUtils
import webview.IWebview
import java.util.ArrayList
import java.util.Random

/**
 * Keeps the Builder itself rather than copying its values. builder.cusShareItems stays the live
 * source for the action row, and several setters below change builder flags and repopulate that
 * list.
 */
class ForumShareDialog(private val builder: Builder) : Dialog(builder.context, R.style.DialogTheme) {
    //内容项点击回调
    private var callBack: ShareActionListener? = null
    private val context: Context = builder.context
    private lateinit var shareRecyclerView: RecyclerView
    private lateinit var forumRecyclerView: RecyclerView
    private val shareAdapter: ShareDialogAdapter
    private val cusShareAdapter: CusShareManagerAdapter
    /**
     * Both hide flags are read only when a show or bind method passes them to shareAdapter, so
     * changing them affects the next such call, not a row already on screen.
     */
    private var hideOpenInBrowser = false
    private var hideSharePlat = false
    private lateinit var cancelButton: Button
    /**
     * Hidden in init and made visible only when the configured ad list from BaseSettingUtils is
     * non-empty.
     */
    private var adContainer: FrameLayout
    /**
     * Assigned at the very end of init and used only by the show and bind methods to pick an ad
     * index.
     */
    private var random: Random
    /**
     * A Handler.Callback built with the constructor that takes no Looper, so it is tied to the
     * Looper of the thread that constructs the dialog. It is declared before init, so it already
     * exists when init passes it to both adapters. Each what code maps to one ShareActionListener
     * method, with arg1 forwarded for report, collect and refresh. Codes without a branch do
     * nothing but still reach the dismiss below, and a null callBack skips the listener call
     * without skipping the dismiss.
     */
    var handler = Handler {
        when (it.what) {
            1 ->
                if (callBack != null) {
                    callBack!!.onShareWechat()
                }
            17 ->
                if (callBack != null) {
                    callBack!!.onShareWechatMoments()
                }
            18 ->
                if (callBack != null) {
                    callBack!!.onShareWeibo()
                }
            20 ->
                if (callBack != null) {
                    callBack!!.onShareQZone()
                }
            19 ->
                if (callBack != null) {
                    callBack!!.onShareQQ()
                }
            13 ->
                if (callBack != null) {
                    callBack!!.onReport(it.arg1)
                }
            7 ->
                if (callBack != null) {
                    callBack!!.onCollect(it.arg1)
                }
            4 ->
                if (callBack != null) {
                    callBack!!.onCopy()
                }
            11 ->
                if (callBack != null) {
                    callBack!!.onJumpPage()
                }
            14 ->
                if (callBack != null) {
                    callBack!!.onMakePoster()
                }
            12 ->
                if (callBack != null) {
                    callBack!!.onRefresh(it.arg1)
                }
            10 ->
                if (callBack != null) {
                    callBack!!.onOrder()
                }
            15 ->
                if (callBack != null) {
                    callBack!!.onReply()
                }
            // This branch only dismisses; the shared dismiss after the when runs as well.
            999 -> dismiss()
            else -> {
            }
        }
        //不管哪个子项被点击,都做消失操作
        dismiss()
        // Returning false lets Handler.handleMessage run afterward; the base Handler's version
        // does nothing.
        false
    }

    /**
     * fromType selects which populate routine build runs. Flags only matter to the routine that
     * reads them, so they must be set before build is called.
     */
    class Builder(val context: Context, val fromType: Int) {
        @JvmField var hasCopy = false
        @JvmField var isGroup = false
        @JvmField var hasRemarkName = false
        /**
         * Starts as an empty mutable list. Every populate routine clears and refills whatever list
         * this field holds, including one handed in by withCusShareItems or setShareItems. When it
         * is null, every ?. call is skipped and the action adapter receives null.
         */
        @JvmField var cusShareItems: MutableList<CusShareEntity>? = ArrayList()

        //是否有管理按钮
        @JvmField var hasManage = false

        //是否有编辑按钮
        @JvmField var hasEdit = false

        //是否有删除按钮
        @JvmField var hasDelete = false
        @JvmField var hasRemoveFan = false

        //是否有加分享红包按钮
        @JvmField var hasAddSharePacket = false

        //是否有刷新按钮
        @JvmField var hasRefresh = false

        //是否有收藏按钮
        @JvmField var hasCollect = false

        //是否有举报按钮
        @JvmField var hasReport = false

        //是否有跳页按钮
        @JvmField var hasJumpPage = false

        //是否有制作海报
        @JvmField var hasMakePoster = false

        //是否有红包记录按钮
        @JvmField var hasPacketRecord = false

        //是否有保存至相册按钮
        @JvmField var hasSavePhoto = false

        //是否只看楼主按钮
        @JvmField var hasViewMaster = false

        //是否有订单按钮
        @JvmField var hasOrder = false

        //是否有黑名单按钮
        @JvmField var hasBlackList = false

        /**
         * fromType 3 uses only hasCopy and hasRefresh, 0 uses the post menu, and 8 skips
         * populating and keeps cusShareItems exactly as provided. Any other value uses the common
         * menu.
         */
        fun build(): ForumShareDialog {
            return when (fromType) {
                3 -> buildSimpleMenu()
                0 -> buildPostMenu()
                8 -> ForumShareDialog(this) //自定义的分享管理
                else -> buildCommon()
            }
        }

        /**
         * Differs from build only for fromType 0, where true picks the menu in which every item is
         * gated by its flag.
         */
        fun buildWithSpecialPost(specialPost: Boolean): ForumShareDialog {
            return when (fromType) {
                3 -> buildSimpleMenu()
                0 -> if (specialPost) {
                    buildSpecialPostMenu()
                } else {
                    buildPostMenu()
                }
                8 -> ForumShareDialog(this) //自定义的分享管理
                else -> buildCommon()
            }
        }

        fun buildCommon(): ForumShareDialog {
            populateItems()
            return ForumShareDialog(this)
        }

        /**
         * The order is fixed: flagged items come first, then seven items are added regardless of
         * hasCollect, hasViewMaster, hasJumpPage, hasReport, hasOrder, hasCopy and hasRefresh. For
         * example, with only hasManage set the list has 8 entries: manage, then collect through
         * refresh.
         */
        fun buildPostMenu(): ForumShareDialog {
            cusShareItems?.clear()
            if (hasManage) cusShareItems?.add(createShareEntity("manage"))
            if (hasRemoveFan) cusShareItems?.add(createShareEntity("removefan"))
            if (hasMakePoster) {
                //生成海报
                cusShareItems?.add(createShareEntity("make_poster"))
            }
            if (hasDelete) cusShareItems?.add(createShareEntity("delete"))
            if (hasEdit) cusShareItems?.add(createShareEntity("edit"))
            if (hasAddSharePacket) cusShareItems?.add(createShareEntity("add_share_packet"))
            if (hasPacketRecord) cusShareItems?.add(createShareEntity("packet_record"))
            cusShareItems?.add(createShareEntity("collect"))
            cusShareItems?.add(createShareEntity("view_master"))
            cusShareItems?.add(createShareEntity("jump_page"))
            cusShareItems?.add(createShareEntity("report"))
            cusShareItems?.add(createShareEntity("order"))
            cusShareItems?.add(createShareEntity("copy"))
            cusShareItems?.add(createShareEntity("refresh"))
            return ForumShareDialog(this)
        }

        /**
         * Same order as buildPostMenu, but every item is gated by its flag, so with all flags
         * false the list ends up empty.
         */
        fun buildSpecialPostMenu(): ForumShareDialog {
            cusShareItems?.clear()
            if (hasManage) cusShareItems?.add(createShareEntity("manage"))
            if (hasRemoveFan) cusShareItems?.add(createShareEntity("removefan"))
            if (hasMakePoster) cusShareItems?.add(createShareEntity("make_poster"))
            if (hasDelete) cusShareItems?.add(createShareEntity("delete"))
            if (hasEdit) cusShareItems?.add(createShareEntity("edit"))
            if (hasAddSharePacket) cusShareItems?.add(createShareEntity("add_share_packet"))
            if (hasPacketRecord) cusShareItems?.add(createShareEntity("packet_record"))
            if (hasCollect) cusShareItems?.add(createShareEntity("collect"))
            if (hasViewMaster) cusShareItems?.add(createShareEntity("view_master"))
            if (hasJumpPage) cusShareItems?.add(createShareEntity("jump_page"))
            if (hasReport) cusShareItems?.add(createShareEntity("report"))
            if (hasOrder) cusShareItems?.add(createShareEntity("order"))
            if (hasCopy) cusShareItems?.add(createShareEntity("copy"))
            if (hasRefresh) cusShareItems?.add(createShareEntity("refresh"))
            return ForumShareDialog(this)
        }

        fun buildSimpleMenu(): ForumShareDialog {
            populateSimpleItems()
            return ForumShareDialog(this)
        }

        /**
         * Maps a type key to an entity whose first argument is that key and whose second is the
         * display title. A key not listed here leaves shareEntity unassigned, and the return then
         * throws UninitializedPropertyAccessException.
         */
        fun createShareEntity(type: String): CusShareEntity {
            lateinit var shareEntity: CusShareEntity
            when (type) {
                "manage" -> {
                    //管理操作
                    shareEntity = CusShareEntity("manage", "管理操作", null, null)
                }
                "delete" -> {
                    //删除
                    shareEntity = CusShareEntity("delete", "删除", null, null)
                }
                "edit" -> {
                    //编辑
                    shareEntity = CusShareEntity("edit", "编辑", null, null)
                }
                "report" -> {
                    //举报
                    shareEntity = CusShareEntity("report", "举报", null, null)
                }
                "collect" -> {
                    //收藏
                    shareEntity = CusShareEntity("collect", "收藏", null, null)
                }
                "removefan" -> {
                    //移除粉丝
                    shareEntity = CusShareEntity("removefan", "移除粉丝", null, null)
                }
                "blacklist" -> {
                    //黑名单
                    shareEntity = CusShareEntity("blacklist", "", null, null)
                }
                "save_photo" -> {
                    //保存至相册
                    shareEntity = CusShareEntity("save_photo", "保存至相册", null, null)
                }
                "remark_name" -> {
                    //设置备注名
                    shareEntity = CusShareEntity("remark_name", "设置备注名", null, null)
                }
                "copy" -> {
                    //复制
                    shareEntity = CusShareEntity("copy", "复制", null, null)
                }
                "refresh" -> {
                    //刷新
                    shareEntity = CusShareEntity("refresh", "刷新", null, null)
                }
                "jump_page" -> {
                    //跳页
                    shareEntity = CusShareEntity("jump_page", "跳页", null, null)
                }
                "view_master" -> {
                    //只看楼主
                    shareEntity = CusShareEntity("view_master", "只看楼主", null, null)
                }
                "order" -> {
                    //订单
                    shareEntity = CusShareEntity("order", "", null, null)
                }
                "make_poster" -> {
                    //制作海报
                    shareEntity = CusShareEntity("make_poster", "生成海报", null, null)
                }
                "packet_record" -> {
                    //红包记录
                    shareEntity = CusShareEntity("packet_record", "红包记录", null, null)
                }
                "add_share_packet" -> {
                    //加分享红包
                    shareEntity = CusShareEntity("add_share_packet", "加分享红包", null, null)
                }
            }
            return shareEntity
        }

        /**
         * Used by buildCommon and by the dialog's visibility setters. Copy is always added, and
         * hasEdit, hasJumpPage, hasViewMaster and hasOrder are not read here. Calling this after
         * buildPostMenu or buildSimpleMenu therefore replaces that menu with the common one.
         */
        fun populateItems() {
            cusShareItems?.clear()
            if (hasManage) cusShareItems?.add(createShareEntity("manage"))
            if (hasRemoveFan) cusShareItems?.add(createShareEntity("removefan"))
            if (hasMakePoster) cusShareItems?.add(createShareEntity("make_poster")) //生成海报
            if (hasDelete) cusShareItems?.add(createShareEntity("delete"))
            if (hasAddSharePacket) cusShareItems?.add(createShareEntity("add_share_packet"))
            if (hasPacketRecord) cusShareItems?.add(createShareEntity("packet_record"))
            if (hasCollect) cusShareItems?.add(createShareEntity("collect"))
            if (hasSavePhoto) cusShareItems?.add(createShareEntity("save_photo"))
            if (hasRemarkName) cusShareItems?.add(createShareEntity("remark_name"))
            if (hasReport) cusShareItems?.add(createShareEntity("report"))
            cusShareItems?.add(createShareEntity("copy"))
            if (hasRefresh) cusShareItems?.add(createShareEntity("refresh"))
            if (hasBlackList) cusShareItems?.add(createShareEntity("blacklist"))
        }

        /**
         * Used for fromType 3 and by setHideSharePlat, and yields at most two entries: copy, then
         * refresh.
         */
        fun populateSimpleItems() {
            cusShareItems?.clear()
            if (hasCopy) cusShareItems?.add(createShareEntity("copy"))
            if (hasRefresh) cusShareItems?.add(createShareEntity("refresh"))
        }

        /**
         * Stores the caller's list object itself, so later populate calls clear and refill that
         * same list.
         */
        fun withCusShareItems(cusShareItems: MutableList<CusShareEntity>?): Builder {
            this.cusShareItems = cusShareItems
            return this
        }

        /**
         * Each with- setter assigns one flag and returns this builder for chaining.
         */
        fun withHasManage(manager: Boolean): Builder {
            hasManage = manager
            return this
        }

        fun withHasEdit(hasEdit: Boolean): Builder {
            this.hasEdit = hasEdit
            return this
        }

        fun withHasDelete(hasDelete: Boolean): Builder {
            this.hasDelete = hasDelete
            return this
        }

        fun withHasRemoveFan(removeFan: Boolean): Builder {
            hasRemoveFan = removeFan
            return this
        }

        fun withHasAddSharePacket(hasAddSharePacket: Boolean): Builder {
            this.hasAddSharePacket = hasAddSharePacket
            return this
        }

        fun withHasRefresh(hasRefresh: Boolean): Builder {
            this.hasRefresh = hasRefresh
            return this
        }

        fun withHasCollect(hasCollect: Boolean): Builder {
            this.hasCollect = hasCollect
            return this
        }

        fun withHasReport(hasReport: Boolean): Builder {
            this.hasReport = hasReport
            return this
        }

        fun withHasJumpPage(hasJumpPage: Boolean): Builder {
            this.hasJumpPage = hasJumpPage
            return this
        }

        fun withHasMakePoster(hasMakePoster: Boolean): Builder {
            this.hasMakePoster = hasMakePoster
            return this
        }

        fun withHasPacketRecord(hasPacketRecord: Boolean): Builder {
            this.hasPacketRecord = hasPacketRecord
            return this
        }

        fun withHasCopy(hasCopy: Boolean): Builder {
            this.hasCopy = hasCopy
            return this
        }

        fun withHasRemarkName(hasRemarkName: Boolean): Builder {
            this.hasRemarkName = hasRemarkName
            return this
        }

        fun withHasSavePhoto(hasSavePhoto: Boolean): Builder {
            this.hasSavePhoto = hasSavePhoto
            return this
        }

        fun withHasViewMaster(hasViewMaster: Boolean): Builder {
            this.hasViewMaster = hasViewMaster
            return this
        }

        fun withHasOrder(hasOrder: Boolean): Builder {
            this.hasOrder = hasOrder
            return this
        }

        fun withHasBlackList(hasBlackList: Boolean): Builder {
            this.hasBlackList = hasBlackList
            return this
        }
    }

    /**
     * The field is read when a message arrives and again when the dialog is dismissed. It can be
     * set after construction, as long as that happens before the user taps.
     */
    fun setCallBack(callBack: ShareActionListener?) {
        this.callBack = callBack
    }

    /**
     * Replaces the builder's list reference as well as the adapter data. Setters that repopulate
     * afterwards will clear and refill this same list.
     */
    fun setShareItems(shareItems: MutableList<CusShareEntity>?) {
        builder.cusShareItems = shareItems
        cusShareAdapter.setData(shareItems)
    }

    fun setHideOpenInBrowser(hideOpenInBrowser: Boolean) {
        this.hideOpenInBrowser = hideOpenInBrowser
    }

    /**
     * 隐藏社会化图标栏
     */
    fun setHideSharePlat(hideSharePlat: Boolean) {
        // hasCopy becomes the inverse of hideSharePlat. The list is then rebuilt as the simple
        // menu, replacing whichever menu was there; setData is not called here.
        this.hideSharePlat = hideSharePlat
        if (hideSharePlat) {
            builder.hasCopy = false
        } else {
            builder.hasCopy = true
        }
        builder.populateSimpleItems()
    }

    /**
     * 控制备注名是否显示
     */
    fun setHasRemarkName(hasRemarkName: Boolean) {
        // Rebuilds builder.cusShareItems as the common menu with the new flag; as in
        // setHideSharePlat, setData is not called.
        builder.hasRemarkName = hasRemarkName
        builder.populateItems()
    }

    /** Shows (View.VISIBLE) or hides the packet-record item; the list is rebuilt as the common menu. */
    fun setSharePacketRecord(visibility: Int) {
        // Only View.VISIBLE turns the item on; View.INVISIBLE and View.GONE both count as hidden.
        // The rebuilt common list is then pushed to the adapter.
        builder.hasPacketRecord = visibility == View.VISIBLE
        builder.populateItems()
        cusShareAdapter.setData(builder.cusShareItems)
    }

    /** Shows (View.VISIBLE) or hides the add-share-packet item, like setSharePacketRecord. */
    fun setAddSharePacketVisible(visibility: Int) {
        // Same flow as setSharePacketRecord. Because both rebuild the common menu, calling either
        // one discards a post or simple menu set up by build.
        builder.hasAddSharePacket = visibility == View.VISIBLE
        builder.populateItems()
        cusShareAdapter.setData(builder.cusShareItems)
    }

    fun setWebView(iWebView: IWebview?) {
        // Stored on the action adapter only; the platform row does not receive it.
        cusShareAdapter.webView = iWebView
    }

    /**
     * findActivity is expected to resolve the Context to an Activity. When none is found or it is
     * finishing, show is skipped and nothing else happens.
     */
    fun showIfNotFinishing() {
        if (ShareHelper.findActivity(getContext()) != null && !ShareHelper.findActivity(getContext())!!.isFinishing) {
            show()
        }
    }

    /**
     * Loads a randomly chosen ad when the list is non-empty, passes the current hide flags to the
     * platform row with no bitmap and the local-share flag off, then shows the dialog.
     */
    fun showShare(shareEntity: ShareEntity?) {
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size > 0) {
            adContainer.visibility = View.VISIBLE
            // The size check above keeps the bound positive. For example, three ads give an index
            // of 0, 1 or 2.
            val index = random.nextInt(BaseSettingUtils.getInstance().getShareLayerTopAd().size)
            GDTUtils.showQfAd(context, adContainer, "3", BaseSettingUtils.getInstance().getShareLayerTopAd().get(index), true, 9.0f)
        }
        shareAdapter.setShareData(shareEntity, null, hideOpenInBrowser, hideSharePlat, false)
        cusShareAdapter.setHasLocalShare(false)
        showIfNotFinishing()
    }

    fun showShareWithImages(shareEntity: ShareEntity, bitmap: Bitmap?) {
        // Builds the LocalShareEntity from shareEntity's webviewUrl and shareWord, so shareEntity
        // must be non-null in this overload.
        showShareWithImages(shareEntity, LocalShareEntity(shareEntity.webviewUrl, shareEntity.shareWord), bitmap)
    }

    /**
     * Unlike showShare, this does not call setHasLocalShare, so that flag keeps whatever value it
     * had last. notifyDataSetChanged redraws the action row with the new localShareEntity.
     */
    fun showShareWithImages(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?, bitmap: Bitmap?) {
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size > 0) {
            adContainer.visibility = View.VISIBLE
            val index = random.nextInt(BaseSettingUtils.getInstance().getShareLayerTopAd().size)
            GDTUtils.showQfAd(context, adContainer, "3", BaseSettingUtils.getInstance().getShareLayerTopAd().get(index), true, 9.0f)
        }
        shareAdapter.setShareDataWithBitmap(shareEntity, bitmap, hideOpenInBrowser, hideSharePlat)
        cusShareAdapter.localShareEntity = localShareEntity
        cusShareAdapter.notifyDataSetChanged()
        showIfNotFinishing()
    }

    /**
     * @param hideOpenInBrowser 隐藏在浏览器上打开
     * @param hideSharePlat     隐藏分享平台图标
     */
    fun showShareWithImages(hideOpenInBrowser: Boolean, hideSharePlat: Boolean, shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?, bitmap: Bitmap?) {
        // Both fields are assigned before delegating so that the overload passes the new values on
        // to shareAdapter.
        this.hideOpenInBrowser = hideOpenInBrowser
        this.hideSharePlat = hideSharePlat
        showShareWithImages(shareEntity, localShareEntity, bitmap)
    }

    /**
     * Prepares the ad and both adapters as showShare does, but with the local-share flag on, and
     * it does not show the dialog, so a separate show call is needed.
     */
    fun bindLocalShare(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?) {
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size > 0) {
            adContainer.visibility = View.VISIBLE
            val index = random.nextInt(BaseSettingUtils.getInstance().getShareLayerTopAd().size)
            GDTUtils.showQfAd(context, adContainer, "3", BaseSettingUtils.getInstance().getShareLayerTopAd().get(index), true, 9.0f)
        }
        shareAdapter.setShareData(shareEntity, null, hideOpenInBrowser, hideSharePlat, true)
        cusShareAdapter.localShareEntity = localShareEntity
        cusShareAdapter.setHasLocalShare(true)
    }

    /**
     * Runs after the property initializers, so handler already exists here. shareAdapter and
     * cusShareAdapter are vals and are assigned exactly once in this block.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_forum_share, null)
        setContentView(view)
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.qf_anim_bottom)
            // Spans the full screen width with height wrapping its content, and together with the
            // bottom gravity sits at the bottom edge.
            dialogWindow.setLayout(DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        // Fires on every dismiss, whether it comes from the handler, the cancel button or a touch
        // outside, and reads callBack at that moment.
        setOnDismissListener { callBack?.onDismiss() }
        shareRecyclerView = view.findViewById(R.id.share_recyclerView)
        forumRecyclerView = view.findViewById(R.id.forum_recyclerView)
        cancelButton = view.findViewById(R.id.btn_cancel)
        adContainer = view.findViewById(R.id.fl_container)
        adContainer.visibility = View.GONE
        shareAdapter = ShareDialogAdapter(context, handler)
        shareRecyclerView.adapter = shareAdapter
        shareRecyclerView.layoutManager = LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        shareRecyclerView.itemAnimator = DefaultItemAnimator()
        // Receives the builder's current list, which build filled just before constructing the
        // dialog, or the list as given when fromType is 8.
        cusShareAdapter = CusShareManagerAdapter(context, handler, builder.cusShareItems)
        forumRecyclerView.adapter = cusShareAdapter
        forumRecyclerView.layoutManager = LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        forumRecyclerView.itemAnimator = DefaultItemAnimator()
        cancelButton.setOnClickListener { view: View? -> dismiss() }
        // Construction always loads the first ad when any exist; the show and bind methods later
        // load a randomly chosen one into the same container.
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size > 0) {
            adContainer.visibility = View.VISIBLE
            GDTUtils.showQfAd(context, adContainer, "3", BaseSettingUtils.getInstance().getShareLayerTopAd().get(0), true, 9.0f)
        }
        // Assigned last because only the show and bind methods use it, and those run after
        // construction.
        random = Random()
    }
}
