/*
 * Bundles a nullable common user with a nullable RewardEntity, and toString prints both nested
 * values.
 */
package com.zallalix.forum.entity

import com.cyrofen.base.entity.common.CommonUserEntity

data class VideoRewardEntity(
    val user: CommonUserEntity?,
    val reward: RewardEntity?
){
    override fun toString(): String {
        return "VideoRewardEntity(user=$user, reward=$reward)"
    }
}
