/*
 * Builds a poster image for sharing, either from a bitmap the caller supplies or by capturing a
 * laid-out post card, and then hands it to a horizontal share-channel list. In bitmap mode,
 * initView inflates the footer, watch-more and (for post content) header stubs, then setupFooter
 * and composePoster run on posted delays so the views are measured before composePoster stitches
 * header, bitmap, margins and footer onto one tall canvas. In post mode, setupPaiContent binds
 * author, text, images and a QR code, then capturePai snapshots the card after a delay and again
 * whenever the height slider is released. Both paths end in shareBitmap, which writes a JPEG to
 * the cache directory and records it in posterFile. The share handler later saves that file when
 * asked and dismisses the dialog.
 */
package com.zallalix.forum.shareposter

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentDialogSharePosterBinding
import com.zallalix.forum.databinding.LayoutPosterWatchMoreBinding
import com.zallalix.forum.databinding.LayoutSharePosterFooterBinding
import com.zallalix.forum.databinding.LayoutSharePosterHeaderBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.AttachesEntity
import com.cyrofen.base.entity.common.CommonAttachEntity
import com.cyrofen.base.entity.pai.TopicEntity
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.wedgit.share.ShareDialogAdapter
import app.config2.AppConstants
import com.cyrofen.base.util.SaveImageUtils
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.DigitsUtils
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.StringUtils
import image.BitmapUtils
import java.io.File
import java.util.ArrayList
import java.util.Hashtable

/**
 * 分享海报弹窗
 */
class SharePosterDialog : BaseDialogFragment() {
    /**
     * Mode keys and values read back by initArguments; the from-type chooses how the poster is
     * produced and the content-type chooses margins and whether a header is drawn.
     */
    companion object {
        // 来源类型
        const val FROM_TYPE_KEY = "from_type"

        const val FROM_TYPE_BITMAP = 0 // 图片来源
        const val FROM_TYPE_PAI = 1 // 发现来源

        // 内容类型
        const val CONTENT_TYPE_KEY = "content_type"

        const val CONTENT_TYPE_IMAGE = 0 // 图片类型
        const val CONTENT_TYPE_PAI = 1 // 普通动态类型

        /**
         * 创建弹窗
         * @param fromType 来源类型
         * @param contentType 内容类型
         */
        @JvmStatic
        fun create(fromType: Int = FROM_TYPE_BITMAP,contentType: Int = CONTENT_TYPE_PAI): SharePosterDialog {
            // The values are stored as fragment arguments, and initArguments later copies them
            // over whatever setBitmapData or setPaiData assigned, so the fromType passed here
            // decides the mode.
            return SharePosterDialog().apply {
                val bundle = Bundle()
                bundle.putInt(FROM_TYPE_KEY, fromType)
                bundle.putInt(CONTENT_TYPE_KEY, contentType)
                arguments = bundle
            }
        }
    }

    // 生成长图的最大尺寸
    private val maxPosterPixels = 12329250
    /**
     * Both fields hold defaults until initArguments runs; an argument key that is absent reads
     * back as 0 from getInt.
     */
    private var fromType = FROM_TYPE_BITMAP
    private var contentType = CONTENT_TYPE_PAI
    /**
     * The binding is bound lazily to viewRoot, so it can only be used once the base class has
     * created the view.
     */
    private val binding: FragmentDialogSharePosterBinding by FragmentBindingDelegate { FragmentDialogSharePosterBinding.bind(viewRoot) }
    private var shareEntity: ShareEntity? = null
    private lateinit var shareDialogAdapter: ShareDialogAdapter
    /**
     * Source image in bitmap mode; composePoster may replace it with a scaled copy, and onDestroy
     * recycles whichever one is held at that point.
     */
    private var posterBitmap: Bitmap? = null
    private var paiNewDetailEntity: PaiNewDetailEntity? = null

    // 是否显示水印
    private var showWatermark = false

    // 是否保存图片
    private var saveOnShare = false

    // header是否加载
    private var headerInflated = false

    // footer是否加载
    private var footerInflated = false

    // 查看更多是否加载
    private var watchMoreInflated = false

    private var headerBinding: LayoutSharePosterHeaderBinding? = null
    private var footerBinding: LayoutSharePosterFooterBinding? = null
    private var watchMoreBinding: LayoutPosterWatchMoreBinding? = null

    /**
     * Created once in initView and given to the share adapter; its callback decides whether the
     * poster file is saved before the dialog closes.
     */
    private var handler: Handler? = null

    // 临时文件
    private var posterFile: File? = null
    /**
     * Measured height of the post body from the first capture, used as the 100% reference for the
     * height slider.
     */
    private var contentHeight = 0

    /**
     * context!! throws if the fragment is not attached; the themed Dialog is then resized to full
     * screen by initDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(context!!, R.style.PosterDialogTheme)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_share_poster
    }

    /**
     * Arguments must be read first because initView and initListener both branch on fromType and
     * contentType.
     */
    override fun initData() {
        initArguments()
        initDialog(dialog)
        initView()
        initListener()
    }

    private fun initDialog(dialog: Dialog?) {
        val window: Window? = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * With no arguments bundle the defaults, or the values from the data setters, stay in place.
     */
    private fun initArguments() {
        arguments?.let {
            fromType = it.getInt(FROM_TYPE_KEY)
            contentType = it.getInt(CONTENT_TYPE_KEY)
        }
    }

    private fun initListener() {
        binding.btnClose.setOnClickListener { dismiss() }
        // Tapping the area around the poster closes the dialog.
        binding.scrollView.setOnClickListener { dismiss() }
        // Setting a null listener still makes the panel clickable in Android, so taps on the share
        // panel are consumed here and do not fall through to the dismissing scroll view.
        binding.llShare.setOnClickListener(null)

        // The flag and checkbox are always toggled, but the on-screen watermark only exists in the
        // post layout, so only that mode shows a visible change.
        binding.llWatermark.setOnClickListener {
            showWatermark = !showWatermark
            binding.cbWatermark.isChecked = showWatermark
            // The watermark view is part of the captured card, so its visibility shows up in the
            // next capturePai snapshot.
            if (fromType == FROM_TYPE_PAI) {
                binding.layoutPaiContent.includeWatermark.ivWatermark.visibility = if (showWatermark) View.VISIBLE else View.GONE
            }
        }

        binding.llSave.setOnClickListener {
            saveOnShare = !saveOnShare
            binding.cbSave.isChecked = saveOnShare
        }

        // Each progress change resizes the content live; in post mode the poster is captured again
        // only when the drag ends, so a single snapshot is taken per gesture.
        binding.sbContentHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromType == FROM_TYPE_BITMAP) {
                    adjustBitmapScale(progress)
                } else if (fromType == FROM_TYPE_PAI) {
                    setContentHeightScale(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Posting to the poster view delays the capture until after the layout pass caused by
            // the height change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (fromType == FROM_TYPE_PAI) {
                    binding.layoutPaiContent.clPaiPoster.post { capturePai(false) }
                }

            }

        })
    }

    /**
     * Sets up the share list, wires the stub inflation callbacks and starts whichever build path
     * fromType selects.
     */
    private fun initView() {
        if (handler == null) {
            // Message 16 always saves the poster and closes; any other message saves only when the
            // save checkbox is on, then closes in both cases.
            handler = Handler(context!!.mainLooper) { msg ->
                when (msg.what) {
                    // 保存图片
                    16 -> {
                        // A missing posterFile gives an empty path here. The toasts use the
                        // application context because dismiss runs before the save callbacks fire,
                        // and the temp file is deleted after both success and failure.
                        SaveImageUtils.checkPermissionAndSave( posterFile?.absolutePath
                            ?: "", object : SaveImageUtils.SaveImageListenerCallBack {
                            override fun onSuccess(filePath: String?) {
                                Toast.makeText(ActivityStackUtils.getAppContext(), "图片保存成功", Toast.LENGTH_SHORT)
                                    .show()
                                posterFile?.delete()
                            }

                            override fun onError(error: String?) {
                                Toast.makeText(
                                    ActivityStackUtils.getAppContext(),
                                    "图片保存失败:${error ?: ""}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                posterFile?.delete()
                            }

                        })
                        dismiss()
                    }
                    else -> {
                        // Same save-and-delete sequence as message 16, gated by the user's save
                        // checkbox.
                        if (saveOnShare) {
                            SaveImageUtils.checkPermissionAndSave( posterFile?.absolutePath
                                ?: "", object : SaveImageUtils.SaveImageListenerCallBack {
                                override fun onSuccess(filePath: String?) {
                                    Toast.makeText(ActivityStackUtils.getAppContext(), "图片保存成功", Toast.LENGTH_SHORT)
                                        .show()
                                    posterFile?.delete()
                                }

                                override fun onError(error: String?) {
                                    Toast.makeText(
                                        ActivityStackUtils.getAppContext(),
                                        "图片保存失败:${error ?: ""}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    posterFile?.delete()
                                }

                            })
                        }
                        dismiss()
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return@Handler false
            }
        }
        binding.rvShare.run {
            // The adapter receives the dialog's handler, which is how share actions reach the
            // message branches above.
            shareDialogAdapter = ShareDialogAdapter(context, this@SharePosterDialog.handler)
            adapter = shareDialogAdapter
            shareDialogAdapter.setShowExtra(false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
        }


        // The inflate listeners must be registered before any inflate call, otherwise
        // headerBinding, footerBinding and watchMoreBinding stay null and the header and footer
        // getters throw.
        binding.vsHeader.setOnInflateListener { stub, inflated ->
            headerBinding = LayoutSharePosterHeaderBinding.bind(inflated)
        }
        binding.vsFooter.setOnInflateListener { stub, inflated ->
            footerBinding = LayoutSharePosterFooterBinding.bind(inflated)
        }
        binding.vsWatchMore.setOnInflateListener { stub, inflated ->
            watchMoreBinding = LayoutPosterWatchMoreBinding.bind(inflated)
        }

        // The inflated flags stop a stub from being inflated twice; a ViewStub can be inflated
        // only once.
        if (fromType == FROM_TYPE_BITMAP) {
            binding.ivPoster.visibility = View.VISIBLE
            binding.layoutPaiContent.clPaiPoster.visibility = View.GONE

            if (!watchMoreInflated) {
                binding.vsWatchMore.inflate()
                watchMoreInflated = true
            }
            if (!footerInflated) {
                binding.vsFooter.inflate()
                footerInflated = true
            }
            if (contentType == CONTENT_TYPE_PAI && !headerInflated) {
                binding.vsHeader.inflate()
                headerInflated = true
            }
            // The 100 ms delay gives the inflated stubs a layout pass so their measured heights
            // are set before setupFooter and composePoster use them.
            Handler(context!!.mainLooper).postDelayed(
                {
                    setupFooter()
                },
                100
            )
        } else {
            binding.ivPoster.visibility = View.GONE
            binding.layoutPaiContent.clPaiPoster.visibility = View.VISIBLE
            // In post mode no stubs are inflated, so headerView and footerView must not be read on
            // this path.
            setupPaiContent()
        }
    }

    /**
     * Non-null only after the footer stub has been inflated; otherwise the !! throws.
     */
    private val footerView: ViewGroup
        get() {
            return footerBinding!!.footerLayout
        }
    /**
     * For image content this returns a fresh unmeasured FrameLayout, so its measuredHeight is 0
     * and composePoster leaves out the header height and image.
     */
    private val headerView: ViewGroup
        get() {
            return if (contentType == CONTENT_TYPE_PAI) {
                headerBinding!!.containerLayout
            } else {
                FrameLayout(context!!)
            }
        }

    /**
     * 设置动态海报内容
     */
    private fun setupPaiContent() {
        // Without post data nothing is bound or captured, so the share panel stays hidden.
        if (paiNewDetailEntity == null) {
            return
        }
        val localPai = binding.layoutPaiContent
        localPai.cvPaiContent.setOnClickListener(null)
        localPai.clPaiPoster.visibility = View.VISIBLE
        // The card width is the screen width minus 64 dp; for example, a 1080 px screen at density
        // 3 gives 1080 - 192 = 888 px.
        val layoutParams = localPai.cvPaiContent.layoutParams
        layoutParams.width =
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(
                context,
                64f
            )
        // Each time the inner content lays out, the card height is set to the content's measured
        // height so the card follows changes in text, images or the slider.
        localPai.llPaiContent.addOnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            layoutParams.height = v.measuredHeight
            localPai.cvPaiContent.layoutParams = layoutParams
        }
        bindAuthor()
        bindContentText()
        bindAttaches()
        bindAppInfo()
        // The 500 ms delay lets the avatar, grid images and text lay out before the first
        // snapshot, which also records contentHeight.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                capturePai(true)
            },
            500
        )
    }

    private fun setBitmapPoster() {}

    /**
     * Returns early if the fragment was detached during the posted delay, since context and views
     * would no longer be usable.
     */
    private fun setupFooter() {
        if (!isAdded) {
            return
        }
        footerBinding?.apply {
            siteIcon.background = context?.getDrawable(R.mipmap.img_abouts)
            siteNameText.text = "${context?.getString(R.string.app_name)} App"
            qrImage.setImageBitmap(
                makeQrBitmap(shareEntity)
            )
        }
        // Post content hides the site icon and shows the footer frame; image content shows the
        // icon and hides the frame. Other content types leave visibility unchanged.
        if (contentType == CONTENT_TYPE_PAI) {
            footerBinding?.siteIcon?.visibility = View.GONE
            footerBinding?.footFrame?.visibility = View.VISIBLE
            footerBinding?.headerBinding?.containerLayout?.visibility = View.VISIBLE
        } else if (contentType == CONTENT_TYPE_IMAGE) {
            footerBinding?.siteIcon?.visibility = View.VISIBLE
            footerBinding?.footFrame?.visibility = View.GONE
        }

        // A second 100 ms delay lets the footer re-measure after its text, QR image and visibility
        // changes before composePoster reads its height.
        Handler(context!!.mainLooper).postDelayed(
            { composePoster() },
            100
        )
    }

    private fun composePoster() {
        // Nothing is drawn if the fragment is detached or no source bitmap was set through
        // setBitmapData.
        if (!isAdded || posterBitmap == null) return

        // Margin is 20 dp for post content and 30 dp for image content, in pixels; at density 3
        // that is 60 px or 90 px.
        val margin: Float = if (contentType == CONTENT_TYPE_PAI) {
            DensityUtils.dp2px(context!!, 20f).toFloat()
        } else {
            DensityUtils.dp2px(context!!, 30f).toFloat()
        }//外边距
        // 计算出图片最大可使用的高度
        val maxBitmapHeight: Float =
            maxPosterPixels / DensityUtils.getScreenWidth(context) - headerView.measuredHeight - 2 * margin - footerView.measuredHeight

        // 图片过大，需要进行压缩
        val bitmapOverSize: Boolean = posterBitmap!!.height > maxBitmapHeight
        // The pixel budget divided by the screen width sets the tallest poster, and header, two
        // margins and footer are taken out of it. With width 1080, header 300, margin 60 and
        // footer 600: 12329250 / 1080 = 11415 in integer division, then 11415 - 300 - 120 - 600 =
        // 10395 px left for the image. A taller image is scaled to width 1080 and height 10395.
        if (bitmapOverSize) {
            posterBitmap = Bitmap.createScaledBitmap(
                posterBitmap!!,
                DensityUtils.getScreenWidth(context),
                maxBitmapHeight.toInt(), true
            )
        }

        // The canvas height is the sum of the stacked parts, so every later y-offset is a running
        // total of the same terms.
        val contentHeight: Float =
            headerView.measuredHeight + margin + posterBitmap!!.height + margin + footerView.measuredHeight
        val longBitmap = Bitmap.createBitmap(
            DensityUtils.getScreenWidth(context),
            contentHeight.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(longBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.FILL


        // The header is only rasterized when it has height, which skips the empty FrameLayout used
        // for image content.
        if (headerView.measuredHeight != 0) {
            canvas.drawBitmap(
                BitmapUtils.createViewBitmap(
                    headerView, DensityUtils.getScreenWidth(
                        context
                    ), headerView.measuredHeight
                ), 0f, 0f, null
            )
        }
        canvas.save()
        canvas.restore()
        // 背景图加在上面的边距区域
        drawFilledRect(
            canvas, paint, RectF(
                0f,
                headerView.measuredHeight.toFloat(),
                DensityUtils.getScreenWidth(context).toFloat(),
                headerView.measuredHeight + DensityUtils.dp2px(
                    context,
                    margin
                ).toFloat()
            )
        )
        // 将图片画上去
        canvas.drawBitmap(
            posterBitmap!!,
            0f,
            margin + headerView.measuredHeight,
            null
        )
        canvas.save()
        canvas.restore()

        // 图片被压缩时绘制查看更多
        if (bitmapOverSize) {
            // The watch-more view is drawn over the bottom 147.5 dp of the scaled image to show
            // that content was cut.
            val watchMore: Bitmap =
                BitmapUtils.captureView(watchMoreBinding?.layoutWatchMore)
            canvas.drawBitmap(
                watchMore,
                0f,
                margin + headerView.measuredHeight + posterBitmap!!.height - DensityUtils.dp2px(
                    context, 147.5f
                ),
                null
            )
            canvas.save()
            canvas.restore()
        }


        // Strip of white paint between the image bottom and the footer, one margin tall.
        val imageBottomStart: Float = margin + headerView.measuredHeight + posterBitmap!!.height
        // 背景图加在底部的边距区域
        drawFilledRect(
            canvas, paint, RectF(
                0f, imageBottomStart,
                DensityUtils.getScreenWidth(context).toFloat(),
                margin + headerView.measuredHeight + posterBitmap!!.height + margin
            )
        )

        // 绘制底部区域
        val bottomBitmap: Bitmap =
            BitmapUtils.createViewBitmap(
                footerView, DensityUtils.getScreenWidth(context), footerView.measuredHeight
            )
        // The footer is placed below header, top margin, image and bottom margin, which fills the
        // bitmap down to its bottom edge.
        canvas.drawBitmap(bottomBitmap, 0f, margin + headerView.measuredHeight + posterBitmap!!.height + margin, null)
        canvas.save()
        canvas.restore()

        // The stitched bitmap is shown in the preview and also written to file for sharing.
        binding.ivPoster.setImageBitmap(longBitmap)
        shareBitmap(longBitmap)
        binding.scrollView.smoothScrollBy(0, 0)
    }

    /**
     * Returns null when there is no share data, when the link is null or empty, or when encoding
     * throws WriterException.
     */
    fun makeQrBitmap(shareEntity: ShareEntity?): Bitmap? {
        if (shareEntity == null) {
            return null
        }
        try {
            val url = shareEntity.link
            val QR_WIDTH = DensityUtils.dp2px(context, 200f) //二维码的宽
            val QR_HEIGHT = DensityUtils.dp2px(context, 200f) //二维码的高

            // Both sides are 200 dp in pixels; at density 3 that is 600, so the pixel array below
            // holds 360000 entries.
            if (url == null || "" == url || url.isEmpty()) {
                return null
            }
            // UTF-8 is set so that links with non-ASCII characters encode consistently.
            val hints = Hashtable<EncodeHintType, String>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"

            val matrix = QRCodeWriter().encode(
                url,
                BarcodeFormat.QR_CODE,
                QR_WIDTH,
                QR_HEIGHT,
                hints
            )
            // Each matrix cell becomes one pixel, black where the module is set and white
            // elsewhere, in row-major order (index y * width + x).
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * The share fields are only filled when shareEntity is present, but the share panel is shown
     * either way.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        shareEntity?.apply {
            // Each call writes a new timestamped file and replaces posterFile, so the save handler
            // always works on the latest capture.
            imageUrl = saveBitmapToFile(bitmap).absolutePath
            shareType = 2
            redPacketStatus = 0
            title = title ?: ""
            shareDialogAdapter.setShareData(shareEntity, bitmap, true, false, true)
            shareDialogAdapter.initItems()
            shareDialogAdapter.setPosterMode(true)
        }
        binding.llShare.visibility = View.VISIBLE
    }

    /**
     * Files go under a poster folder in the app's external cache as JPEG at quality 80; write
     * errors are only logged, so the returned File may not exist on disk.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): File {
        val cacheFilePath = AppConstants.externalCacheDir + "poster" + File.separator
        val file = File(cacheFilePath + System.currentTimeMillis() + ".jpg")
        posterFile = file
        try {
            BitmapUtils.saveBitmapToFile(bitmap, file, 80, false)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return file
    }

    /**
     * Only the source or scaled bitmap is recycled here, after checking that it has not already
     * been recycled.
     */
    override fun onDestroy() {
        super.onDestroy()
        posterBitmap?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
    }


    private fun adjustBitmapScale(progress: Int) {
    }


    /**
     * Height scales linearly from the first measured height: with contentHeight 1200 and progress
     * 50 the body becomes 1200 * 50 / 100 = 600 px. Before the first capture contentHeight is 0,
     * so any progress gives height 0.
     */
    private fun setContentHeightScale(progress: Int) {
        val layoutParams = binding.layoutPaiContent.llContentBody.layoutParams
        layoutParams.height = contentHeight * progress / 100
        binding.layoutPaiContent.llContentBody.layoutParams = layoutParams
    }


    /**
     * 设置海报图片数据
     * @param bitmap 海报图片
     * @param shareEntity 渠道分享数据
     */
    fun setBitmapData(bitmap: Bitmap?, shareEntity: ShareEntity?) {
        // Must be called before the dialog is shown so posterBitmap exists when composePoster
        // runs; the mode itself still comes from the arguments passed to create.
        this.fromType = FROM_TYPE_BITMAP
        this.posterBitmap = bitmap
        this.shareEntity = shareEntity
    }

    /**
     * 设置动态数据
     */
    fun setPaiData(paiDetailBean: PaiNewDetailEntity?, shareEntity: ShareEntity?) {
        // Must be called before the dialog is shown; setupPaiContent reads paiNewDetailEntity
        // during initView and does nothing if it is still null.
        fromType = FROM_TYPE_PAI
        paiNewDetailEntity = paiDetailBean
        this.shareEntity = shareEntity
    }


    /**
     * 创建动态图片
     */
    private fun capturePai(isFirst: Boolean) {
        // Captures can arrive from posted runnables after the dialog closed, so a detached
        // fragment is skipped.
        if (!isAdded) return
        // Only the first capture records the natural body height, so later slider-resized captures
        // do not change the 100% reference.
        if (isFirst) {
            contentHeight = binding.layoutPaiContent.llContentBody.measuredHeight
        }
        // The whole poster container is snapshotted, including the watermark and QR code as they
        // currently appear on screen.
        val bitmap: Bitmap =
            BitmapUtils.captureView(binding.layoutPaiContent.clPaiPoster)
        shareBitmap(bitmap)
    }


    /**
     * 绘制充满的实心矩形
     */
    private fun drawFilledRect(
        canvas: Canvas,
        paint: Paint,
        rectF: RectF
    ) {
        // Used for the white margin bands around the poster image in composePoster.
        canvas.drawRect(rectF, paint)
        canvas.save()
    }

    /**
     * [paiNewDetailEntity]的头像属性
     *
     */
    private fun bindAuthor() {
        val localPai = binding.layoutPaiContent
        // The !! calls rely on setupPaiContent returning early when the post data is null.
        AvatarLoader.loadAvatar(localPai.caAvatar, paiNewDetailEntity!!.author.avatar)
        localPai.tvUsername.text = paiNewDetailEntity!!.author.username
        localPai.tvSignature.text = paiNewDetailEntity!!.author.signature
    }

    /**
     * [paiNewDetailEntity]的文字属性
     *
     */
    private fun bindContentText() {
        val localPai = binding.layoutPaiContent
        // Empty content hides the text view entirely, so it takes no space in the captured card.
        if (StringUtils.isEmpty(paiNewDetailEntity!!.content)) {
            localPai.tvContent.visibility = View.GONE
        } else {
            localPai.tvContent.visibility = View.VISIBLE
            if (paiNewDetailEntity!!.topics != null && paiNewDetailEntity!!.topics.size > 0) {
                val topicsBean: List<TopicEntity.DataEntity?> = paiNewDetailEntity!!.topics
                for (i in topicsBean.indices) {
                    val topic = TopicEntity.DataEntity()
                    topic.id = topicsBean[i]!!.id
                    topic.name = topicsBean[i]!!.name
                }
            }
            // The from field is parsed as an integer and falls back to 0 when it is null or not
            // numeric.
            localPai.tvContent.text = DigitsUtils.formatText(
                context,
                localPai.tvContent,
                paiNewDetailEntity!!.content + "",
                paiNewDetailEntity!!.content + "",
                true,
                paiNewDetailEntity!!.topics,
                paiNewDetailEntity!!.from?.toIntOrNull() ?: 0,
                paiNewDetailEntity!!.author.uid,
                true
            )
        }
    }

    /**
     * [paiNewDetailEntity]的资源属性
     *
     */
    private fun bindAttaches() {
        // With no attachments the grid keeps its layout-defined visibility.
        val attachesList: List<CommonAttachEntity>? = paiNewDetailEntity!!.attaches
        if (attachesList == null || attachesList.isEmpty()) {
            return
        }

        /**图片 */
        if (attachesList[0].type == 0) {
            // The first attachment's type decides the branch; type 0 shows every attachment in the
            // nine-grid, including any that follow with other types.
            binding.layoutPaiContent.nineGridView.visibility = View.VISIBLE

            // Each attachment is copied field by field, with origin_url mapped to big_url for the
            // grid entity.
            val attachesBeanList = ArrayList<AttachesEntity>()
            for (i in attachesList.indices) {
                val attachesBean = AttachesEntity()
                attachesBean.url = attachesList[i].url
                attachesBean.big_url = attachesList[i].origin_url
                attachesBean.height = attachesList[i].height
                attachesBean.width = attachesList[i].width
                attachesBean.url_little = attachesList[i].url_little
                attachesBeanList.add(attachesBean)
            }
            /**设置显示图片的属性 */
            binding.layoutPaiContent.nineGridView.setData(
                paiNewDetailEntity!!.id,
                attachesBeanList,
                null
            )
        }
    }

    /**
     * [paiNewDetailEntity]的基础信息属性
     *
     */
    private fun bindAppInfo() {
        // The app name and a QR code of the share link fill the bottom of the post card; the QR
        // view gets null when there is no link.
        val binds = binding.layoutPaiContent
        binds.tvAppName.text =
            context?.getString(R.string.app_name) + " App"
        binds.ivQrCode.setImageBitmap(makeQrBitmap(shareEntity))
    }

    /**
     * 添加水印
     *
     * @param degrees 旋转角度
     * @param textSp  字体大小sp
     * @param text    需要添加的水印内容
     * @param height  绘制区域高度
     */
    private fun drawWatermarkText(degrees: Float, textSp: Float, text: String, height: Int) {
        // The canvas is filled with a translucent background, rotated by degrees, and the text is
        // tiled across it in staggered rows.
        val width = DensityUtils.getScreenWidth(context)
        val canvas = Canvas()
        val paint = Paint()
        // 背景色
        canvas.drawColor(Color.parseColor("#40F3F5F9"))
        paint.color = Color.parseColor("#50AEAEAE")
        paint.isAntiAlias = true
        var textPx: Float = DensityUtils.sp2px(context, textSp).toFloat()
        paint.textSize = textPx
        canvas.save()
        canvas.rotate(degrees) // 旋转角度
        val unitWidth: Float = paint.measureText(text)
        // Rows start at a tenth of the height and step by that tenth plus 80 px; with height 1000
        // the rows fall at 100, 280, 460, 640, 820 and 1000.
        var y = height / 10
        val hSpacing: Int = 50
        val vSpacing: Int = height / 10
        var count = 0
        while (y <= height) {
            var x = -width.toFloat()
            // Odd rows are shifted right by one text width, so neighbouring rows alternate and the
            // text does not line up in straight columns.
            val rowOffset = (count % 2 * unitWidth).toFloat()
            x += rowOffset
            while (x < width) {
                var ny = y
                // At each x position ten copies are drawn one below the other, 50 px apart.
                for (i in 0..9) {
                    canvas.drawText(text, x, ny.toFloat(), paint)
                    ny += hSpacing
                }
                // Columns are two text widths apart, running from one screen width left of the
                // origin up to one screen width right of it, so the rotated tiles still cover the
                // edges.
                x += 2 * unitWidth
            }
            count++
            y += vSpacing + 80
        }
        canvas.restore()
    }

}
