/*
 * Runs a popup with three single-choice filter rows: online status, distance and like time. Taps
 * on the row containers reach onClick, which maps each row to position 1, 2 or 3 and passes it to
 * updateCheckedState. That method highlights the chosen row, greys the other two, and reports the
 * chosen label and a zero-based index through the constructor callback. The online-status row also
 * depends on the vip flag, which setVip must set beforehand. Without VIP, tapping that row closes
 * the popup and opens a two-button dialog on the top activity that can start
 * PayMakeFriendsActivity.
 */
package app.meet.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.ActivityStackUtils

/** 交友页面过滤器弹窗 */
class MeetFilterPopup(mContext: Context, checkedTxt: Function2<String, Int, Unit>) :
    PopupWindow(mContext), View.OnClickListener {
    /**
     * Each row's text and icon views are found once in init from R.layout.pop_meet and restyled
     * only by updateCheckedState.
     */
    var onlineStatusText: TextView
    var onlineStatusIcon: ImageView
    var distanceText: TextView
    var distanceIcon: ImageView
    var likeTimeText: TextView
    var likeTimeIcon: ImageView
    /**
     * Gets the selected row's label and its zero-based index (0 online status, 1 distance, 2 like
     * time) each time a row is checked, even if that row was already checked.
     */
    var checkedCallback: Function2<String, Int, Unit> = checkedTxt

    /**
     * Starts false, so the online-status row opens the VIP dialog until setVip(1) is called.
     */
    private var vip = false

    private val context: Context = mContext

    init {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_meet,null)
        setContentView(contentView)
        setBackgroundDrawable(ColorDrawable())
        elevation = 90F
        // The popup is not set to close on outside touches; the only dismiss call here is the one
        // in showVipDialog.
        isOutsideTouchable = false
        val llOnlineStatus = contentView.findViewById<LinearLayout>(R.id.ll_online_status_pop)
        onlineStatusText = contentView.findViewById(R.id.tv_online_status_pop)
        onlineStatusIcon = contentView.findViewById(R.id.iv_online_status_pop)
        val llDistance = contentView.findViewById<LinearLayout>(R.id.ll_distance_pop)
        distanceText = contentView.findViewById(R.id.tv_distance_pop)
        distanceIcon = contentView.findViewById(R.id.iv_distance_pop)
        val llLikeTime = contentView.findViewById<LinearLayout>(R.id.ll_like_time_pop)
        likeTimeText = contentView.findViewById(R.id.tv_like_time_pop)
        likeTimeIcon = contentView.findViewById(R.id.iv_like_time_pop)

        // Listeners are set on the LinearLayout containers, so onClick switches on the container
        // ids and not on the text or icon ids.
        llOnlineStatus.setOnClickListener(this)
        llDistance.setOnClickListener(this)
        llLikeTime.setOnClickListener(this)
    }

    /**
     * Only the value 1 enables VIP; 0, 2 or any other value disables it.
     */
    fun setVip(loginVip: Int) {
        vip = loginVip == 1
    }

    /**
     * For 1 to 3 exactly one if block takes its first branch. For example, checkedPos 2 sets
     * distance to #222222 bold with a visible icon, sets the other rows to #999999 with invisible
     * icons, and invokes the callback with R.string.distance_info and 1. A value outside 1 to 3
     * greys all three rows and invokes no callback.
     */
    fun updateCheckedState(checkedPos: Int) {
        if (checkedPos == 1) {
            onlineStatusText.setTextColor(Color.parseColor("#222222"))
            onlineStatusText.typeface = Typeface.DEFAULT_BOLD
            onlineStatusIcon.visibility = View.VISIBLE
            // The callback index is always checkedPos minus one, and it is sent after the row has
            // been styled.
            checkedCallback.invoke(context.getString(com.zallalix.forum.R.string.online_status),0)
        } else {
            onlineStatusText.setTextColor(Color.parseColor("#999999"))
            // INVISIBLE, unlike GONE, keeps the icon's layout space, so the row does not shift
            // when it is unchecked.
            onlineStatusIcon.visibility = View.INVISIBLE
        }

        if (checkedPos == 2) {
            distanceText.setTextColor(Color.parseColor("#222222"))
            distanceText.typeface = Typeface.DEFAULT_BOLD
            distanceIcon.visibility = View.VISIBLE
            checkedCallback.invoke(context.getString(com.zallalix.forum.R.string.distance_info),1)
        } else {
            distanceText.setTextColor(Color.parseColor("#999999"))
            distanceIcon.visibility = View.INVISIBLE
        }

        if (checkedPos == 3) {
            likeTimeText.setTextColor(Color.parseColor("#222222"))
            likeTimeText.typeface = Typeface.DEFAULT_BOLD
            likeTimeIcon.visibility = View.VISIBLE

            checkedCallback.invoke(context.getString(com.zallalix.forum.R.string.like_time),2)
        } else {
            likeTimeText.setTextColor(Color.parseColor("#999999"))
            likeTimeIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_online_status_pop -> {
                // Only the online-status row is gated; distance and like time can be selected by
                // anyone.
                if (vip) {
                    updateCheckedState(1)
                } else {
                    showVipDialog()
                }
            }
            R.id.ll_distance_pop -> {
                updateCheckedState(2)
            }
            R.id.ll_like_time_pop -> {
                updateCheckedState(3)
            }
        }
    }

    /** 提示用户升级vip弹窗 */
    fun showVipDialog() {
        // The popup is dismissed before the dialog is built, so it is not left showing behind the
        // dialog.
        dismiss()
        // The dialog and the later startActivity both use the activity that getTopActivity
        // returns, not the popup's own context.
        val mActivity = ActivityStackUtils.getTopActivity()
        val dialog = Custom2btnDialog(mActivity)
        // Outside touches don't close the dialog, so it closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.showInfo( mActivity.getString(com.zallalix.forum.R.string.meet_vip_tip),
            mActivity.getString(com.zallalix.forum.R.string.go_open), mActivity.getString(com.zallalix.forum.R.string.cancel))
        // Both buttons hand off to companion functions, which get the dialog so they can dismiss
        // it.
        dialog.positiveButton.setOnClickListener { onOpenVipClick(dialog, mActivity, it) }
        dialog.negativeButton.setOnClickListener { onCancelVipClick(dialog, it) }
    }
    companion object {

        /**
         * The dialog is dismissed first, and then the payment screen is started from the given
         * activity.
         */
        fun onOpenVipClick(dialog: Custom2btnDialog, mActivity: Activity, it: View?) {
            dialog.dismiss()
            mActivity.startActivity(Intent(mActivity, PayMakeFriendsActivity::class.java))
        }

        /**
         * This only closes the dialog; the filter popup stays dismissed.
         */
        fun onCancelVipClick(dialog: Custom2btnDialog, it: View?) {
            dialog.dismiss()
        }
    }

}
