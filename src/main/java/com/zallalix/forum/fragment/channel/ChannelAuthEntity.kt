/*
 * Serializable holder for a channel's auth, tag and level, with an optional float entrance and
 * share data. share starts as a default-constructed ForumPlateShareEntity, not null.
 */
package com.zallalix.forum.fragment.channel

import com.cyrofen.base.entity.forum.ForumPlateShareEntity
import com.cyrofen.skinlibrary.bean.config.FloatEntrance

import java.io.Serializable

data class ChannelAuthEntity(
    var auth: Int = 0,
    var tag: String,
    var level: Int = 0,
) : Serializable {
    var floatEntrance: FloatEntrance? = null
    var share: ForumPlateShareEntity? = null
    init {
        share = ForumPlateShareEntity()
    }
}
