/*
 * A RecyclerView adapter that lists LogEntity gift records and adds one footer row after them. The
 * footer shows the load-more state. Data comes in through setNewData and then grows through
 * addData, and both paths write to the same list. The mode chosen at construction decides whether
 * each row shows the give button or the send button; either one opens DatingHomeActivity for that
 * record's user_id. setFooterState stores a numeric state and rebinds only the last row, and
 * updateFooterState turns that state into footer visibility. In two of the four states, a tap on
 * the footer calls the againGetData callback.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.TextAppendUtil
import com.zallalix.forum.activity.DatingHomeActivity
import com.zallalix.forum.entity.LogEntity
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import imageloader.ImageLoader
import imageloader.ImageOptions
import user.UserManager

class DatingGiftAdapter(
    type: Int,
    fgm: FragmentManager,
    context: Context,
    againGetData: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setNewData is called. addData calls addAll on this reference, so the list the
     * caller passed to setNewData is changed in place.
     */
    private var mDataList: MutableList<LogEntity>? = null
    private var giftDialog: GiftDialog? = null

    /**
     * The two view type ids. getItemViewType gives footerType only to the last position and
     * itemType to every other position.
     */
    private var itemType = 0
    private val footerType = 1

    // 状态
    private var footerState = 1104

    /**
     * A value of 1 shows sendView on each row; any other value shows giveView.
     */
    private var mode: Int = type
    private var fgm: FragmentManager = fgm
    private var mContext: Context = context
    private var againCallback: () -> Unit
    /**
     * 15dp converted to pixels once, from the constructor context. ItemHold uses it for the
     * rounded button backgrounds.
     */
    private var cornerRadius = DensityUtils.dp2px(mContext, 15f)

    init {
        this.againCallback = againGetData
    }

    /**
     * Replaces the list reference and redraws every row. Passing null or an empty list makes
     * getItemCount return 0, so the footer disappears as well.
     */
    fun setNewData(list: MutableList<LogEntity>?) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    /**
     * When mDataList is null, nothing is added and the whole list is refreshed.
     * setNewData must give a list first.
     */
    fun addData(list: List<LogEntity>?) {
        // A null argument does nothing. For example, with 10 records the footer is at index 10;
        // adding 5 calls notifyItemRangeInserted(10, 5), and the footer moves to index 15.
        list?.let {
            val oldsize = mDataList?.size ?: 0
            mDataList?.addAll(it)
            // An empty list had no footer row, so a full refresh is used to make the new rows and
            // the footer appear together.
            if (oldsize == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(oldsize, list.size)
            }
        }
    }

    fun setFooterState(type: Int) {
        footerState = type
        // The footer is always at itemCount - 1, so only that row is rebound and reads the new
        // footerState.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {//itemCount+1 ---->增加footer
        // For example, 3 records give 4 rows: positions 0 to 2 are records and position 3 is the
        // footer.
        var footerCount: Int = mDataList?.size ?: 0
        if (footerCount == 0) {//沒有数据的时候不显示footer
            return footerCount
        }
        //item+footer
        return ++footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer. Any position before it is a record.
        if (position + 1 == itemCount) {
            return footerType
        }
        return itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types fall back to the record layout.
        return when (viewType) {
            itemType -> ItemHold(
                LayoutInflater.from(mContext).inflate(
                    R.layout.item_datinggift,
                    parent,
                    false
                )
            )

            footerType -> FooterHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.item_footer,
                    parent, false
                )
            )
            else -> ItemHold(
                LayoutInflater.from(mContext).inflate(
                    R.layout.item_datinggift,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            // The footer is last, so any position that reaches this branch is below
            // mDataList.size.
            val bean: LogEntity? = mDataList?.get(position)
            // Each bind sets the listener again. The click therefore uses the bean for the
            // holder's current position, not a record bound earlier.
            if (mode == 1) {
                holder.giveView.visibility = View.GONE
                holder.sendView.visibility = View.VISIBLE
                holder.sendView.setOnClickListener {
                    // isFastClick makes quick repeated taps return early, so the activity is not
                    // started twice.
                    if (ClickUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    var intent = Intent(mContext, DatingHomeActivity::class.java)
                    intent.putExtra("user_id", bean?.user_id)
                    intent.putExtra("isShowGift", true)
                    mContext.startActivity(intent)
                }
            } else {
                holder.giveView.visibility = View.VISIBLE
                holder.sendView.visibility = View.GONE
                holder.giveView.setOnClickListener {
                    if (ClickUtils.isFastClick()) {
                        return@setOnClickListener
                    }
                    var intent = Intent(mContext, DatingHomeActivity::class.java)
                    intent.putExtra("user_id", bean?.user_id)
                    intent.putExtra("isShowGift", true)
                    mContext.startActivity(intent)
                }
            }
            // A null avatar becomes an empty string, and the image is cropped to a circle.
            ImageLoader.loadUrlWith(
                holder.avatarView, bean?.avatar ?: "",
                ImageOptions.placeholder(R.mipmap.icon_default_avatar)
                    .placeholderDrawable(null)
                    .circleCrop()
                    .build()
            )
            holder.giftInfoView.text = Html.fromHtml(bean?.gift_info)
            // Builds a prefix from the charm label, hot_num, a '丨' separator and the gold label,
            // then passes it to TextAppendUtil with cost and with charmView as the target.
            TextAppendUtil.appendTextAndSet(
                StringBuilder().append(mContext.getString(R.string.charm_value))
                    .append(bean?.hot_num)
                    .append('丨').append(mContext.getString(R.string.gold)), bean?.cost,
                holder.charmView
            )
            // A tap on the row body sends bean.direct to UrlRouter with the login flag set to
            // true; a null direct becomes an empty string.
            holder.itemView.setOnClickListener {
                UrlRouter.openLinkWithLogin(mContext, bean?.direct ?: "", true)
            }
        } else {
            // Any holder that is not ItemHold is treated as the footer. Only the two holder types
            // are created, so this cast matches.
            updateFooterState(holder as FooterHolder)
        }
    }

    // 已登录时弹出送礼对话框，否则去登录
    fun showGiftDialog(bean: LogEntity?) {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                // A new dialog is made on each call, because the reference is cleared straight
                // after showing.
                giftDialog = GiftDialog()
            }
            val entity = GiftSourceEntity()
            entity.type = 7
            // A missing user_id gives 0 for both toUid and targetId.
            entity.toUid = bean?.user_id?.toInt() ?: 0
            entity.targetId = bean?.user_id?.toInt() ?: 0
            giftDialog?.showGift(fgm, entity)
            giftDialog = null
        } else {
            NavigationUtils.openLogin()
        }
    }

    /**
     * Caches the row views. It is an inner class so it can read cornerRadius, which gives the give
     * and send buttons the same rounded grey background once, when the holder is created.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var avatarView: ImageView
        var giftInfoView: TextView
        var charmView: TextView
        var giveView: TextView
        var sendView: TextView

        init {
            avatarView = itemView.findViewById(R.id.iv_avatar_datinggift)
            giftInfoView = itemView.findViewById(R.id.tv_des_datinggift)
            charmView = itemView.findViewById(R.id.tv_cost_datinggift)
            giveView = itemView.findViewById(R.id.tv_give_datinggift)
            sendView = itemView.findViewById(R.id.tv_send_datinggift)
            LayoutUtils.setRoundBackground(giveView, Color.parseColor("#F2F2F2"), cornerRadius)
            LayoutUtils.setRoundBackground(sendView, Color.parseColor("#F2F2F2"), cornerRadius)
        }
    }

    /**
     * Caches the views the footer states switch between.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar
        var loadMoreView: TextView
        var noMoreView: TextView
        var againView: TextView
        var footerLayout: LinearLayout

        init {
            progressBar = itemView.findViewById(R.id.pro_footer)
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore)
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore)
            againView = itemView.findViewById(R.id.tv_footer_again)
            footerLayout = itemView.findViewById(R.id.ll_footer)
        }
    }


    //更新Footer状态
    fun updateFooterState(footer: FooterHolder) {
        // Every state sets all four views, because a recycled footer may still show an earlier
        // state. A value outside 1103 to 1106 leaves the views as they were. Only states 1104 and
        // 1106 attach a listener that calls againCallback; the other states keep any listener set
        // earlier.
        when (footerState) {
            1105 -> { // 没有更多
                footer.progressBar.visibility = View.GONE
                footer.loadMoreView.visibility = View.GONE
                footer.noMoreView.visibility = View.VISIBLE
                footer.againView.visibility = View.GONE
            }
            1103 -> { // 加载中
                footer.progressBar.visibility = View.VISIBLE
                footer.loadMoreView.visibility = View.GONE
                footer.noMoreView.visibility = View.GONE
                footer.againView.visibility = View.GONE
            }
            1104 -> { // 点击加载更多
                footer.progressBar.visibility = View.GONE
                footer.loadMoreView.visibility = View.VISIBLE
                footer.noMoreView.visibility = View.GONE
                footer.againView.visibility = View.GONE
                footer.loadMoreView.setOnClickListener {
                    againCallback.invoke()
                }
            }
            1106 -> { // 重新加载
                footer.loadMoreView.visibility = View.GONE
                footer.progressBar.visibility = View.GONE
                footer.noMoreView.visibility = View.GONE
                footer.againView.visibility = View.VISIBLE
                footer.againView.setOnClickListener {
                    againCallback.invoke()
                }
            }

        }
    }
}
