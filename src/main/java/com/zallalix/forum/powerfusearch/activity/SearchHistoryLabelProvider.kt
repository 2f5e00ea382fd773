/*
 * Supplies a search history entry's keyword as its flow tag text, also writing it into the label
 * view.
 */
package com.zallalix.forum.powerfusearch.activity

import android.widget.TextView
import com.cyrofen.base.wedgit.FlowTagLayout
import com.miterix.dbhelper.model.SearchHistoryItemEntity

/**
 * 查询历史标签提供策略。
 */
class SearchHistoryLabelProvider : FlowTagLayout.LabelTextProvider<SearchHistoryItemEntity> {
    override fun getLabelText(label: TextView?, position: Int, data: SearchHistoryItemEntity?): CharSequence {
        label?.text = data?.keyword
        // Null data or a null or empty keyword yields an empty string.
        return if (data?.keyword.isNullOrEmpty()) {
            ""
        } else {
            data?.keyword.orEmpty()
        }
    }
}
