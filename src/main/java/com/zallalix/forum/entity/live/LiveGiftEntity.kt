package com.zallalix.forum.entity.live

/**
 * 直播间送礼物数据类
 */
data class LiveGiftEntity(
    var cover: String?,//礼物图标
    var num: String?,//礼物数量
    var send_user: userBean?,//送礼人信息
    var id: Int?,
    var send_hint: String?,//提示语
    var room_id: String?,//房间id
    var rank: RankEntity? = null//送礼后的礼物榜
) : java.io.Serializable {
    /** The room's gift board after this gift: its users, top first. */
    data class RankEntity(var gift: GiftRankEntity? = null) : java.io.Serializable
    data class GiftRankEntity(var users: List<userBean>? = null) : java.io.Serializable
}
