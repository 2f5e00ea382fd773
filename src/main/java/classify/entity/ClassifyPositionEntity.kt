/*
 * Holds one position record as nullable text fields plus an integer type.
 */
package classify.entity

data class ClassifyPositionEntity(
    var name: String?,
    var vals: String?,
    var price: String?,
    var unit: String?,
    var paytype: String?,
    var type: Int?
)
