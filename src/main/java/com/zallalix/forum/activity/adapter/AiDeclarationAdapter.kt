/*
 * Lists AI declaration marks with single selection. The chosen mark_id is kept in selectedMarkId,
 * and each row draws the selected or unselected icon by comparing against it.
 */
package com.zallalix.forum.activity.adapter

import android.view.View
import com.zallalix.forum.R
import com.cyrofen.base.base.kt.BaseBindingAdapter
import com.cyrofen.base.base.kt.BaseBindingVH
import com.cyrofen.base.entity.AiDeclarationItem
import com.miterix.base.databinding.ItemAiDeclarationBinding

class AiDeclarationAdapter : BaseBindingAdapter<AiDeclarationItem, ItemAiDeclarationBinding>() {

    /**
     * 0 means no mark is selected.
     */
    var selectedMarkId: Int = 0

    override fun bindItem(
        holder: BaseBindingVH<ItemAiDeclarationBinding>,
        position: Int,
        item: AiDeclarationItem?
    ) {
        val binding = holder.binding
        item ?: return

        binding.tvTips.text = item.mark
        binding.imgPaopao.visibility = View.GONE

        if (selectedMarkId == item.mark_id) {
            binding.ivIsSelect.setImageResource(R.mipmap.ic_ai_select)
        } else {
            binding.ivIsSelect.setImageResource(R.mipmap.ic_ai_unselect)
        }
    }
    
    /**
     * Tapping the selected mark clears it. With 5 selected, toggleSelect(5) gives 0 and
     * toggleSelect(7) gives 7. The full refresh redraws both the old and the new row.
     */
    fun toggleSelect(markId: Int) {
        selectedMarkId = if (selectedMarkId == markId) {
            0 // Unselect
        } else {
            markId // Select
        }
        notifyDataSetChanged()
    }
}
