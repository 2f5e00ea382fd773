/*
 * Wraps a single nullable list of notice items; equality compares that list.
 */
package classify.entity

data class MileZaNoticeEntity(var item: List<ClassifyNoticeItemEntity>?)
