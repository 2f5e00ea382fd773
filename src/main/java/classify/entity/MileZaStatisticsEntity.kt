/*
 * Describes one statistics block by its icon, color, text and separator, with an optional item
 * list.
 */
package classify.entity

data class MileZaStatisticsEntity(
    var icon: String?,
    var color: String?,
    var text: String?,
    var separator: String?,
    var items: List<MileZaStatisticsItemEntity>?
) {
}
