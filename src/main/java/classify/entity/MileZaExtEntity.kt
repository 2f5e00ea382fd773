/*
 * Holds thirteen nullable, mutable values of mixed types, including nested account and list-style
 * entities, with no defaults or validation.
 */
package classify.entity

data class MileZaExtEntity(
    var new_refresh_num: Int?,
    var lastStatus: Int?,
    var home_title: String?,
    var wait_pay_count: Int?,
    var open_kefu: Int?,
    var rest_gold: Int?,
    var open_stores: Int?,
    var account: MileZaAccountEntity?,
    var fenlei_open_chat: String?,
    var list_style: MileZaListstyleEntity?,
    var login_view_phone: String?,
    var is_show_contact: String?,
    var is_forbid: Boolean?
)
