/*
 * Holds one notice item as mutable, nullable fields, with data-class equality and copy support.
 */
package classify.entity

data class ClassifyNoticeItemEntity(
    var id: Int?,
    var value: String?,
    var content: String?,
    var link: String?,
    var sort: Int?,
    var position: Int?,
    var status: Int?,
    var created_at: Long?,
    var updated_at: Long?
){

}
