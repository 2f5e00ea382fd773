/*
 * Groups four nullable strings; all are required constructor arguments, with null permitted.
 */
package com.zallalix.forum.entity.home

data class ChatInfoEntity(
    var user_id: String?,
    var hx_id: String?,
    var username: String?,
    var avatar: String?,
)
