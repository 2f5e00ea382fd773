/*
 * Data holder for a category whose fields are all nullable and mutable, with no defaults.
 */
package classify.entity

data class ClassifyCategoryEntity(
    var id: Int?,
    var name: String?,
    var logo: String?,
    var allow_info_modify: Int?,
    var info_order: String?
)
