/*
 * Binds each CollectFolderEntity to a list row showing its name, its total count and a default
 * marker that is visible only when default equals 1. Tapping the row's menu frame passes that
 * entity and the row's position to the onItemClick callback, which the hosting screen sets.
 */
package com.zallalix.forum.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zallalix.forum.R
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter :
  BaseQuickAdapter<CollectFolderEntity, BaseViewHolder>(R.layout.item_collect_folder, arrayListOf()) {

  var onItemClick: ((CollectFolderEntity, Int) -> Unit)? = null

  override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
    helper.getView<TextView>(R.id.tv_name).text = item.name
    helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
    if (item.default==1){
      helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
    }else{
      helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
    }
    helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
      // The position is read when the click happens, not when the row is bound.
      onItemClick?.invoke(item, helper.adapterPosition)

    }
  }
}
