/*
 * Shows a coupon history list as cards from a shared coupon layout, followed by one footer row
 * that shows loading, load-more, no-more or retry. The owner sets the first page with setData,
 * appends later pages with addData and moves the footer between states with setFooterState.
 * Tapping load-more or retry in the footer calls againGetData, which the owner uses to fetch more
 * data. Tapping a card either receives the coupon or opens its detail screen, and tapping the
 * store row opens the store link through UrlRouter. No footer appears while the list is empty.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.zallalix.forum.activity.coupon.CouponDetailActivity
import com.zallalix.forum.util.CouponUtil
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtils

import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * couponType picks the stamp icon in onBindViewHolder: 2, 3 and 4 select used, deleted and
 * expired. Any other value sets no icon, so the holder keeps the layout default or the icon from
 * its last binding.
 */
class CouponHistoryAdapter(var context: Context, var couponType: Int, var againGetData: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is null until setData runs, and addData appends nothing while it is null.
     */
    var couponList: MutableList<CouponBean>? = null
    /**
     * This is the view type for coupon cards, and footerViewType marks the trailing row.
     */
    private var itemViewType: Int = 0
    private val footerViewType = 1
    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104

    /**
     * The insert position is the old size. With 10 items and a page of 5, rows 10 to 14 are
     * reported as inserted and the footer moves from position 10 to 15.
     */
    fun addData(data: MutableList<CouponBean>) {
        val pos = couponList?.size ?: 0
        couponList?.addAll(data)
        notifyItemRangeInserted(pos, data.size)
    }

    /**
     * The count includes the footer. With 0 items there are 0 rows and no footer at all, and with
     * 8 items there are 9 rows, the last being the footer.
     */
    override fun getItemCount(): Int {
        val cnt = couponList?.size ?: 0
        if (cnt == 0) {
            return 0
        } else {
            return cnt + 1
        }
    }

    /**
     * The last position is always the footer. With 8 items, position 8 gets footerViewType and
     * positions 0 to 7 get the card type.
     */
    override fun getItemViewType(position: Int): Int {
        if ((position + 1) == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    /**
     * Card rows read couponList at the same adapter position. The footer position is never looked
     * up in the list because it goes to bindFooter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            var couponBean = couponList?.get(position)
            when (couponType) {
                2 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_used)
                }
                3 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_deleted)
                }
                4 -> {
                    holder.statusIcon.setImageResource(R.mipmap.icon_expired)
                }
            }
            // couponIcon loads only when a URL is present, so a recycled holder keeps its previous
            // image when the new coupon has none. The store icon below loads even with an empty
            // string.
            if (!TextUtils.isEmpty(couponBean?.icon)) {
                ImageLoader
                        .loadUrlWith(holder.couponIcon, couponBean?.icon ?: "", ImageOptions.circleCropBuilder().build())
            }
            ImageLoader
                    .loadUrlWith(holder.storeIcon, couponBean?.store_icon ?: "", ImageOptions.circleCropBuilder().build())
            holder.storeName.text = couponBean?.store_name
            holder.title.text = couponBean?.name
            holder.rulesText.text = couponBean?.remark
            // A non-empty cash value replaces the type label. Otherwise type codes 1 to 4 each
            // pick a fixed label, and any other code leaves the text from the previous binding.
            if (TextUtils.isEmpty(couponBean?.cash)) {
                when (couponBean?.type) {
                    1 -> {
                        holder.typeText.text = "实物核销券"
                    }
                    2 -> {
                        holder.typeText.text = "现金核销券"
                    }
                    3 -> {
                        holder.typeText.text = "福利券"
                    }
                    4 -> {
                        holder.typeText.text = "商城券"
                    }
                }
            } else {
              holder.typeText.text = couponBean?.cash
            }
            // Calling toString on a null expire_text produces the text null, while the other
            // fields assign a null directly.
            holder.expireTime.text = couponBean?.expire_text.toString()
            // A missing or empty desc shows a fixed placeholder text.
            if (TextUtils.isEmpty(couponBean?.desc)) {
                holder.descText.text = "暂无"
            } else {
                holder.descText.text = couponBean?.desc
            }

            // The listeners are set again on every bind so that they capture the coupon for this
            // position, not one from an earlier use of the recycled holder.
            holder.storeLayout.setOnClickListener { onStoreDirectClick(couponBean) }
            holder.itemView.setOnClickListener { onCouponClick(couponBean) }
        } else {
            bindFooter(holder as FooterHolder)
        }
    }

    /**
     * Each state shows exactly one of the four footer views. Only the load-more and retry states
     * attach click listeners, and both end in againGetData. An unknown state leaves the views as
     * they were.
     */
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
                viewHolder.loadMoreText.setOnClickListener { loadMore() }
            }
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.againText.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.VISIBLE
                viewHolder.againText.setOnClickListener { retry() }
            }
        }
    }

    /**
     * Any view type other than the footer type gets a coupon card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val itemView = ViewInflater.inflate(context, R.layout.item_coupon_common, parent, false, "from(mContext).inflate(R\u2026upon_common,parent,false)")
            ItemHold(itemView)
        } else if (viewType == footerViewType) {
            val footerView = ViewInflater.inflate(context, R.layout.item_footer, parent, false, "from(mContext).inflate(R\u2026tem_footer, parent,false)")
            FooterHolder(footerView)
        } else {
            val itemView = ViewInflater.inflate(context, R.layout.item_coupon_common, parent, false, "from(mContext).inflate(R\u2026upon_common,parent,false)")
            ItemHold(itemView)
        }
    }

    /**
     * Only the last row is redrawn, and it is the footer whenever the list is non-empty. With an
     * empty list itemCount is 0, so the position passed is -1.
     */
    fun setFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Taps that ClickUtils.isFastClick reports as too quick are ignored. A type 3 coupon is
     * received in place through CouponUtil with user_coupon_id converted to Int, or 0 when
     * missing. Every other type opens CouponDetailActivity with the id under the coupon_id extra.
     */
    private fun onCouponClick(couponBean: CouponBean?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (couponBean?.type == 3) {
            CouponUtil.receiveCoupon(context, couponBean?.user_coupon_id?.toInt() ?: 0)
        } else {
            var intent = Intent(context, CouponDetailActivity::class.java)
            intent.putExtra("coupon_id", couponBean?.user_coupon_id)
            context.startActivity(intent)
        }
    }

    private fun onStoreDirectClick(couponBean: CouponBean?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // A missing store_direct is passed as an empty string, again after the fast-click check.
        UrlRouter.openLinkWithLogin(context, couponBean?.store_direct ?: "", false)
    }

    /**
     * loadMore and retry call the same callback, and only the footer state decides which one is
     * shown.
     */
    private fun loadMore() {
        againGetData()
    }

    private fun retry() {
        againGetData()
    }

    /**
     * The caller's list object is stored itself, so later addData calls append into that same
     * list.
     */
    fun setData(list: MutableList<CouponBean>) {
        couponList = list
        notifyDataSetChanged()
    }

    /**
     * This holds the four state views that bindFooter switches between.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)

    }

    /**
     * The init block sets up each card holder once. It hides the check mark and the description,
     * shows the status stamp and wires the more toggle. The expanded state lives in the holder and
     * is not reset on bind, so it carries over when the holder shows a different coupon.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var borderLayout: LinearLayout = itemView.findViewById(R.id.ll_border_coupon_common)
        var checkIcon: ImageView = itemView.findViewById(R.id.iv_check_coupon_common)
        var couponIcon: ImageView = itemView.findViewById(R.id.iv_coupon_common)
        var storeLayout: LinearLayout = itemView.findViewById(R.id.ll_store_coupon)
        var storeIcon: ImageView = itemView.findViewById(R.id.icon_coupon_common)
        var storeName: TextView = itemView.findViewById(R.id.tv_name_coupon_common)
        var title: TextView = itemView.findViewById(R.id.tv_title_coupon_common)
        var expireTime: TextView = itemView.findViewById(R.id.tv_time_coupon_common)
        var moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more_coupon_common)
        var typeText: TextView = itemView.findViewById(R.id.tv_type_coupon_common)
        var rulesText: TextView = itemView.findViewById(R.id.tv_rules_coupon_common)
        var useText: TextView = itemView.findViewById(R.id.tv_use_coupon_common)
        var descLayout: LinearLayout = itemView.findViewById(R.id.ll_des_coupon_common)
        var descText: TextView = itemView.findViewById(R.id.tv_des_coupon_common)
        var moreIcon: ImageView = itemView.findViewById(R.id.iv_more_coupon_common)
        var statusLayout: RelativeLayout = itemView.findViewById(R.id.rl_status_coupon_common)
        var statusIcon: ImageView = itemView.findViewById(R.id.iv_status_coupon_common)

        init {
            checkIcon.visibility = View.GONE
            descLayout.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            moreLayout.setOnClickListener { toggleDesc(it) }
        }

        /**
         * The visibility of descLayout is the only state here. borderLayout follows it, and the
         * arrow icon flips between up and down to match.
         */
        private fun toggleDesc(view: View) {
            if (descLayout.visibility == View.GONE) {
                descLayout.visibility = View.VISIBLE
                borderLayout.visibility = View.VISIBLE
                moreIcon.setImageResource(R.mipmap.icon_arraw_up_e5)
            } else {
                descLayout.visibility = View.GONE
                borderLayout.visibility = View.GONE
                moreIcon.setImageResource(R.mipmap.icon_arraw_down_e5)
            }
        }

    }
}
