/*
 * Carries nullable text fields for sharing content, such as a title, image and several links.
 */
package classify.entity

data class MileZaShareEntity(
    var title: String?,
    var desc: String?,
    var image: String?,
    var link: String?,
    var jump_link: String?,
    var content: String?,
    var url: String?,
    var direct: String?
)
