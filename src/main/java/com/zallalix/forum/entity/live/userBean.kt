package com.zallalix.forum.entity.live

import java.io.Serializable

/**
 * Every field is nullable, as the server may leave any of them out.
 */
data class userBean(
    var avatar: String? = null,
    var is_followed: Int? = null,
    var tags: TagsEntity? = null,
    var uid: Int? = null,
    var username: String? = null
) : Serializable {
    data class TagsEntity(
        var groups: List<GroupsEntity>? = null
    ) : Serializable {
        data class GroupsEntity(
            var text: String? = null
        ) : Serializable
    }
}
