/*
 * Shows one profile card on a dating home page as a single row of a vlayout-based module list. It
 * binds the profile's extended data and the header's VIP flag to one inflated item: a membership
 * badge, personal-info and tag sections that may be locked, a gift count, and taps that lead to
 * gift, ranking, membership-purchase, login and report screens. The VIP flag is read once at
 * construction. Everything else is read from extEntity on each bind. Nested RecyclerViews get
 * their layout managers once in the holder and new child adapters on every bind.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.R
import com.zallalix.forum.activity.DatingGiftActivity
import com.zallalix.forum.activity.DatingGiftPopularityActivity
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity
import com.zallalix.forum.entity.home.ExtItemEntity
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.wedgit.AutoLineFeedLayoutManager
import com.zallalix.forum.wedgit.dialog.ReportShieldDialog
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.qfui.rlayout.RLinearLayout
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ClickUtils

import user.UserManager

/**
 * Module adapter whose whole content is one view holder, so all the card's views are set in one
 * bind call.
 */
class DatingHomeInfoAdapter(
    mContext: Context,
    extEntity: ExtItemEntity,
    headEntity: DatingHomeHeaderEntity,
    pool: RecyclerView.RecycledViewPool
) : QfModuleAdapter<ExtItemEntity, DatingHomeInfoAdapter.NormalHolder>() {

    private var extEntity: ExtItemEntity = extEntity
    var headEntity: DatingHomeHeaderEntity = headEntity
    private var context: Context = mContext
    private var recycledViewPool: RecyclerView.RecycledViewPool = pool
    /**
     * Set in init from headEntity.is_vip, where only the value 1 counts as VIP. It picks the
     * yellow or grey crown and the badge text on each bind.
     */
    private var isVip: Boolean = false
    private var username: String = ""

    init {
        isVip = headEntity.is_vip == 1
        username = this.headEntity.username ?: ""
    }

    /**
     * Hands back the same entity given to the constructor.
     */
    override fun getModuleData(): ExtItemEntity {
        return extEntity
    }

    /**
     * Always exactly one row, the whole info card.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_datinghome_info, parent, false)
        return NormalHolder(view)
    }

    /**
     * A plain LinearLayoutHelper places the single row as an ordinary full-width item in the
     * virtual layout.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onQfBindViewHolder(holder: NormalHolder, position: Int, offsetTotal: Int) {
        try {
            // Both ids are turned into strings before comparing. When chat_info or user_id is
            // null, the right side becomes the text "null". This flag decides the gift target,
            // whether the details show for viewers who have not unlocked them, and whether the
            // report button shows.
            val isSelf = UserManager.getInstance().getUid().toString() == extEntity.chat_info?.user_id.toString()

            if (isVip) {
                holder.vipImage.setImageResource(R.mipmap.ic_crown_yellow)
                // The speed-up value is joined directly to the vip_speed string. If achievement is
                // null, the template writes the text "null".
                holder.vipText.text =
                    "${extEntity.achievement?.vip_speed_up}${context.getString(R.string.vip_speed)}"
            } else {
                holder.vipImage.setImageResource(R.mipmap.ic_crown_grey)
                holder.vipText.text = context.getString(R.string.not_vip)
            }

            // 会员或者付费解锁
            if (extEntity.login_vip == 1 ||
                extEntity.chat_unlock == 1
            ) {
                // In the unlocked branch the details section is always made visible. The tags
                // section is then chosen by the check below.
                holder.datingInfoLayout.visibility = View.VISIBLE
                if (extEntity.tags.isNullOrEmpty() && extEntity.tags?.size != 0) {
                    holder.tagsInfoLayout.visibility = View.GONE
                } else {
                    // A new TagsAdapter is made on every bind and replaces any adapter the
                    // recycled list held before.
                    val tagsAdapter = TagsAdapter(context)
                    holder.tagsList.setAdapter(tagsAdapter)
                    tagsAdapter.setData(extEntity.tags?.toList())
                    holder.tagsInfoLayout.visibility = View.VISIBLE
                }

                // vip_alert only decides whether the ic_xu_novip hint image appears. Its text is
                // never shown.
                if (StringUtils.isEmpty(extEntity.vip_alert)) {
                    holder.hintNoVipImage.visibility = View.GONE
                } else {
                    holder.hintNoVipImage.visibility = View.VISIBLE
                    holder.hintNoVipImage.setImageResource(R.mipmap.ic_xu_novip)
                }
            } else {
                // Locked branch: only the profile's owner still sees their own details and tags,
                // and other viewers get both sections hidden. The hint image is shown in this
                // branch either way, with different art from the unlocked case.
                if (isSelf) {
                    holder.datingInfoLayout.visibility = View.VISIBLE
                    if (extEntity.tags.isNullOrEmpty() && extEntity.tags?.size != 0) {
                        holder.tagsInfoLayout.visibility = View.GONE
                    } else {
                        val tagsAdapter = TagsAdapter(context)
                        holder.tagsList.setAdapter(tagsAdapter)
                        tagsAdapter.setData(extEntity.tags?.toList())
                        holder.tagsInfoLayout.visibility = View.VISIBLE
                    }
                } else {
                    holder.datingInfoLayout.visibility = View.GONE
                    holder.tagsInfoLayout.visibility = View.GONE
                }
                holder.hintNoVipImage.visibility = View.VISIBLE
                holder.hintNoVipImage.setImageResource(R.mipmap.ic_hint_novip)
            }

            // Each of the three lists gets its own DatingHomeBaseInfoAdapter over one part of
            // jiaoyou_info: base, assets and income.
            if (extEntity.jiaoyou_info != null) {
                val adapter =
                    DatingHomeBaseInfoAdapter(context, extEntity.jiaoyou_info?.base)
                holder.baseInfoList.setAdapter(adapter)

                val adapter1 =
                    DatingHomeBaseInfoAdapter(context, extEntity.jiaoyou_info?.assets)
                holder.assetsList.setAdapter(adapter1)

                val adapter2 =
                    DatingHomeBaseInfoAdapter(context, extEntity.jiaoyou_info?.income)
                holder.incomeList.setAdapter(adapter2)

                // 个人介绍
                if (extEntity.jiaoyou_info?.note != null && extEntity.jiaoyou_info?.note!!.size > 0) {
                    // Only the first note entry's text is used.
                    holder.bakText.text = extEntity.jiaoyou_info?.note?.get(0)?.text
                }
            } else {
                // This runs after the unlock checks above, so a missing jiaoyou_info hides the
                // details section even for members and for the owner.
                holder.datingInfoLayout.visibility = View.GONE
            }

            // The gift tap target is set up only when gift_num > 0. For example, gift_num 0 shows
            // ic_no_gift and adds no listener here. The owner goes to DatingGiftActivity, while
            // others open the popularity screen with the profile's user_id as "uid".
            if (extEntity.achievement != null && extEntity.achievement!!.gift_num > 0) {
                holder.giftsImage.setImageResource(R.mipmap.ic_gifts)
                holder.giftLayout.setOnClickListener {
                    // Every listener here checks ClickUtils.isFastClick first, so a quick repeated
                    // tap returns before a second screen can be started.
                    if (ClickUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    if (isSelf) {
                        context.startActivity(Intent(context, DatingGiftActivity::class.java))
                    } else {
                        val intent = Intent(context, DatingGiftPopularityActivity::class.java)
                        intent.putExtra("uid", extEntity.chat_info?.user_id)
                        context.startActivity(intent)
                    }
                }
            } else {
                holder.giftsImage.setImageResource(R.mipmap.ic_no_gift)
            }

            // The parts are joined with no spaces. For example, gift_num 3 gives the gift string,
            // then "3", then the individual string. A null achievement puts "null" in the middle.
            holder.giftNumText.text =
                "${context.getString(R.string.gift)}${extEntity.achievement?.gift_num}${context.getString(R.string.individual)}"

            // The ranking row opens the popularity screen for the profile's user whether or not
            // the viewer owns the profile.
            holder.rankLayout.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                val intent = Intent(context, DatingGiftPopularityActivity::class.java)
                intent.putExtra("uid", extEntity.chat_info?.user_id)
                context.startActivity(intent)
            }

            // The badge row always leads to the membership purchase screen, for VIP and non-VIP
            // viewers alike.
            holder.vipLayout.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                context.startActivity(Intent(context, PayMakeFriendsActivity::class.java))
            }

            // The hint image leads to the same purchase screen as the badge row.
            holder.hintNoVipImage.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                context.startActivity(Intent(context, PayMakeFriendsActivity::class.java))
            }


            // The report button is hidden on one's own profile and shown with its listener for
            // everyone else.
            if (isSelf) {
                holder.reportLayout.visibility = View.GONE
            } else {
                holder.reportLayout.visibility = View.VISIBLE
                holder.reportLayout.setOnClickListener {
                    if (ClickUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    // A viewer who is not logged in is sent to login and gets no dialog.
                    if (!UserManager.getInstance().isLogin()) {
                        NavigationUtils.openLogin()
                        return@setOnClickListener
                    }

                    // The dialog gets the profile's user_id as an Int, falling back to 0 when
                    // chat_info or user_id is null.
                    ReportShieldDialog(context, extEntity.chat_info?.user_id?.toInt() ?: 0).show()
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Looks up all child views once per inflated card. It is an inner class so it can reach the
     * adapter's context for the horizontal layout manager.
     */
    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var datingInfoLayout: RLinearLayout
        var tagsInfoLayout: RLinearLayout
        var hintNoVipImage: ImageView
        var rankLayout: LinearLayout
        var giftLayout: LinearLayout
        var vipLayout: LinearLayout
        var giftsImage: ImageView
        var giftNumText: TextView
        var vipImage: ImageView
        var vipText: TextView
        var baseInfoList: RecyclerView
        var assetsList: RecyclerView
        var incomeList: RecyclerView
        var noteList: RecyclerView
        var bakText: TextView
        var tagsList: RecyclerView
        var reportLayout: LinearLayout
        var userIdText: TextView

        init {
            datingInfoLayout = itemView.findViewById(R.id.ll_dating_info)
            hintNoVipImage = itemView.findViewById(R.id.iv_hint_novip_info)
            tagsInfoLayout = itemView.findViewById(R.id.ll_tags_info)
            rankLayout = itemView.findViewById(R.id.ll_rank_datinghome)
            giftLayout = itemView.findViewById(R.id.ll_gift_datinghome)
            vipLayout = itemView.findViewById(R.id.ll_vip_datinghome)
            giftsImage = itemView.findViewById(R.id.iv_gifts_datinghome)
            giftNumText = itemView.findViewById(R.id.tv_gift_num_datinghome)
            vipImage = itemView.findViewById(R.id.iv_vip_datinghome)
            vipText = itemView.findViewById(R.id.tv_vip_datinghome)
            baseInfoList = itemView.findViewById(R.id.rv_base_dating_info)
            assetsList = itemView.findViewById(R.id.rv_assets_dating_info)
            incomeList = itemView.findViewById(R.id.rv_income_dating_info)
            noteList = itemView.findViewById(R.id.rv_note_dating_info)
            tagsList = itemView.findViewById(R.id.rv_tags_dating_info)
            bakText = itemView.findViewById(R.id.tv_bak_dating_info)
            reportLayout = itemView.findViewById(R.id.ll_report_info)
            userIdText = itemView.findViewById(R.id.tv_userid_info)

            // The base, assets, income and tag lists share AutoLineFeedLayoutManager. Only
            // noteList uses a single left-to-right horizontal row.
            baseInfoList.layoutManager = AutoLineFeedLayoutManager()
            assetsList.layoutManager = AutoLineFeedLayoutManager()
            incomeList.layoutManager = AutoLineFeedLayoutManager()
            noteList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            tagsList.layoutManager = AutoLineFeedLayoutManager()
        }
    }

}
