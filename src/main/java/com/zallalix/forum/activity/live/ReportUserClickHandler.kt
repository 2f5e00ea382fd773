/*
 * Handles a tap on a user id in the live room by offering a bottom sheet with one report option.
 * Choosing it opens the live report with the room's ids, the tapped id and the current uid.
 */
package com.zallalix.forum.activity.live

import user.UserManager
import android.view.View
import com.zallalix.forum.wedgit.BottomOptionDialog
import com.cyrofen.base.util.ChatUtil
import com.miterix.utilslibrary.LogUtils

class ReportUserClickHandler(private val activity: LookLiveActivity) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        val currentUniqueId = UserManager.getInstance().getUid()

        // The report option is offered unless the id equals the current user's uid; a null id does
        // not pass this check.
        if (it != null && currentUniqueId != it) {
            LogUtils.d("current username$it")
            val bottomDialog = BottomOptionDialog(activity.mContext)
            bottomDialog.setTexts("举报", "")
            // The first listener sends the report and closes the dialog, and the second does
            // nothing. A missing live id or room id is passed as -1.
            bottomDialog.setListeners(
                { view: View? ->
                    ChatUtil.openLiveReport(
                        activity.mContext,
                        activity.liveBean?.data?.id ?: -1,
                        activity.liveBean?.data?.room_id?.toInt() ?: -1,
                        it!!,
                        UserManager.getInstance().getUid()
                    )
                    bottomDialog.dismiss()
                },
                {
                }
            )
            bottomDialog.show()
        }
    }
}
