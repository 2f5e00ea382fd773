/*
 * Declares a Kotlin data class for a record with room id and URL, play stream, status, counts,
 * nested GiftEntity and ShareEntity data and a userBean. Every property defaults to null, so the
 * JVM also gets a no-argument constructor. Equality, hashCode and copy come from the primary
 * constructor properties.
 */
package com.zallalix.forum.entity.live

import java.io.Serializable

/**
 * Every field is nullable, as the server may leave any of them out.
 */
data class dataBean(
    var allow_reply: Int? = null,
    var cover: String? = null,
    var gift: GiftEntity? = null,
    var hot: String? = null,
    var id: Int? = null,
    var introduce: String? = null,
    var like_num: String? = null,
    var notice_attach: String? = null,
    var notice_type: Int? = null,
    var play_expire: Int? = null,
    var play_stream: String? = null,
    var online_num: String? = null,
    var product_num: String? = null,
    var room_id: String? = null,
    var room_url: String? = null,
    var share: ShareEntity? = null,
    var start_time: String? = null,
    var status: Int? = null,
    var title: String? = null,
    var user: userBean? = null,
    var view_num: String? = null
) : Serializable {
    /**
     * users holds userBean items; copy() on the outer class shares this GiftEntity instead of
     * duplicating it.
     */
    data class GiftEntity(
        var users: List<com.zallalix.forum.entity.live.userBean>? = null
    ) : Serializable

    /**
     * Five optional share strings; two instances are equal when every field matches.
     */
    data class ShareEntity(
        var content: String? = null,
        var direct: String? = null,
        var image: String? = null,
        var title: String? = null,
        var url: String? = null
    ) : Serializable
}
