/*
 * Runs a picture editor screen. init reads the "path" extra, decodes that file with bounds into
 * the canvas view and wires listeners. onClick handles controls by view id, and mode buttons go
 * through onModeClick, which toggles the canvas mode and then has refreshModeButtons match the
 * selected buttons and bottom panels to the canvas's current mode. Saving writes the canvas bitmap
 * to a JPEG under AppPaths.EDIT_IMAGE_DIR and, on success, closes the screen and passes the path
 * to PicEditNavigator.editListener, which onDestroy clears.
 */
package com.zallalix.forum.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zallalix.forum.R
import com.zallalix.forum.activity.photo.editpic.core.IMGMode
import com.zallalix.forum.activity.photo.editpic.core.MskStyleMode
import com.zallalix.forum.activity.photo.editpic.core.DoodleMask.DoodleMaskListener
import com.zallalix.forum.databinding.ActivityEditPicBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.util.SaveImageUtils
import com.miterix.utilslibrary.LogUtils
import image.BitmapUtils
import image.BitmapCompressor
import app.im.path.AppPaths
import router.Navigator.PicEditNavigator
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on first access by EditPicBindingLambda, which also sets the content view, so the
     * first use in init inflates the layout.
     */
    val binding: ActivityEditPicBinding by lazy(EditPicBindingLambda(this))

    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // Only the button state is set here; the canvas's mosaic style is set only when a style
        // button is clicked.
        binding.tvMskStyleOne.isSelected = true
        // Each callback swaps between an enabled and a disabled icon, so the undo buttons show
        // whether there is anything left to undo.
        binding.imageCanvas.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onMskBackChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onUndoChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        // The decode is bounded to 1024 by 1024 through MAX_WIDTH and MAX_HEIGHT, keeping the
        // picture's shape, and originPath may be null when the intent has no "path" extra.
        val bitmap = BitmapCompressor.compressImageFile(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imageCanvas.setImageBitmap(bitmap)
        // White is the pen color until a color in cgColors is checked.
        binding.imageCanvas.setPenColor(Color.WHITE)
        // Each check change reads the group's checkColor and passes it to the canvas, so the pen
        // follows the latest choice.
        binding.cgColors.setOnCheckedChangeListener { group, checkedId ->
            binding.imageCanvas.setPenColor(binding.cgColors.checkColor)
            LogUtils.d("${binding.cgColors.checkColor}颜色")
        }
    }

    /**
     * All mode highlights and both option panels are cleared first, then only the ones for the
     * current mode are shown. NONE and CLIP leave everything cleared, and the clip panel is
     * handled in onModeClick.
     */
    fun refreshModeButtons() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.rlBottomTuya.visibility = View.GONE
        binding.rlMskStyle.visibility = View.GONE
        when (binding.imageCanvas.mode) {
            IMGMode.DOODLE -> { //涂鸦模式
                binding.tuya.isSelected = true
                binding.rlBottomTuya.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> { //马赛克模式
                binding.tvMask.isSelected = true
                binding.rlMskStyle.visibility = View.VISIBLE
            }
            else -> {}
        }
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }

        // Going through NONE first means that clip is always entered, never toggled off. Example:
        // with DOODLE active, NONE sets the canvas to NONE, then CLIP differs from NONE, so the
        // canvas becomes CLIP and the clip panel appears.
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }

        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }

        // Undo acts only in doodle or mosaic mode, and in any other mode it does nothing.
        if (id == R.id.btn_undo) {
            //撤销
            when (binding.imageCanvas.mode) {
                IMGMode.DOODLE -> {
                    binding.imageCanvas.undoDoodle()
                }
                IMGMode.MOSAIC -> {
                    binding.imageCanvas.undoMosaic()
                }
                else -> {}
            }
        }

        // Cancel and finish both bring back the normal bottom bar and reset the mode to NONE, and
        // differ only in cancelClip versus doClip.
        if (id == R.id.iv_club_cancel) {
            binding.imageCanvas.cancelClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            binding.imageCanvas.doClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding.imageCanvas.restoreOriginal()
        }
        if (id == R.id.iv_rotate) {
            binding.imageCanvas.doRotate()
        }

        // This undoes the last mosaic step whatever the current mode is.
        if (id == R.id.tv_msk_back) {
            binding.imageCanvas.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imageCanvas.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imageCanvas.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        //退出整个页面
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        // The file name is the current epoch milliseconds plus ".jpg", and quality is 100. On
        // success the screen is closed before the listener gets the path, and editListener must be
        // set by then, because !! throws when it is null.
        if (id == R.id.tv_last_finish) {
            SaveImageUtils.checkPermissionAndSave(BitmapUtils.saveBitmapToFile(binding.imageCanvas.saveBitmap(), File(AppPaths.EDIT_IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true), object : SaveImageUtils.SaveImageListenerCallBack {
                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(path: String) {
                    onBackPressed()
                    PicEditNavigator.editListener!!.getData(path)
                }
            })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static listener so it is not held after this screen is gone.
        PicEditNavigator.editListener = null
    }

    /**
     * Picking the mode that is already active turns it off. Example: with DOODLE active, another
     * tuya click sets NONE, and refreshModeButtons hides the doodle panel.
     */
    fun onModeClick(mode: IMGMode) {
        var modeClick = mode
        if (binding.imageCanvas.mode === mode) {
            modeClick = IMGMode.NONE
        }
        binding.imageCanvas.setMode(modeClick)
        refreshModeButtons()

        // Entering clip swaps the normal bottom bar for the clip bar, and the cancel and finish
        // branches in onClick swap them back.
        if (modeClick == IMGMode.CLIP) {
            binding.rlClub.visibility = View.VISIBLE
            binding.llBottomNormal.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    companion object {
        /**
         * Upper bounds in pixels for the decoded picture passed to
         * BitmapCompressor.compressImageFile.
         */
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }
}
