/*
 * Builds a bottom-sheet menu for a live stream in which each row forwards its view id to one host
 * callback, after first checking or repainting state read from LiveStreamEngine. Construction
 * inflates the layout lazily through the binding, wires every row to onClick and paints the filter
 * row, so the host must call setOnMenuClickListener before any row is tapped. The flash, voice and
 * filter rows repaint themselves to the opposite of the engine's current value just before the
 * callback, so the host is expected to toggle that setting in response. updateLiveState,
 * updateScreenState and setScreenText let the host push state back into the menu while it is open.
 */
package com.zallalix.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import livecore.LiveStreamEngine
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.R
import com.zallalix.forum.databinding.DialogLiveBottomMenuBinding
import com.miterix.utilslibrary.DensityUtils
import preference.PreferenceHelper

class BottomMenuDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {
    /**
     * Cast from the constructor context, so building the dialog with a non-Activity context throws
     * ClassCastException in init; it supplies the toast context and the display width.
     */
    private val activity: Activity
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int
    /**
     * The first access inflates the layout and installs it with setContentView, which also fires
     * onContentChanged. setupViews touches binding before it looks up design_bottom_sheet, so that
     * container exists when it is searched for.
     */
    val binding : DialogLiveBottomMenuBinding by lazy {
        DialogLiveBottomMenuBinding.inflate(
            layoutInflater
        ).also {
            setContentView(it.root)
        }
    }

    /**
     * Runs from init, so every lookup here happens once per dialog and the filter colour reflects
     * LiveStreamEngine only at construction time.
     */
    private fun setupViews() {
        binding.llSwitchCameraBottomMenu.setOnClickListener(this)

        //获取BottomSheetDialog的根View
        val parent = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Clears the sheet container's background so that only the inflated layout's own
        // background is visible.
        parent.setBackgroundColor(context.resources.getColor(R.color.transparent))
        // Kept so that onStart can apply peekHeight each time the dialog is shown.
        behavior = BottomSheetBehavior.from(parent)
        setCanceledOnTouchOutside(true)

        binding.llScreenBottomMenu.setOnClickListener(this)
        binding.llSplashBottomMenu.setOnClickListener(this)
        binding.llFengmianBottomMenu.setOnClickListener(this)
        binding.llVoiceCameraBottomMenu.setOnClickListener(this)
        binding.llFilterCameraBottomMenu.setOnClickListener(this)
        binding.llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        binding.llScreenLiveCameraBottomMenu.setOnClickListener(this)
        if (LiveStreamEngine.isFilterOn()) {
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
        } else {
            binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    /**
     * Paints the mirror row inverted relative to its argument: true gives the inactive colour and
     * the ic_screen_live icon. The mirror click passes the pre-toggle isMirror value, so the row
     * shows the state expected after the host flips it.
     */
    fun updateLiveState(isOpen: Boolean) {
        if (isOpen) {
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        } else {
            binding.tvMirrorLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivMirrorLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * Reads the engine directly rather than taking a flag, so the host calls it after screen
     * streaming starts or stops.
     */
    fun updateScreenState() {
        if (LiveStreamEngine.isScreenStreaming()) {
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            binding.tvScreenLiveCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivScreenLiveCameraBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    /**
     * Only the value 1 selects the first label; 0, negatives and any other number fall through to
     * the second label.
     */
    fun setScreenText(screen: Int) {
        if (screen == 1) {
            binding.tvScreenBottomMenu.text = "横屏"
        } else {
            binding.tvScreenBottomMenu.text = "竖屏"
        }
    }

    init {
        // This must come before setupViews, because inflating the binding there calls
        // onContentChanged, which reads activity.
        activity = context as Activity
        peekHeight = DensityUtils.dp2px(context, 210f)
        setupViews()
    }

    /**
     * Kotlin throws UninitializedPropertyAccessException if a row is tapped before
     * setOnMenuClickListener has assigned this.
     */
    lateinit var onMenuListener: (id: Int) -> Unit
    fun setOnMenuClickListener(onMenuClickListener: (id: Int) -> Unit) {
        onMenuListener = onMenuClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_switch_camera_bottom_menu -> {
                // Switching the camera and switching orientation are both blocked while the screen
                // is streaming; the callback is skipped and only a toast appears.
                if (LiveStreamEngine.isScreenStreaming()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_switch_camera_bottom_menu)
                }
            }
            R.id.ll_screen_bottom_menu -> {
                if (LiveStreamEngine.isScreenStreaming()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_screen_bottom_menu)
                }
            }
            R.id.ll_splash_bottom_menu -> {
                // The icon is set to the opposite of the current LiveStreamEngine value because the
                // listener, called afterwards, is expected to flip that setting; reordering would
                // show the stale state.
                if (LiveStreamEngine.isFlashOn()) {
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_off)
                } else {
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener.invoke(R.id.ll_splash_bottom_menu)
            }
            R.id.ll_fengmian_bottom_menu -> {
                onMenuListener.invoke(R.id.ll_fengmian_bottom_menu)
            }
            R.id.ll_voice_camera_bottom_menu -> {
                // This uses the same pre-toggle pattern as flash: when the engine is not muted,
                // the row is already drawn as muted before the host handles the tap.
                if (!LiveStreamEngine.isMute()) {
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_no_speed)
                } else {
                    binding.tvVoiceCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivVoiceCameraBottomMenu.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener.invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu -> {
                if (LiveStreamEngine.isFilterOn()) {
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_off)
                } else {
                    binding.tvFilterCameraBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivFilterCameraBottomMenu.setImageResource(R.mipmap.ic_filter_on)
                }
                onMenuListener.invoke(R.id.ll_filter_camera_bottom_menu)
            }
            R.id.ll_mirror_live_camera_bottom_menu -> {
                // Mirroring works only when the stored liveCamera preference equals 1; a missing
                // key reads as 0 and shows the toast instead.
                if (PreferenceHelper.getInstance().getInt("liveCamera", 0) == 1) {
                    updateLiveState(LiveStreamEngine.isMirror())
                    onMenuListener.invoke(R.id.ll_mirror_live_camera_bottom_menu)
                } else {
                    Toast.makeText(activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ll_screen_live_camera_bottom_menu -> {
                onMenuListener.invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val defaultDisplay = activity.windowManager.defaultDisplay
        val attributes = window?.attributes
        // Forces the dialog window to the full display width, so the sheet spans edge to edge
        // instead of using the theme's default width.
        attributes?.width = defaultDisplay.width
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        // Applied on every show, so the sheet first appears with roughly 210dp of its content
        // visible.
        behavior?.peekHeight = peekHeight //设置弹窗高度
    }

}
