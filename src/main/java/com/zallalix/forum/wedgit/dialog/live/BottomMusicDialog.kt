/*
 * Shows a bottom sheet with two seek bars and reports each bar's final position to a host callback
 * when the user lifts their finger. Construction inflates the layout through the lazily created
 * binding, installs both listeners and sizes the sheet, so the host must call
 * setProgressChangeListener before a drag ends. setProgressAndMax and resetProgress move the bars
 * without reaching the callback, since only onStopTrackingTouch reports, and the getters read the
 * current positions on demand.
 */
package com.zallalix.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.R
import com.zallalix.forum.databinding.DialogLiveBottomMusicBinding
import com.miterix.utilslibrary.DensityUtils

class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {
    private val activity: Activity
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int

    /**
     * The first access, inside setupViews, calls setContentView, so the design_bottom_sheet lookup
     * that follows can find the container.
     */
    val binding: DialogLiveBottomMusicBinding by lazy {
        DialogLiveBottomMusicBinding.inflate(
            layoutInflater
        ).also {
            setContentView(it.root)
        }
    }

    fun getFirstProgress(): Int {
        return binding.seekBarMDialogLiveBottomMusic.progress
    }

    fun getSecondProgress(): Int {
        return binding.seekBarPDialogLiveBottomMusic.progress
    }

    private fun setupViews() {
        binding.seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Reports only once, on release, with the bar's id, progress and max, so the host can
            // compute a ratio, for example 30 of 100.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                proChange.invoke(
                    R.id.seekBarM_dialog_live_bottom_music,
                    seekBar.progress,
                    seekBar.max
                )
            }
        })

        //获取BottomSheetDialog的根View
        val parent = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        parent.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from<FrameLayout>(parent)
        setCanceledOnTouchOutside(true)

        binding.seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                proChange.invoke(
                    R.id.seekBarP_dialog_live_bottom_music,
                    seekBar.progress,
                    seekBar.max
                )
            }
        })
    }

    /**
     * Kotlin throws UninitializedPropertyAccessException if a drag ends before
     * setProgressChangeListener has assigned this.
     */
    lateinit var proChange: (id: Int, progress: Int, max: Int) -> Unit

    fun setProgressChangeListener(progressChange: (id: Int, pro: Int, max: Int) -> Unit) {
        this.proChange = progressChange
    }

    /**
     * Only the first bar is updated. The max is set before the progress so the new value is not
     * clamped by the old max: with an old max of 100, setting progress 250 first would store 100.
     */
    fun setProgressAndMax(pro: Int, max: Int) {
        binding.seekBarMDialogLiveBottomMusic.max = max
        binding.seekBarMDialogLiveBottomMusic.progress = pro
    }

    /**
     * The two bars reset to different values, 0 for the first and 50 for the second.
     */
    fun resetProgress() {
        binding.seekBarMDialogLiveBottomMusic.setProgress(0)
        binding.seekBarPDialogLiveBottomMusic.setProgress(50)
    }

    init {
        // activity must be set before setupViews, because inflating the binding there triggers
        // onContentChanged, which reads it.
        activity = context as Activity
        peekHeight = DensityUtils.dp2px(context, 210f)
        setupViews()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val defaultDisplay = activity.windowManager.defaultDisplay
        val attributes = window?.attributes
        attributes?.width = defaultDisplay.width
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        behavior?.peekHeight = peekHeight //设置弹窗高度
        // Unlike the menu dialog, this sheet expands fully on every show instead of resting at the
        // peek height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
