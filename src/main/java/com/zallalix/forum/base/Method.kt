package com.zallalix.forum.base

/**
 * @describe 视图绑定方式
 *
 */
enum class Method {
    /**
     * Two ways of binding a view: bind or inflate.
     */
    BIND, INFLATE
}
