package com.zallalix.forum.qfim.sync

import com.zallalix.forum.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity

interface GroupIdsApi {

    /**
     * Ids are sent as a repeated huanxin_group_ids[] array parameter.
     */
    @dm.f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(@dm.t_2("huanxin_group_ids[]") ids: Array<String>): retrofit2.Call<BaseEntity<GroupIdsEntity>>
}
