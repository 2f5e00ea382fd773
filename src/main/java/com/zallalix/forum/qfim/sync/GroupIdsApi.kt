/*
 * Retrofit service with one GET request; each array element becomes a separate huanxin_group_ids[]
 * query parameter.
 */
package com.zallalix.forum.qfim.sync

import com.zallalix.forum.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity

interface GroupIdsApi {

    @retrofit2.http.GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@retrofit2.http.Query("huanxin_group_ids[]") ids: Array<String>): retrofit2.Call<BaseEntity<GroupIdsEntity>>
}
