/*
 * Shows a list of visit records as user cards in a RecyclerView, with one footer row after the
 * last card that reports paging state. Callers fill the list with setData and extend it with
 * addData. getItemCount adds the footer only when there is at least one record, and
 * getItemViewType gives the footer the last position. The footer's look follows footerState, which
 * setFooterState changes. Footer taps post a message to the supplied Handler. Card taps either
 * start the greeting flow or open the profile screen, and both first pass a fast-click check.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.zallalix.forum.activity.DatingHomeActivity
import com.zallalix.forum.entity.MeetRecordListEntity
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity
import com.zallalix.forum.entity.pai.PaiHiEntity
import com.zallalix.forum.util.DatingHiUtil
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import imageloader.ImageLoader
import imageloader.ImageOptions
import user.UserManager

import java.util.regex.Pattern

/**
 * The handler receives the footer's tap messages; type decides whether each card shows its
 * visit-count line.
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Footer state code, read by updateFooterState; it starts as 1104, which shows the tappable
     * load-more text.
     */
    private var footerState = 1104
    var mContext: Context = context
    var type: Int = type
    private val handler: Handler = mHandler
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private val itemViewType = 0
    private val footerViewType = 1
    private var dataList: MutableList<MeetRecordListEntity>? = null
    /**
     * Converted from 15dp to pixels once and shared by the age badge and the height and education
     * backgrounds.
     */
    private var cornerRadius:Int = DensityUtils.dpToPx(mContext, 15f)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the footer falls back to the card layout.
        return if (viewType == itemViewType) {
            ItemHolder(inflater.inflate(R.layout.item_dating_footprint, parent, false))
        } else if (viewType == footerViewType) {
            FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
        } else {
            ItemHolder(inflater.inflate(R.layout.item_dating_footprint, parent, false))
        }
    }

    /**
     * The caller's list object is kept, not copied, so addData later appends into that same list.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        dataList = list
        notifyDataSetChanged()
    }


    /**
     * New rows are reported where the old list ended, e.g. 10 records plus 5 new gives inserted
     * positions 10 to 14, pushing the footer from 10 to 15.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val startIndex = dataList?.size ?: 0
        dataList?.addAll(data)
        notifyItemRangeInserted(startIndex, data.size)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val myHolder = holder
            // The position is used directly as the data index, which is valid because the footer
            // position never reaches this branch.
            val bean: MeetRecordListEntity? = dataList?.get(position)
            // Only type 1 shows the visit-count line.
            if (this.type == 1) {
                myHolder.numView.visibility = View.VISIBLE
            } else {
                myHolder.numView.visibility = View.GONE
            }

            // Any exception thrown while binding the card is caught and ignored.
            try {
                bean?.let {
                    bean.user?.data?.let { data ->
                        ImageLoader.loadUrlWith(
                            myHolder.avatarView,
                            data.avatar ?: "",
                            ImageOptions.circleCropBuilder().apply {
                                errorId = R.mipmap.icon_default_avatar
                                errorDrawable = null
                                placeholderId = R.mipmap.icon_default_avatar
                                placeholderDrawable = null
                            }.build()
                        )
                        myHolder.nameView.text = data.username
                        // The VIP badge shows only when is_vip equals 1.
                        if (data.is_vip != null && data.is_vip == 1) {
                            myHolder.vipIcon.visibility = View.VISIBLE
                        } else {
                            myHolder.vipIcon.visibility = View.GONE
                        }

                        // Gender 1 gets the blue badge and boy icon; null or any other value gets
                        // the pink badge and girl icon.
                        if (data.gender == null || data.gender != 1) {
                            LayoutUtils.setRoundBackground(
                                myHolder.ageLayout,
                                Color.parseColor("#FF6596"),
                                cornerRadius
                            )
                            myHolder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        } else {
                            LayoutUtils.setRoundBackground(
                                myHolder.ageLayout,
                                Color.parseColor("#3BC9FF"),
                                cornerRadius
                            )
                            myHolder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        }
                        myHolder.ageView.text = data.age
                        // Height and education are hidden when they are null or empty.
                        if (TextUtils.isEmpty(data.height)) {
                            myHolder.heightView.visibility = View.GONE
                        } else {
                            myHolder.heightView.visibility = View.VISIBLE
                            myHolder.heightView.text = data.height
                        }
                        if (TextUtils.isEmpty(data.education)) {
                            myHolder.educationView.visibility = View.GONE
                        } else {
                            myHolder.educationView.visibility = View.VISIBLE
                            myHolder.educationView.text = data.education
                        }
                        myHolder.optionView.text = mContext.getString(R.string.sayhi)
                        myHolder.closeIcon.setOnClickListener { }
                        // Both handlers re-check fast clicks, so a quick double tap runs at most
                        // once.
                        myHolder.optionView.setOnClickListener { sayHiIfLoggedIn(data) }
                        myHolder.itemView.setOnClickListener {
                            openProfile(data)
                        }
                    }
                }
                // Builds "<times_desc> · <last_access_desc>", e.g. "visited 12 times · 2 hours
                // ago".
                val numDesc = bean?.times_desc + " · " + bean?.last_access_desc
                val spannable = SpannableStringBuilder(numDesc)
                val span1 = ForegroundColorSpan(Color.parseColor("#757BF7"))
                val regex = "[0-9]+"
                val pattern = Pattern.compile(regex)
                // Only the first run of digits in times_desc is coloured; in "visited 12 times",
                // "12" spans 8 to 10.
                val matcher = pattern.matcher(bean?.times_desc)
                if (matcher.find()) {
                    val matchStart = matcher.start()
                    val matchLength = matcher.group().length
                    spannable.setSpan(
                        span1,
                        matchStart,
                        matchStart + matchLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val span = ForegroundColorSpan(Color.parseColor("#999999"))
                // The +3 skips the " · " separator, so for a 16-character times_desc the grey span
                // runs from 19 to the end, covering only last_access_desc.
                spannable.setSpan(
                    span,
                    (bean?.times_desc?.length ?: 0) + 3,
                    numDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                myHolder.numView.text = spannable
            } catch (e: Exception) {
            }
        } else {
            // Any holder that is not a card is treated as the footer.
            updateFooterState(holder as FooterHolder)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list yields zero rows, so the footer never appears on its own.
        return if ((dataList?.size ?: 0) != 0) {
            (dataList?.size ?: 0) + 1
        } else {
            0
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The last position is the footer, e.g. 5 records give itemCount 6 and position 5 is the
        // footer.
        return if (position + 1 == itemCount) footerViewType else itemViewType
    }

    fun setFooterState(state: Int) {
        footerState = state
        // Rebinds only the footer row so its views follow the new state.
        notifyItemChanged(itemCount - 1)
    }


    fun updateFooterState(holder: FooterHolder) {
        // 1103 shows only the progress bar, 1105 the no-more text, 1104 the load-more text and
        // 1106 the retry text; any other value leaves the views unchanged.
        when (footerState) {
            1103 -> {
                holder.footerLayout.visibility = View.VISIBLE
                holder.loadMoreText.visibility = View.GONE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.GONE
            }
            1105 -> {
                holder.loadMoreText.visibility = View.GONE
                holder.footerLayout.visibility = View.GONE
                holder.noMoreText.visibility = View.VISIBLE
                holder.retryText.visibility = View.GONE
            }
            1104 -> {
                holder.footerLayout.visibility = View.GONE
                holder.loadMoreText.visibility = View.VISIBLE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.GONE
                // Tapping load-more posts message 1104 to the handler.
                holder.loadMoreText.setOnClickListener {
                    sendRetryMessage(it)
                }

            }
            1106 -> {
                holder.loadMoreText.visibility = View.GONE
                holder.footerLayout.visibility = View.GONE
                holder.noMoreText.visibility = View.GONE
                holder.retryText.visibility = View.VISIBLE
                // Tapping retry posts message 1106 to the handler.
                holder.retryText.setOnClickListener {
                    sendLoadMoreMessage(it)
                }
            }
            else -> {
            }
        }
    }

    private fun sendLoadMoreMessage(it: View) {
        // Posts an empty message whose what is 1106.
        handler.sendEmptyMessage(1106)
    }

    private fun sendRetryMessage(it: View) {
        // Posts an empty message whose what is 1104.
        handler.sendEmptyMessage(1104)
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        var footerLayoutView: LinearLayout = view.findViewById(R.id.ll_footer)
        var loadMoreText: TextView = view.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: ProgressBar = view.findViewById(R.id.pro_footer)
        var noMoreText: TextView = view.findViewById(R.id.tv_footer_nomore)
        var retryText: TextView = view.findViewById(R.id.tv_footer_again)
    }

    /**
     * Inner so that initView can read the adapter's cornerRadius.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var closeIcon: ImageView = view.findViewById(R.id.iv_close_dating_footprint)
        var optionView: TextView = view.findViewById(R.id.tv_option_dating_footprint)
        var avatarView: ImageView = view.findViewById(R.id.avatar_item_dating_footprint)
        var nameView: TextView = view.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = view.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = view.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = view.findViewById(R.id.iv_sex_dating_footprint)
        var ageView: TextView = view.findViewById(R.id.age_item_dating_footprint)
        var heightView: TextView = view.findViewById(R.id.height_item_dating_footprint)
        var educationView: TextView = view.findViewById(R.id.education_item_dating_footprint)
        var numView: TextView = view.findViewById(R.id.num_item_dating_footprint)

        /**
         * These backgrounds do not depend on the record, so they are set once when the holder is
         * created rather than on every bind.
         */
        private fun initView() {
            LayoutUtils.setRoundBackground(
                heightView,
                Color.parseColor("#7C92FC"),
                cornerRadius
            )
            LayoutUtils.setRoundBackground(
                educationView,
                Color.parseColor("#469BFC"),
                cornerRadius
            )
        }

        init {
            initView()
        }
    }

    //打招呼
    fun loadHiData(bean: DatingHomeHeaderEntity) {
        // A null user_id becomes 0. The callback acts only when code is 0: greetings present show
        // the dialog, otherwise a toast shows the model's text. Any other code does nothing.
        DatingHiUtil.loadPaiHi(bean.user_id?.toInt() ?: 0) { model, code ->
            if (code == 0) {
                if (model != null && model.data != null && (model.data?.size ?: 0) > 0) {
                    // The cast assumes model.data is a mutable list of PaiHiData.
                    val paiHiDataList: MutableList<PaiHiEntity.PaiHiData> =
                        model.data as MutableList<PaiHiEntity.PaiHiData>
                    val mPaiGreetDialog = PaiGreetDialog(mContext, "DatingFootprintActivity")
                    mPaiGreetDialog.showGreetDialog(
                        bean.user_id?.toInt() ?: 0,
                        paiHiDataList,
                        bean.avatar,
                        bean.username,
                        bean.is_vip != null && bean.is_vip == 1,
                    )
                } else {
                    Toast.makeText(mContext, "" + model?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A fast repeat tap is dropped; a logged-out user is sent to login instead of loading
     * greetings.
     */
    private fun sayHiIfLoggedIn(data: DatingHomeHeaderEntity) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLogin()
            return
        }
        loadHiData(data)
    }

    private fun openProfile(data: DatingHomeHeaderEntity) {
        if (ClickUtils.isFastClick()) {
            return
        }
        val intent = Intent(mContext, DatingHomeActivity::class.java)
        // user_id is sent as a String extra under the key "user_id".
        intent.putExtra("user_id", "" + data.user_id)
        mContext.startActivity(intent)
    }
}
