/*
 * Shows text options with a check icon on the chosen one and enforces single choice. A tap clears
 * every flag, selects the tapped item and redraws all rows. getSelectedItems reads the flags back.
 */
package com.zallalix.forum.newforum.adapter

import android.view.View
import android.widget.ImageView

import com.zallalix.forum.R
import com.zallalix.forum.newforum.entity.ItemSelectEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder

class VoteDialogAdapter(layouResId: Int, goodEntitities: ArrayList<ItemSelectEntity>) : BaseQuickAdapter<ItemSelectEntity, BaseViewHolder>(layouResId, goodEntitities) {

    fun getSelectedItems(): List<ItemSelectEntity> {
        val selectList = ArrayList<ItemSelectEntity>()
        mData.iterator().forEach { itemSelectEntity ->
            if (itemSelectEntity.isSelect) selectList.add(itemSelectEntity)
        }
        return selectList
    }

    override fun convert(helper: BaseViewHolder, entity: ItemSelectEntity) {

        helper.setText(R.id.iv_name,entity.content)
        val ivSelect = helper.getView(R.id.iv_select) as ImageView
        // Set in both branches because recycled holders keep their previous visibility.
        if(entity.isSelect){
            ivSelect.visibility = View.VISIBLE
        }else{
            ivSelect.visibility = View.GONE
        }

        // Single choice: clear all, then toggle the tapped item
        helper.itemView.setOnClickListener {
            for (i in mData.indices) {
                mData[i].isSelect = false
            }

            // Every flag was just cleared, so this always ends at true: tapping the selected item
            // keeps it selected rather than deselecting it.
            entity.isSelect = !entity.isSelect
            notifyDataSetChanged()
        }
    }
}
