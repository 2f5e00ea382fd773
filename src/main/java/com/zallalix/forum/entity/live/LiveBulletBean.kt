/*
 * Wraps a nullable list of bullet entries; unlike its elements, it is not Serializable.
 */
package com.zallalix.forum.entity.live

data class LiveBulletBean(
    var list: List<LiveBulletEntity>?
) {
    override fun toString(): String =
        "LiveBulletBean(list=" + list + ')'
}
