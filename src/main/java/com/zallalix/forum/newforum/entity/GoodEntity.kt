/*
 * Mutable record for one product, with a default for every field so it can be created empty and
 * filled in, plus a selection flag.
 */
package com.zallalix.forum.newforum.entity

class GoodEntity {
    //商品主图
    var cover: String = ""

    //商品跳转链接
    var link: String = ""

    //商品价格
    var price: String = ""

    //商品已售
    var sell_num: Int = 0

    var stock: Int = 0

    //商品标题
    var title: String = ""

    var id: Int = 0

    var is_expired: Boolean = false

    var is_pin: Int = 0

    var is_start: Boolean = false

    var pin_num: Int = 0

    var isSelect: Boolean = false

    var start_at: Int = 0
}
