/*
 * Holds two Float amounts with their names, plus a nullable Boolean openid.
 */
package classify.entity

data class MileZaAccountEntity(
    var virtual_coin: Float?,
    var virtual_name: String?,
    var gold_coin: Float?,
    var gold_name: String?,
    var openid: Boolean?
)
