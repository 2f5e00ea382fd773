package com.zallalix.forum.entity.my

/**
 * @ Description: 隐私权限 数据bean
 */
data class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
