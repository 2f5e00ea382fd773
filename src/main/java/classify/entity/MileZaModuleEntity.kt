/*
 * Groups three lists of module items with nested share, concentrate and extension entities and an
 * integer cursor, all nullable.
 */
package classify.entity

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity

data class MileZaModuleEntity(
    var top: List<ModuleItemEntity>?,
    var head: List<ModuleItemEntity>?,
    var share: MileZaShareEntity?,
    var concentrate: MileZaConcentrateEntity?,
    var feed: List<ModuleItemEntity>?,
    var ext: MileZaExtEntity?,
    var cursor: Int?
)
