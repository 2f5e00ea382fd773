package com.cyrofen.base.wedgit.collect

import android.view.Gravity
import android.widget.Toast
import com.miterix.utilslibrary.ActivityStackUtils

/**
 * Tells the user the result of tapping collect on a post (type 1) or an article (type 2): favorite
 * "1" means it is now collected, anything else that it no longer is.
 */
object CollectToastUtil {

    fun message(favorite: String?): String = if (favorite == "1") "收藏成功" else "已取消收藏"

    fun show(favorite: String?, id: Int, type: Int) {
        val context = ActivityStackUtils.getAppContext() ?: return
        val toast = Toast.makeText(context, message(favorite), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showCollectToast(favorite: String?, id: Int, type: Int) = show(favorite, id, type)
}
