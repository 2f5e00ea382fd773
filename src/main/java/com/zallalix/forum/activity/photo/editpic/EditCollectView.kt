package com.zallalix.forum.activity.photo.editpic

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zallalix.forum.R
import com.zallalix.forum.activity.photo.editpic.core.DoodleMask.DoodleMaskListener
import com.zallalix.forum.activity.photo.editpic.core.IMGMode
import com.zallalix.forum.activity.photo.editpic.core.MskStyleMode
import com.zallalix.forum.activity.photo.editpic.wedgit.IMGColorGroup
import com.zallalix.forum.activity.photo.editpic.wedgit.IMGView
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.photo.FileEntity
import app.im.path.AppPaths
import image.BitmapCompressor
import image.BitmapUtils
import java.io.File
import java.io.IOException

/**
 * One page of the multi-picture editor (EditPicListViewPageAdapter): EditPicActivity's doodle,
 * mosaic and clip editing of one FileEntity inside a view. Each mode change is told to the
 * listener given to setData; any edit marks the FileEntity as edited, and saveEditedImage writes
 * the edited picture to a new file that becomes the FileEntity's path.
 */
class EditCollectView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val imageCanvas: IMGView
    private val cgColors: IMGColorGroup
    private val btnUndo: ImageView
    private val tvMskBack: ImageView
    private val tuya: View
    private val tvMask: View
    private val tvMskStyleOne: View
    private val tvMskStyleTwo: View
    private val llBottomNormal: View
    private val rlBottomTuya: View
    private val rlMskStyle: View
    private val rlClub: View

    private var fileEntity: FileEntity? = null
    private var modeListener: GetDataListener<IMGMode>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_collect, this, true)
        imageCanvas = findViewById(R.id.image_canvas)
        cgColors = findViewById(R.id.cg_colors)
        btnUndo = findViewById(R.id.btn_undo)
        tvMskBack = findViewById(R.id.tv_msk_back)
        tuya = findViewById(R.id.tuya)
        tvMask = findViewById(R.id.tv_mask)
        tvMskStyleOne = findViewById(R.id.tv_msk_style_one)
        tvMskStyleTwo = findViewById(R.id.tv_msk_style_two)
        llBottomNormal = findViewById(R.id.ll_bottom_normal)
        rlBottomTuya = findViewById(R.id.rl_bottom_tuya)
        rlMskStyle = findViewById(R.id.rl_msk_style)
        rlClub = findViewById(R.id.rl_club)
        for (id in intArrayOf(R.id.tuya, R.id.tv_club, R.id.tv_mask, R.id.btn_undo, R.id.tv_msk_back,
                R.id.tv_msk_style_one, R.id.tv_msk_style_two, R.id.iv_club_cancel, R.id.iv_club_finish,
                R.id.iv_rotate, R.id.tv_original)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        tvMskStyleOne.isSelected = true
        imageCanvas.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onMskBackChanged(canCancel: Boolean) {
                tvMskBack.setImageResource(if (canCancel) R.mipmap.msk_back_enable else R.mipmap.msk_back)
                if (canCancel) markEdited()
            }

            override fun onUndoChanged(canCancel: Boolean) {
                btnUndo.setImageResource(if (canCancel) R.mipmap.edip_pic_cancel_enable else R.mipmap.edip_pic_cancel)
                if (canCancel) markEdited()
            }
        })
        imageCanvas.setPenColor(Color.WHITE)
        cgColors.setOnCheckedChangeListener { _, _ -> imageCanvas.setPenColor(cgColors.checkColor) }
    }

    /** Shows the file's picture (bounded like EditPicActivity's) and tells listener each mode change. */
    fun setData(context: Context, entity: FileEntity, listener: GetDataListener<IMGMode>) {
        fileEntity = entity
        modeListener = listener
        imageCanvas.setImageBitmap(BitmapCompressor.compressImageFile(entity.path, MAX_WIDTH, MAX_HEIGHT))
    }

    /** Leaves any mode (an unfinished clip is dropped), so the pager can swipe again. */
    fun exitEditMode() {
        setMode(IMGMode.NONE)
    }

    /**
     * Writes the picture with its edits to a new jpg in the edit folder and points the FileEntity
     * at it; listener gets false when nothing could be written.
     */
    fun saveEditedImage(listener: GetDataListener<Boolean>) {
        val path = try {
            val file = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", File(AppPaths.EDIT_IMAGE_DIR))
            BitmapUtils.saveBitmapToFile(imageCanvas.saveBitmap(), file, 100, true)
        } catch (e: IOException) {
            ""
        }
        if (path.isNullOrEmpty()) {
            listener.getData(false)
            return
        }
        fileEntity?.path = path
        listener.getData(true)
    }

    private fun markEdited() {
        fileEntity?.isHasEdited = true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tuya -> onModeClick(IMGMode.DOODLE)
            R.id.tv_mask -> onModeClick(IMGMode.MOSAIC)
            // Not a toggle: a canvas already in CLIP starts a new clip rectangle.
            R.id.tv_club -> setMode(IMGMode.CLIP)
            R.id.btn_undo -> imageCanvas.undoDoodle()
            R.id.tv_msk_back -> imageCanvas.undoMosaic()
            R.id.tv_msk_style_one, R.id.tv_msk_style_two -> {
                val blur = v.id == R.id.tv_msk_style_two
                tvMskStyleOne.isSelected = !blur
                tvMskStyleTwo.isSelected = blur
                imageCanvas.setMosaicStyle(IMGMode.MOSAIC, if (blur) MskStyleMode.BLUR else MskStyleMode.COMMONMSK)
            }
            R.id.iv_club_cancel -> setMode(IMGMode.NONE)
            R.id.iv_club_finish -> {
                imageCanvas.doClip()
                markEdited()
                setMode(IMGMode.NONE)
            }
            R.id.iv_rotate -> {
                imageCanvas.doRotate()
                markEdited()
            }
            R.id.tv_original -> {
                imageCanvas.restoreOriginal()
                markEdited()
            }
        }
    }

    /** Choosing the mode already active switches back to NONE, so each mode button toggles. */
    private fun onModeClick(mode: IMGMode) {
        setMode(if (imageCanvas.mode == mode) IMGMode.NONE else mode)
    }

    /** Sets the canvas mode, shows only that mode's panel (clip hides the mode bar) and tells the listener. */
    private fun setMode(mode: IMGMode) {
        imageCanvas.setMode(mode)
        tuya.isSelected = mode == IMGMode.DOODLE
        tvMask.isSelected = mode == IMGMode.MOSAIC
        rlBottomTuya.visibility = if (mode == IMGMode.DOODLE) View.VISIBLE else View.GONE
        rlMskStyle.visibility = if (mode == IMGMode.MOSAIC) View.VISIBLE else View.GONE
        rlClub.visibility = if (mode == IMGMode.CLIP) View.VISIBLE else View.GONE
        llBottomNormal.visibility = if (mode == IMGMode.CLIP) View.GONE else View.VISIBLE
        modeListener?.getData(mode)
    }

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }
}
