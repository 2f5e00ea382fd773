/*
 * Binds the nested reply preview under one video comment. It shows a row per loaded reply, and
 * when the comment has more than three replies it shows a fourth "view all" row instead.
 * updateReplies replaces the list, sets whether rows respond to clicks, and refreshes. Each row's
 * text is built from the replier, the target user and the content. Tapping the text opens the full
 * reply view on that reply, and tapping elsewhere opens it without a selection; both ignore rapid
 * repeat taps.
 */
package com.zallalix.forum.wedgit.video

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.NumberTextAppendUtil
import com.zallalix.forum.wedgit.video.VideoReplyAdapter.MainViewHolder
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.util.DigitsUtils
import com.miterix.utilslibrary.ClickUtils

class VideoReplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var pai_id = 0
    private var reply_id = 0
    private var come_from = 0
    private var pub_author = false
    private var inflater: LayoutInflater
    /**
     * The comment's total reply count is fixed at construction. It alone decides whether the
     * view-all row appears, whatever the size of the loaded list.
     */
    private var reply_num = 0
    /**
     * Username of the comment's author. Replies aimed at this user omit the target name.
     */
    private var commentUser: String

    private var fragmentManager: FragmentManager
    private var mContext: Context
    private var replies: List<PaiReplyEntity>? = null
    /**
     * Set by updateReplies. When it is false, binding attaches no click listeners.
     */
    private var clickEnable = true

    constructor(mContext: Context, fragmentManager: FragmentManager, replyNum: Int,
                commentUser: String, mSideId: Int, replyId: Int, comeFrom: Int, isPubAuthor: Boolean) {
        this.mContext = mContext
        this.fragmentManager = fragmentManager
        this.reply_num = replyNum
        this.commentUser = commentUser
        this.pai_id = mSideId
        this.reply_id = replyId
        pub_author = isPubAuthor
        inflater = LayoutInflater.from(mContext)
        come_from = comeFrom
    }

    // 回复超过3条时显示3条回复和一项“查看全部”
    override fun getItemCount(): Int {
        // With reply_num 5 and two loaded replies, the count is 4: rows 0 and 1 show replies, row
        // 2 is hidden, and row 3 is the view-all row.
        return if (reply_num > 3) 4
        else if (replies != null) replies!!.size else 0
    }

    fun getComeFrom(): Int {
        return come_from
    }

    fun setComeFrom(come_from: Int) {
        this.come_from = come_from
    }

    fun updateReplies(replies: List<PaiReplyEntity>?, enable: Boolean) {
        this.replies = replies
        clickEnable = enable
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MainViewHolder
        val rootParams = itemHolder.root.layoutParams
        rootParams.width = itemHolder.rootWidth
        rootParams.height = itemHolder.rootHeight
        itemHolder.root.layoutParams = rootParams
        itemHolder.root.visibility = View.VISIBLE
        // The first row has no spacer, so gaps appear only between rows.
        if (position == 0) {
            itemHolder.space.visibility = View.GONE
        } else {
            itemHolder.space.visibility = View.VISIBLE
        }

        // Since the count is 4 only when reply_num exceeds 3, this last row is always the view-all
        // row, even if a fourth reply is loaded.
        if (reply_num > 3 && position == itemCount - 1) {
            itemHolder.textView.setTextColor(Color.parseColor("#4B8DFF"))
            val  strBuilder =  StringBuilder("查看全部")
            NumberTextAppendUtil.appendNumberAndSet(strBuilder,reply_num,"条回复>",itemHolder.textView)
        } else if (position < if (replies != null) replies!!.size else 0) {
            val entity = if (replies != null) replies!![position] else null
            itemHolder.textView.setTextColor(Color.parseColor("#222222"))
            val textView = itemHolder.textView
            val user = entity?.user?.username
            // The target name is passed only when it differs from commentUser, so a reply to the
            // comment author shows just the replier.
            val to_user = if (commentUser != entity?.to_user?.username && entity != null) entity.to_user?.username else null
            val string = DigitsUtils.formatReplyContent(mContext, textView, user, to_user, entity?.content, true, true)

            textView.setText(string)
        } else {
            // Rows beyond the loaded list, such as when reply_num exceeds 3 but fewer than three
            // replies are loaded, collapse to zero size and hide. Each bind first restores the
            // row's inflated size and visibility, so a recycled row shows again for real content.
            val layoutParams = itemHolder.root.layoutParams
            layoutParams.height = 0
            layoutParams.width = 0
            itemHolder.root.layoutParams = layoutParams
            itemHolder.root.visibility = View.GONE
        }
        if (clickEnable) {
            itemHolder.textView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!ClickUtils.isFastClick()) {
                        val allReplyView = VideoAllReplyView()
                        // agetId gives the tapped reply's id, or null on the view-all row, which
                        // opens the full view without a selection.
                        allReplyView.show(mContext, fragmentManager, pai_id, reply_id,
                                agetId(position), come_from,pub_author)
                    }
                }
            })
            // Taps outside the text always open the full reply view with no reply selected.
            itemHolder.root.setOnClickListener { v ->
                if (!ClickUtils.isFastClick()) {
                    val allReplyView = VideoAllReplyView()
                    allReplyView.show(mContext, fragmentManager, pai_id, reply_id, null, come_from,pub_author)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.item_video_reply, parent, false))
    }

    inner class MainViewHolder : RecyclerView.ViewHolder {
        val space: Space
        val root: LinearLayout
        val textView: TextView
        val rootWidth: Int
        val rootHeight: Int

        constructor(itemView: View) : super(itemView) {
            root = itemView.findViewById<View>(R.id.root_video_reply) as LinearLayout
            // The layout's inflated size is captured once, so every bind can restore it after a
            // row was collapsed.
            rootWidth = root.layoutParams.width
            rootHeight = root.layoutParams.height
            space = itemView.findViewById<View>(R.id.space_video_reply) as Space
            textView = itemView.findViewById<View>(R.id.tv_video_reply) as TextView
        }
    }

    /**
     * Returns the id of the loaded reply at the given position, or null when the position is past
     * the loaded list.
     */
    private fun agetId(position: Int): Int? {
        var clickReplyId: Int? = null
        val replysSize = if (replies != null) replies!!.size else 0
        if (position < replysSize) {
            clickReplyId = replies?.get(position)?.id
        }
        return clickReplyId
    }
}
