/*
 * Builds the right-side swipe menu for each row of the favorites list. Each menu has two
 * full-height buttons, 70dp wide: move at index 0 and cancel-favorite at index 1.
 * CollectMenuClickListener relies on this order when it picks an action by menu position. Header
 * rows (CollectTopAdapter) get no items, so they cannot be swiped open.
 */
package com.zallalix.forum.wedgit.follow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import com.zallalix.forum.R
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter
import com.cyrofen.base.wedgit.adapter.CollectTopAdapter
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class CollectSwipeMenuCreator(val delegateAdapter: InfoFlowDelegateAdapter) : SwipeMenuCreator {

    override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
        // Positions at or beyond the size of the sub-adapter list skip the header check and still
        // get both buttons.
        if (position < delegateAdapter.getAdapters().size && delegateAdapter.getAdapters()[position] is CollectTopAdapter) {
            return
        }
        // Resources and sizes come from the application context rather than the list's activity.
        val context = ActivityStackUtils.getApplication()
        val itemWidth =  DensityUtils.dp2px(context, 70f)
        val moveIcon = ContextCompat.getDrawable(context, R.mipmap.ic_collect_swipe_move)
        val moveIconInset = if (moveIcon != null) {
            // The inset takes 10dp off the bottom of the icon's drawing area. If the drawable is
            // missing, the button is left without an image.
            InsetDrawable(moveIcon, 0, 0, 0, DensityUtils.dp2px(context, 10f))
        } else {
           null
        }
        val deleteIcon = ContextCompat.getDrawable(context, R.mipmap.ic_collect_swipe_delete)
        val deleteIconInset = if (deleteIcon != null) {
            InsetDrawable(deleteIcon, 0, 0, 0, DensityUtils.dp2px(context, 10f))
        } else {
            null
        }
        val footerItem = SwipeMenuItem(context).apply {
            setBackground(ColorDrawable(Color.parseColor("#FF6E1B")))
            setText("转移分组")
            setTextAppearance(R.style.CollectSwipeMenuText)
            setWidth(itemWidth)
            setImage(moveIconInset)
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the button fills the row's height.
            setHeight(-1)
        }

        val deleteItem = SwipeMenuItem(context).apply {
            setBackground(ColorDrawable(Color.parseColor("#FF3B2F")))
            setText("取消收藏")
            setTextAppearance(R.style.CollectSwipeMenuText)
            setWidth(itemWidth)
            setImage(deleteIconInset)
            setHeight(-1)
        }

        // The order in which items are added sets their menu positions: move is 0 and delete is 1.
        swipeRightMenu.addMenuItem(footerItem)
        swipeRightMenu.addMenuItem(deleteItem)
    }
}
