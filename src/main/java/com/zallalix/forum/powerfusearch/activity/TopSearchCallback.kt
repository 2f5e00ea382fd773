/*
 * Handles the hot search API response: items go to the adapter and the entity to the view model;
 * empty data, another return code or a failed request sets the failure flag and shows a tip
 * instead.
 */
package com.zallalix.forum.powerfusearch.activity

import com.zallalix.forum.powerfusearch.adapter.TopSearchAdapter
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.InfoFlowTopSearchEntity
import callback.ApiCallback
import retrofit2.Call

/**
 * 顶部搜索接口回调。
 */
class TopSearchCallback(
    private val adapter: TopSearchAdapter,
    private val activity: PowerfulSearchActivity,
) : ApiCallback<BaseEntity<InfoFlowTopSearchEntity>>() {

    override fun onSuc(response: BaseEntity<InfoFlowTopSearchEntity>) {
        val topSearchItems = response?.data?.items
        // A success response with null data or an empty item list is treated as a failure.
        if (topSearchItems.isNullOrEmpty()) {
            activity.viewModel.topSearchFailed.value = true
            activity.binding.tvTopSearchTip.text = "热搜数据获取失败"
        } else {
            adapter.setData(topSearchItems)
            activity.viewModel.topSearchEntity.value = response.data
        }
    }

    override fun onOtherRet(response: BaseEntity<InfoFlowTopSearchEntity>, ret: Int) {
        activity.viewModel.topSearchFailed.value = true
        // Shows the server's text for this return code as the tip.
        activity.binding.tvTopSearchTip.text = response?.text
    }

    override fun onAfter() {}

    override fun onFail(call: Call<BaseEntity<InfoFlowTopSearchEntity>>?, t: Throwable?, httpCode: Int) {
        activity.viewModel.topSearchFailed.value = true
        activity.binding.tvTopSearchTip.text = "热搜数据获取失败"
    }
}
