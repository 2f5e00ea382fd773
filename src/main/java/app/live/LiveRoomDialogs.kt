package app.live

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.LiveBarrageAdapter
import com.zallalix.forum.activity.live.StartLiveActivity
import com.zallalix.forum.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import permission.PermissionCallback
import permission.PermissionRequest2
import callback.ApiCallback
import kotlin.jvm.internal.Ref
import app.permission.PermissionToastManager
import retrofit2.Call

object LiveRoomDialogs {

    fun showSettingsDialog(context: Context) {
        context.showSettingsDialog("请在应用管理中打开“相册、相机、音频”访问权限！") { dialog, _ ->
            dialog?.dismiss()
        }
    }

    /**
     * The listener only holds the context; it runs the media permission request when the dialog
     * button is clicked.
     */
    fun showStartLiveDialog(context: Context) {
        context.showSettingsDialog("您需要给“示例应用”开通媒体设置和直播权限，用于发布视频照片和直播功能！", MediaPermissionRequestListener(Ref.ObjectRef<Context>().also { it.element = context }))
    }

    fun showServiceDialog(context: Context, title: String, action: Int, url: String) {
        CurrencyTitleDialog(context)
            .setMessage(title)
            .setBtnLeft("再想想")
            .setBtnRight("确定")
            .setClickListener(object : CurrencyTitleDialog.OnBtnClickListener {
                override fun btnLeft(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }

                override fun btnRight(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                    WebViewActivity.jump(context, url, 4)
                }
            })
            .setFinishOnDismiss(false)
            .setCancelable(false)
            .show()
    }

    fun showMessageDialog(context: Context, title: String) {
        CurrencyOKDialog(context)
            .setBtnText("知道啦", null.toString())
            .setClickListener(object : CurrencyOKDialog.OnBtnClickListener {
                override fun btnRight(dialogInterface: DialogInterface?) {
                    dialogInterface?.dismiss()
                }

                override fun btnLeft(dialogInterface: DialogInterface?) {
                    dialogInterface?.dismiss()
                }
            })
            .setMessage(title)
            .setCancelable(false)
            .show()
    }

    /**
     * 权限检查：录音权限
     */
    fun checkRecordPermission(context: Context) {
        PermissionRequest2.requestPermission(context, Manifest.permission.RECORD_AUDIO,
            callback = LiveStartPermissionCallback(context))
    }

    /**
     * 请求直播开始
     */
    fun requestLiveStart(context: Context) {
        // The progress dialog is held in a Ref so StartLiveCallback can dismiss it in onAfter once
        // the request finishes, whatever the result.
        val dialogRef = Ref.ObjectRef<ProgressDialog>().also { it.element = ProgressDialog(context) }
        dialogRef.element.setMessage(context.resources.getString(R.string.btn_loading))
        dialogRef.element.show()
        // The callback is given the same dialog Ref that is shown here, so onAfter closes this
        // exact dialog.
        val callback = StartLiveCallback(Ref.ObjectRef<Context>().also { it.element = context }, dialogRef)
        LiveApiHelper.startLiveApi(context, callback)
    }

    /**
     * Dismisses the prompt first, then requests images, video, user-selected visual media, camera
     * and microphone in one request.
     */
    class MediaPermissionRequestListener(val context: Ref.ObjectRef<Context>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            val permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            // The permission array is wrapped in another array, so requestPermissions receives a
            // single element holding all five permissions.
            PermissionRequest2.requestPermissions(context.element, arrayOf(permissions))
        }
    }

    class ScrollToLatestRunnable(
        private val rvBarrage: RecyclerView,
        private val barrageAdapter: LiveBarrageAdapter
    ) : Runnable {
        override fun run() {
            // Scrolls to the last barrage item. With a null or empty list the target is -1, for
            // example size 0 gives 0 - 1 = -1.
            rvBarrage.smoothScrollToPosition((barrageAdapter.barrageList?.size ?: 0) - 1)
        }
    }

    class DismissOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class DismissOnClickListener2 : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class DismissOnClickListener3 : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Once every permission is granted this goes on to the microphone check. A permanent denial
     * sends the user to settings, and any other denial shows the explanation dialog again.
     */
    class LiveRecordPermissionCallback(private val context: Context) : PermissionCallback {
        override fun onDenied(permissions: List<String>, never: Boolean) {
            PermissionToastManager.dismissToast()
            if (never) {
                showSettingsDialog(context)
            } else {
                showStartLiveDialog(context)
            }
        }

        override fun onGranted(permissions: List<String>, all: Boolean) {
            PermissionToastManager.dismissToast()
            // A partial grant does nothing, so the flow continues only when every requested
            // permission was granted.
            if (all) {
                checkRecordPermission(context)
            }
        }
    }

    /**
     * The same denial handling as LiveRecordPermissionCallback, but a full grant starts the live
     * request directly.
     */
    class LiveStartPermissionCallback(private val context: Context) : PermissionCallback {
        override fun onDenied(permissions: List<String>, never: Boolean) {
            PermissionToastManager.dismissToast()
            if (never) {
                showSettingsDialog(context)
            } else {
                showStartLiveDialog(context)
            }
        }

        override fun onGranted(permissions: List<String>, all: Boolean) {
            PermissionToastManager.dismissToast()
            if (all) {
                requestLiveStart(context)
            }
        }
    }

    class StartLiveCallback(
        private val context: Ref.ObjectRef<Context>,
        private val dialog: Ref.ObjectRef<ProgressDialog>
    ) : ApiCallback<BaseEntity<LiveEntity>>() {

        /**
         * Dismissal is kept in onAfter, so it also runs on failure or on other return codes, whose
         * handlers are empty.
         */
        override fun onAfter() {
            dialog.element.dismiss()
        }

        override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        }

        override fun onSuc(response: BaseEntity<LiveEntity>?) {
            // Status 1 only shows the server message. Statuses 2 and 3 offer a page at the
            // permission URL. Any other status, including a null one, opens StartLiveActivity.
            when (response?.data?.status) {
                1 -> {
                    // A missing message falls back to an empty string, so the dialog still opens.
                    val msg = response?.data?.message ?: ""
                    showMessageDialog(context.element, msg)
                }
                2 -> {
                    val msg = response?.data?.message ?: ""
                    val permissionUrl = response?.data?.permission ?: ""
                    showServiceDialog(context.element, msg, 2, permissionUrl)
                }
                3 -> {
                    val msg = response?.data?.message ?: ""
                    val permissionUrl = response?.data?.permission ?: ""
                    showServiceDialog(context.element, msg, 3, permissionUrl)
                }
                else -> {
                    // The "status" extra is the live record's own status, not the top-level status
                    // checked above.
                    val status = response?.data?.live?.data?.status
                    val intent = Intent(context.element, StartLiveActivity::class.java).apply {
                        putExtra("live", response?.data?.live)
                        putExtra("status", status)
                        putExtra("push_stream", response?.data?.push_stream)
                        putExtra("expireTime", response?.data?.push_stream_expire)
                    }
                    context.element.startActivity(intent)
                }
            }
        }
    }
}
