/*
 * Wraps a nullable list of ModuleItemEntity items in a single layout field.
 */
package classify.entity

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity

data class MileZaChannelEntity(
    var layout: List<ModuleItemEntity>?
)
