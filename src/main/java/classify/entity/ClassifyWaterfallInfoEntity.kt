/*
 * Holds one record of this classify data as a flat data class, where nested parts such as the
 * user, red package, share, mini program, category and group are typed objects of their own.
 */
package classify.entity

import com.cyrofen.base.entity.common.CommonUserEntity

/**
 * Every property is a nullable var with no default, so each constructor call must pass all
 * arguments, using null where a value is absent. The generated equals, hashCode and copy cover
 * every field, and copy is shallow, so nested entities stay shared. Time values use mixed types:
 * pass_at and top_expire are Long, while the other time fields are String.
 */
data class ClassifyWaterfallInfoEntity(
    var id: Int?,
    var info_id: Int?,
    var category_id: Int?,
    var user_id: Int?,
    var group_id: Int?,
    var apply_num: Int?,
    var pass_at: Long?,
    var theme_template: Int?,
    var views: String?,
    var title: String?,
    var search: String?,
    var is_pay: Int?,
    var top: String?,
    var top_expire: Long?,
    var done: Int?,
    var operate_time: String?,
    var on_sale: Int?,
    var unsale_at: String?,
    var status: Int?,
    var privacy_status: Int?,
    var expire_at: String?,
    var refresh_at: String?,
    var updated_at: String?,
    var created_at: String?,
    var user: CommonUserEntity?,
    var redpackage: RedPackageEntity?,
    var top_effective: Boolean?,
    var allow_share_reward: Boolean?,
    var have_package: Boolean?,
    var direct: String?,
    var link: String?,
    var varInList: VarInListEntity?,
    var company: List<Any>?,
    var share: MileZaShareEntity?,
    var wxMiniProgram: WxMiniProgramEntity?,
    var allow_top: Int?,
    var category: ClassifyCategoryEntity?,
    var group: ClassifyGroupEntity?,
    var group_auth: Boolean?,
    var member: Int?,
    var is_open_ad_sign: String?,
    var allow_done_img: String?,
    var send_view_phone: String?,
    var group_tag: String?,
    var is_member: Int?,
    var open_comment: Boolean?,
    var need_review: Boolean?
)
