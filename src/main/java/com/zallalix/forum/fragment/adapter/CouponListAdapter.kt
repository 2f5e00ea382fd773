/*
 * Backs a RecyclerView that lists coupons followed by one footer row, with an optional check mode
 * for picking coupons. The host hands over the list through setData and appends pages through
 * addData. getItemCount adds one for the footer, so the last position binds a FooterHolder and the
 * earlier positions bind an ItemHold from couponList. Selection is held both in each CouponBean's
 * isChecked flag and in selectedCoupons; the check tap, selectAll and clearSelection keep the two
 * in step and report counts through clickCheck. The footer's look follows footerState, and its
 * load-more and retry texts call againGetDatas.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.zallalix.forum.activity.coupon.CouponDesActivity
import com.zallalix.forum.activity.coupon.CouponDetailActivity
import com.zallalix.forum.util.CouponUtil
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtils
import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * clickCheck receives the number of selected coupons after each check-icon tap, and againGetDatas
 * is called when the footer's load-more or retry text is tapped.
 */
class CouponListAdapter(
    var context: Context,
    var clickCheck: (count: Int) -> Unit,
    var againGetDatas: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference as passed to setData; when null, only the footer row is
     * shown.
     */
    var couponList: MutableList<CouponBean>? = null // 优惠券列表

    private var checkMode = false // 是否为选择模式
    /**
     * Mirrors the items whose isChecked is true; getSelectedList returns this same list object,
     * not a copy.
     */
    var selectedCoupons = arrayListOf<CouponBean>() // 已选择的优惠券

    // 底部状态：1103 加载中，1104 加载更多，1105 没有更多，1106 重试
    private var footerState = 1104

    /**
     * onCreateViewHolder matches against this value, while getItemViewType returns footerViewType
     * only for the last position.
     */
    var itemViewType = 0 //普通布局
    val footerViewType = 1 //底部布局

    fun addData(data: List<CouponBean>?) {
        data?.let {
            // The inserted range starts at the old size, e.g. 10 existing items plus 5 new ones
            // notifies positions 10 through 14, placing them before the footer, which moves to 15.
            val len = couponList?.size ?: 0
            couponList?.addAll(data)
            notifyItemRangeInserted(len, data.size)
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        couponList?.let {
            count = couponList!!.size
        }
        // The extra one is the footer row, so an empty or null list still yields a count of 1.
        return count + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 coupons itemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // coupons.
        if (position + 1 == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    //更新底部
    fun updateFooter(viewHolder: FooterHolder) {
        // Each known state shows exactly one of the four footer views and hides the other three;
        // any other value leaves the visibilities unchanged.
        when (footerState) {
            1103 -> {//加载中
                viewHolder.loadingBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
            }
            1104 -> {//上拉加载更多
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
                // The listener is set again on every bind, and a tap asks the host for the next
                // page.
                viewHolder.loadMoreText.setOnClickListener {
                    againGetDatas.invoke()
                }
            }
            1105 -> {//没有更多
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.retryText.visibility = View.GONE
            }
            // Retry uses the same callback as load-more, so the host decides what to fetch again.
            1106 -> {//重试
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.VISIBLE
                viewHolder.retryText.setOnClickListener {
                    againGetDatas.invoke()
                }
            }
            else -> {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            val itemHold = holder
            // Holders are reused, so the check icon, fold state and texts are set on every bind
            // rather than kept from an earlier coupon.
            if (checkMode) {
                itemHold.checkIcon.visibility = View.VISIBLE
            } else {
                itemHold.checkIcon.visibility = View.GONE
            }
            // 默认折叠
            itemHold.moreLayout.visibility = View.GONE
            // 显示选中
            val itemData: CouponBean? = couponList?.get(position)
            if (itemData != null && itemData.isChecked) {
                itemHold.checkIcon.setImageResource(R.mipmap.select_vip_card)
            } else {
                itemHold.checkIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
            }
            if (!TextUtils.isEmpty(itemData?.icon)) {
                ImageLoader.loadUrlWith(
                    itemHold.couponIcon,
                    itemData?.icon ?: "",
                    ImageOptions.circleCropBuilder().build()
                )
            }
            // Both images use circular crop options, and a missing store icon is passed as an
            // empty string.
            ImageLoader.loadUrlWith(
                itemHold.storeIcon,
                itemData?.store_icon ?: "",
                ImageOptions.circleCropBuilder().build()
            )
            itemHold.storeName.text = itemData?.store_name
            itemHold.couponName.text = itemData?.name
            itemHold.expireTime.text = itemData?.expire_text.toString()
            // A non-empty cash text replaces the type label. Otherwise type 1 to 4 picks a fixed
            // label, and any other type, including a missing one read as 0, leaves typeText as it
            // was.
            if (TextUtils.isEmpty(itemData?.cash)) {
                //优惠券类型(1实物核销券，2现金核销券，3福利券，4商城券)
                when (itemData?.type ?: 0) {
                    1 -> itemHold.typeText.text = "实物核销券"
                    2 -> itemHold.typeText.text = "现金核销券"
                    3 -> itemHold.typeText.text = "福利券"
                    4 -> itemHold.typeText.text = "商城券"
                }
            } else {
                itemHold.typeText.text = itemData?.cash
            }
            itemHold.rulesText.text = itemData?.remark
            // An empty or null desc shows the placeholder text instead.
            if (TextUtils.isEmpty(itemData?.desc)) {
                itemHold.descText.text = "暂无"
            } else {
                itemHold.descText.text = itemData?.desc
            }

            // 店铺跳转
            itemHold.storeLayout.setOnClickListener {
                // Each tap handler returns early on a fast repeated click.
                if (ClickUtils.isFastClick()) return@setOnClickListener
                UrlRouter.openLinkWithLogin(context, itemData?.store_direct ?: "", false)
            }
            // 使用
            itemHold.useButton.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                // Type 3, listed above as the welfare coupon, is claimed in place through
                // CouponUtil with the id converted to Int, or 0 when missing; other types open
                // CouponDetailActivity with the id under coupon_id.
                if (itemData?.type == 3) {
                    CouponUtil.receiveCoupon(context, itemData?.user_coupon_id?.toInt() ?: 0)
                } else {
                    val intent = Intent(context, CouponDetailActivity::class.java)
                    intent.putExtra("coupon_id", itemData?.user_coupon_id)
                    context.startActivity(intent)
                }
            }
            // Tapping the card body opens CouponDesActivity with the same coupon_id extra.
            holder.itemView.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                val intent = Intent(context, CouponDesActivity::class.java)
                intent.putExtra("coupon_id", itemData?.user_coupon_id)
                context.startActivity(intent)
            }
        } else {
            // Any holder that is not an ItemHold is treated as the footer.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the coupon row layout.
        when (viewType) {
            //普通布局
            itemViewType -> {
                val view: View = ViewInflater.inflate(
                    context,
                    R.layout.item_coupon_common,
                    parent,
                    false,
                    "from(mContext).inflate(R\u2026on_common, parent, false)"
                )
                return ItemHold(view)
            }
            footerViewType -> {
                val view: View = ViewInflater.inflate(
                    context,
                    R.layout.item_footer,
                    parent,
                    false,
                    "from(mContext).inflate(R\u2026tem_footer, parent,false)"
                )
                return FooterHolder(view)
            }
            else -> {
                val view: View = ViewInflater.inflate(
                    context,
                    R.layout.item_coupon_common,
                    parent,
                    false,
                    "from(mContext).inflate(R\u2026on_common, parent, false)"
                )
                return ItemHold(view)
            }
        }
    }

    /**
     * Looks up the coupon row's views once and wires the check and expand handlers, which read
     * their item at tap time instead of bind time.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var borderLayout: LinearLayout
        var checkIcon: ImageView
        var couponIcon: ImageView
        var storeLayout: LinearLayout
        var storeIcon: ImageView
        var storeName: TextView
        var couponName: TextView
        var expireTime: TextView
        var moreLayout: LinearLayout
        var typeText: TextView
        var rulesText: TextView
        var useButton: TextView
        var descLayout: LinearLayout
        var descText: TextView
        var moreArrow: ImageView

        init {
            borderLayout = itemView.findViewById(R.id.ll_border_coupon_common)
            checkIcon = itemView.findViewById(R.id.iv_check_coupon_common)
            couponIcon = itemView.findViewById(R.id.iv_coupon_common)
            storeLayout = itemView.findViewById(R.id.ll_store_coupon)
            storeIcon = itemView.findViewById(R.id.icon_coupon_common)
            storeName = itemView.findViewById(R.id.tv_name_coupon_common)
            couponName = itemView.findViewById(R.id.tv_title_coupon_common)
            expireTime = itemView.findViewById(R.id.tv_time_coupon_common)
            moreLayout = itemView.findViewById(R.id.ll_more_coupon_common)
            typeText = itemView.findViewById(R.id.tv_type_coupon_common)
            rulesText = itemView.findViewById(R.id.tv_rules_coupon_common)
            useButton = itemView.findViewById(R.id.tv_use_coupon_common)
            descLayout = itemView.findViewById(R.id.ll_des_coupon_common)
            descText = itemView.findViewById(R.id.tv_des_coupon_common)
            moreArrow = itemView.findViewById(R.id.iv_more_coupon_common)
            // The check icon and the description start hidden; onBindViewHolder shows the icon
            // only in check mode.
            checkIcon.visibility = View.GONE
            descLayout.visibility = View.GONE
            //条目选择
            checkIcon.setOnClickListener {
                // layoutPosition is read when the tap happens, so the handler follows whichever
                // coupon is currently bound to this reused holder.
                val data: CouponBean? = couponList?.get(layoutPosition)
                // Toggles isChecked and keeps selectedCoupons in step without duplicates, e.g.
                // checking two rows and then unchecking one reports counts 1, 2, then 1 through
                // clickCheck.
                if (data != null && data.isChecked) {
                    checkIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
                    data.isChecked = false
                    if (selectedCoupons.contains(data)) {
                        selectedCoupons.remove(data)
                    }
                } else {
                    checkIcon.setImageResource(R.mipmap.select_vip_card)
                    data?.isChecked = true
                    if (!selectedCoupons.contains(data)) {
                        selectedCoupons.add(data!!)
                    }
                }
                // Rebinding the row redraws its icon from the updated isChecked flag.
                notifyItemChanged(layoutPosition)
                clickCheck.invoke(selectedCoupons.size)
            }
            //更多
            moreLayout.setOnClickListener {
                // Toggles on descLayout's current visibility, showing or hiding the border along
                // with it, and points the arrow up while open.
                if (descLayout.visibility == View.GONE) {
                    descLayout.visibility = View.VISIBLE
                    borderLayout.visibility = View.VISIBLE
                    moreArrow.setImageResource(R.mipmap.icon_arraw_up_e5)
                } else {
                    descLayout.visibility = View.GONE
                    borderLayout.visibility = View.GONE
                    moreArrow.setImageResource(R.mipmap.icon_arraw_down_e5)
                }
            }
        }
    }


    /**
     * Holds the four footer views that updateFooter switches between.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadingBar: ProgressBar
        var noMoreText: TextView
        var retryText: TextView
        var loadMoreText: TextView
        var footerLayout: LinearLayout

        init {
            loadingBar = itemView.findViewById(R.id.pro_footer)
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore)
            retryText = itemView.findViewById(R.id.tv_footer_again)
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore)
            footerLayout = itemView.findViewById(R.id.ll_footer)
        }
    }

    // 清空处理
    fun clearSelection() {
        // Removes every selected coupon from couponList itself, then clears isChecked on the rest
        // and empties the selection, e.g. 5 coupons with 2 selected leave 3 unchecked rows.
        couponList?.removeAll(selectedCoupons)
        couponList?.let {
            for (index in 0 until couponList!!.size) {
                couponList?.get(index)?.isChecked = false
            }
        }
        selectedCoupons.clear()
        notifyDataSetChanged()
    }

    //选择列表
    fun getSelectedList(): MutableList<CouponBean> {
        return selectedCoupons
    }

    //更新列表
    fun setData(list: MutableList<CouponBean>?) {
        // Replaces the list reference without touching selectedCoupons.
        couponList = list
        notifyDataSetChanged()
    }

    // 获取选择项id
    fun getSelectedIds(): String {
        // Joins user_coupon_id values with commas in selection order, e.g. ids 12, 7 and 30 give
        // "12,7,30"; with no selection the result is an empty string.
        var ids = ""
        for (index in selectedCoupons.indices) {
            ids = if (index == 0) {
                "" + selectedCoupons[index].user_coupon_id
            } else {
                "$ids,${selectedCoupons[index].user_coupon_id}"
            }
        }
        return ids
    }

    // 选择处理
    fun selectAll(isAllChecked: Boolean) {
        // Sets every flag to the requested value, then rebuilds selectedCoupons from scratch, so
        // it ends up holding either every coupon or none.
        couponList?.let {
            for (index in 0 until couponList!!.size) {
                val itemData = couponList?.get(index)
                if (isAllChecked) {
                    itemData?.isChecked = true
                } else {
                    itemData?.isChecked = false
                }
            }
        }
        selectedCoupons.clear()
        if (isAllChecked) {
            couponList?.let {
                selectedCoupons.addAll(couponList!!)
            }
        }
        notifyDataSetChanged()
    }

    fun setCheckMode(isCheck: Boolean) {
        // A full refresh lets every visible row show or hide its check icon.
        checkMode = isCheck
        notifyDataSetChanged()
    }

    /**
     * Expects one of the four footer codes listed above; the footer is always the last position,
     * so only that row is rebound.
     */
    fun setFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }
}
