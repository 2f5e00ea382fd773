/*
 * Binds a search-history entry's keyword into a tag's TextView and returns the same keyword as the
 * tag's text.
 */
package com.zallalix.forum.powerfusearch.activity

import android.widget.TextView

import com.cyrofen.base.wedgit.FlowTagLayout
import com.miterix.dbhelper.model.SearchHistoryItemEntity

class HistoryTagBinder : FlowTagLayout.TagTextBinder<SearchHistoryItemEntity> {
    override fun bindText(tv: TextView?, position: Int, data: SearchHistoryItemEntity?): CharSequence {
        tv?.text = data?.keyword
        // A null or empty keyword returns "", so the non-null assertion is only reached when a
        // keyword exists.
        return if (data?.keyword.isNullOrEmpty()) "" else data?.keyword!!
    }
}
