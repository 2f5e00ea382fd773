/*
 * Holds one labelled value and its unit, used as an entry in MileZaStatisticsEntity items.
 */
package classify.entity

data class MileZaStatisticsItemEntity(
    var label: String?,
    var value: String?,
    var unit: String?
) {
}
