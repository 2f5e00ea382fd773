package com.zallalix.forum.entity.live

import java.io.Serializable

/**
 * Every field is nullable, as the server may leave any of them out.
 */
data class goodDataBean(
    var cover: String? = null,
    var id: Int? = null,
    var price_format: String? = null,
    var title: String? = null,
    var url: String? = null
) : Serializable
