package com.cyrofen.base.util

import android.widget.Toast
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.miterix.utilslibrary.ActivityStackUtils
import com.zallalix.forum.R

/**
 * Face-verification limit on publishing, read from the user's settings (face_auth_limit), the
 * same way BindPhoneUtils reads the phone limit. type: 0 post, 1 reply/comment, 2 short post.
 */
object FaceAuthLimitUtil {

    /**
     * True (and the user is told to verify first) when the limit is on and covers this action;
     * callers then stop.
     */
    @JvmStatic
    fun isLimited(type: Int): Boolean {
        val limit = BaseSettingUtils.getInstance().faceAuthLimit ?: return false
        if ("1" != limit.status) return false
        val flag = when (type) {
            0 -> limit.post
            1 -> limit.comment
            2 -> limit.post_side
            else -> 0
        }
        if (flag != 1) return false
        Toast.makeText(ActivityStackUtils.getContext(), R.string.face_auth_limit_tip, Toast.LENGTH_SHORT).show()
        return true
    }
}
