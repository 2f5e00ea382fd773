/*
 * Groups four nullable lists that share the BaseJiaoyouEntity item type.
 */
package com.zallalix.forum.entity.home

data class JiaoyouIinfoEntity(

    var base: List<BaseJiaoyouEntity>?,

    var assets: List<BaseJiaoyouEntity>?,

    var income: List<BaseJiaoyouEntity>?,

    var note: List<BaseJiaoyouEntity>?


)
