package com.zallalix.forum.wedgit.dialog

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.cyrofen.base.base.kt.BaseBindingAdapter
import com.cyrofen.base.base.kt.BaseBindingVH
import com.cyrofen.base.entity.AiDeclarationItem
import com.miterix.base.databinding.ItemAiDeclarationBinding

/**
 * One group of declarations in DeclarationSelectDialog: selectedMarkId is the single choice of the
 * required group, toggleSelectedId the multiple choice of the optional one. While the repost
 * declaration is chosen its row shows a field for the source's name.
 */
class DeclarationItemAdapter : BaseBindingAdapter<AiDeclarationItem, ItemAiDeclarationBinding>() {

    var selectedMarkId: Int = 0
        private set
    private val selectedIds = mutableSetOf<Int>()
    private var customText = ""

    override fun bindItem(holder: BaseBindingVH<ItemAiDeclarationBinding>, position: Int, item: AiDeclarationItem?) {
        val binding = holder.binding
        item ?: return
        binding.tvTips.text = item.mark
        val selected = item.mark_id == selectedMarkId || item.mark_id in selectedIds
        binding.ivIsSelect.setImageResource(if (selected) R.mipmap.ic_ai_select else R.mipmap.ic_ai_unselect)
        val askSource = selected && item.mark_id == DeclarationSelectDialog.REPOST_MARK_ID
        binding.etCustom.visibility = if (askSource) View.VISIBLE else View.GONE
        if (askSource && binding.etCustom.text.isEmpty()) {
            binding.etCustom.setText(customText)
        }
    }

    /** Chooses one id and clears the multiple choice. */
    fun setSelectedMarkId(markId: Int) {
        selectedMarkId = markId
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun toggleSelectedId(markId: Int) {
        if (!selectedIds.remove(markId)) {
            selectedIds.add(markId)
        }
        notifyDataSetChanged()
    }

    fun filterSelected(items: List<AiDeclarationItem>): List<AiDeclarationItem> =
        items.filter { it.mark_id in selectedIds }

    /** The source's name shown when the repost row opens. */
    fun setCustomText(text: String) {
        customText = text
    }

    /** The source's name as typed in the list's open repost row, or the one given before. */
    fun readCustomText(recyclerView: RecyclerView): String {
        for (i in 0 until recyclerView.childCount) {
            val field = recyclerView.getChildAt(i).findViewById<EditText>(R.id.et_custom)
            if (field != null && field.visibility == View.VISIBLE) {
                return field.text.toString()
            }
        }
        return customText
    }
}
