/*
 * Stores the combined filter string on the fragment, resets its paging and triggers a reload.
 */
package com.zallalix.forum.fragment

import com.cyrofen.base.entity.my.MakeFriendsData

/**
 * 筛选回调
 */
internal class TopJiaoYouFragmentFilterCallback(
    private val fragment: TopJiaoYouFragment
) : Function2<List<MakeFriendsData.OptionsEntity>, String, Unit> {

    override fun invoke(itemResults: List<MakeFriendsData.OptionsEntity>, allResults: String) {
        // 保存筛选结果
        fragment.filterResult = allResults
        
        // 重新加载数据
        fragment.page = 1
        // Page and cursor are both reset before loadData, so no paging state from the earlier
        // filter remains.
        fragment.cursor = "0"
        fragment.loadData()
    }
}
