/*
 * Holds is_show as a String, not a Boolean, alongside a url; both are nullable.
 */
package classify.entity

data class MileZaConcentrateEntity(
    var is_show: String?,
    var url: String?
)
