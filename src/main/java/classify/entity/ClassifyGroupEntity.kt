/*
 * Holds a group's id, name and color, all nullable; equality compares all three.
 */
package classify.entity

data class ClassifyGroupEntity(
    var id: String?,
    var name: String?,
    var color: String?
)
