/*
 * Shows a sort popup with three rows: online status, distance and like time. A click on a row
 * calls selectItem with 1, 2 or 3. selectItem highlights that row, greys the other two, and
 * reports the label text with a zero-based index to the constructor's callback. The online-status
 * row needs the flag set through setVip. Without it, the popup closes and a dialog offers to open
 * PayMakeFriendsActivity.
 */
package app.ui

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
import com.zallalix.forum.R.id as IdResources
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.ActivityStackUtils

/**
 * 筛选pop处理类
 */
class SortPopupWindow(mContext: Context, checkedTxt: (String, Int) -> Unit) :
    PopupWindow(mContext), View.OnClickListener {
    /**
     * Receives the chosen row's label and its index: 0 for online status, 1 for distance, 2 for
     * like time.
     */
    var callback: (String, Int) -> Unit
    var onlineStatusText: TextView
    var onlineStatusIcon: ImageView
    var distanceText: TextView
    var distanceIcon: ImageView
    var likeTimeText: TextView
    var likeTimeIcon: ImageView
    /**
     * Stays false until setVip(1) is called, so the online-status row starts out locked.
     */
    private var isVip: Boolean = false
    private var context: Context

    init {
        context = mContext
        callback = checkedTxt
        val mMenuView = LayoutInflater.from(mContext).inflate(R.layout.pop_meet, null)
        contentView = mMenuView
        setBackgroundDrawable(ColorDrawable())
        elevation = 90f
        isOutsideTouchable = false
        val onlineStatusLl = mMenuView.findViewById<LinearLayout>(IdResources.ll_online_status_pop)
        onlineStatusText = mMenuView.findViewById(IdResources.tv_online_status_pop)
        onlineStatusIcon = mMenuView.findViewById(IdResources.iv_online_status_pop)
        val distanceLl = mMenuView.findViewById<LinearLayout>(IdResources.ll_distance_pop)
        distanceText = mMenuView.findViewById(IdResources.tv_distance_pop)
        distanceIcon = mMenuView.findViewById(IdResources.iv_distance_pop)
        val likeTimeLl = mMenuView.findViewById<LinearLayout>(IdResources.ll_like_time_pop)
        likeTimeText = mMenuView.findViewById(IdResources.tv_like_time_pop)
        likeTimeIcon = mMenuView.findViewById(IdResources.iv_like_time_pop)

        onlineStatusLl.setOnClickListener(this)
        distanceLl.setOnClickListener(this)
        likeTimeLl.setOnClickListener(this)
    }

    //选中点击
    fun selectItem(checkedPos: Int) {
        // A checkedPos outside 1..3 greys all three rows and fires no callback. For example,
        // selectItem(2) greys rows 1 and 3 and calls callback with the distance text and 1.
        if (checkedPos == 1) {
            onlineStatusText.setTextColor(Color.parseColor("#222222"))
            onlineStatusText.typeface = Typeface.DEFAULT_BOLD
            onlineStatusIcon.visibility = View.VISIBLE
            callback(context.getString(com.zallalix.forum.R.string.online_status), 0)
        } else {
            onlineStatusText.setTextColor(Color.parseColor("#999999"))
            onlineStatusIcon.visibility = View.INVISIBLE
        }

        if (checkedPos == 2) {
            distanceText.setTextColor(Color.parseColor("#222222"))
            distanceText.typeface = Typeface.DEFAULT_BOLD
            distanceIcon.visibility = View.VISIBLE
            callback(context.getString(com.zallalix.forum.R.string.distance_info), 1)
        } else {
            distanceText.setTextColor(Color.parseColor("#999999"))
            distanceIcon.visibility = View.INVISIBLE
        }

        if (checkedPos == 3) {
            likeTimeText.setTextColor(Color.parseColor("#222222"))
            likeTimeText.typeface = Typeface.DEFAULT_BOLD
            likeTimeIcon.visibility = View.VISIBLE
            callback(context.getString(com.zallalix.forum.R.string.like_time), 2)
        } else {
            likeTimeText.setTextColor(Color.parseColor("#999999"))
            likeTimeIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Any value other than 1, including 0, keeps the online-status row locked.
     */
    fun setVip(isVip: Int) {
        this.isVip = isVip == 1
    }

    override fun onClick(v: View?) {
        // The distance and like-time rows are selected without any VIP check.
        when (v?.id) {
            IdResources.ll_online_status_pop -> {
                if (isVip) {
                    selectItem(1)
                } else {
                    showVipDialog()
                }
            }

            IdResources.ll_distance_pop -> {
                selectItem(2)
            }

            IdResources.ll_like_time_pop -> {
                selectItem(3)
            }
        }
    }

    fun showVipDialog() {
        // The popup is closed first. The dialog attaches to the activity on top of the stack
        // rather than to the constructor's context.
        dismiss()
        val mActivity: Activity = ActivityStackUtils.getCurrentActivity()
        val dialog = Custom2btnDialog(mActivity)
        dialog.setCanceledOnTouchOutside(false)
        dialog.showInfo(
            mActivity.getString(com.zallalix.forum.R.string.meet_vip_tip),
            mActivity.getString(com.zallalix.forum.R.string.go_open),
            mActivity.getString(com.zallalix.forum.R.string.cancel)
        )
        // Confirm closes the dialog and opens PayMakeFriendsActivity from that same activity,
        // while cancel only closes the dialog.
        dialog.getConfirmButton().setOnClickListener {
            dialog.dismiss()
            val mIntent = Intent(mActivity, PayMakeFriendsActivity::class.java)
            mActivity.startActivity(mIntent)
        }
        dialog.getCancelButton().setOnClickListener {
            dialog.dismiss()
        }
    }
}
