/*
 * Pairs two nullable ModuleItemEntity lists with a nullable ExtItemEntity; the generated equality
 * compares the lists element by element.
 */
package com.zallalix.forum.entity.home

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity

data class DataEntity(
    var top : List<ModuleItemEntity>?,
    var head : List<ModuleItemEntity>?,
    var ext : ExtItemEntity?
)
