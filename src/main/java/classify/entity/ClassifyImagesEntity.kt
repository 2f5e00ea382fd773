/*
 * Pairs a name with a nullable, mutable list of AttachesEntity values.
 */
package classify.entity

import com.cyrofen.base.entity.AttachesEntity

data class ClassifyImagesEntity(
    var name: String?,
    var vals: MutableList<AttachesEntity>?
)
