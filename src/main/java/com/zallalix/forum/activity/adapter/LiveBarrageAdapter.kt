/*
 * Shows a live room's barrage messages in a RecyclerView, one row per entry, and keeps a set of
 * seen ids so that repeated entries are dropped when more arrive. setList replaces the backing
 * list and rebuilds idList on an IO coroutine from a snapshot. addList filters a batch against
 * idList off the main thread, then appends and notifies on Main. addBarrage appends a single entry
 * on the caller's thread when its id is not yet in idList. idList is shared between threads, and
 * each access to it is wrapped in synchronized on the list itself.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.entity.live.LiveBarrageEntity
import com.cyrofen.base.util.DigitsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveBarrageAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned directly by setList, so later addList and addBarrage calls append to the very list
     * object the caller passed in.
     */
    var barrageList: MutableList<LiveBarrageEntity>? = null
        private set

    /**
     * Ids already shown, used only for duplicate checks; both IO coroutines and the main thread
     * touch it, hence the synchronized blocks around every read and write.
     */
    var idList: MutableList<Int> = arrayListOf()
        private set

    var clickListener: ((uid: Int) -> Unit)? = null
        private set

    fun setOnItemClickListener(listener: ((uid: Int) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Redraws at once, clears idList synchronously, then refills it in the background from a copy,
     * so later changes to list do not disturb the scan; a null id is recorded as 0.
     */
    fun setList(list: MutableList<LiveBarrageEntity>?) {
        barrageList = list
        notifyDataSetChanged()
        synchronized(idList) { idList.clear() }
        val snapshot = list?.toList()
        GlobalScope.launch(Dispatchers.IO) {
            val size = snapshot?.size ?: 0
            for (i in 0 until size) {
                val id = snapshot?.get(i)?.id ?: 0
                synchronized(idList) {
                    if (!idList.contains(id)) {
                        idList.add(id)
                    }
                }
            }
        }
    }

    fun addList(data: MutableList<LiveBarrageEntity>) {
        synchronized(data) {
            // positionStart is taken on Main just before the rows are appended, so inserted rows
            // are reported starting at the current list size.
            // The id filtering runs on IO, but the list change and notify go back to Main, so the
            // adapter only ever changes on the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                // skip barrages whose id is already shown; entries without an id are always added
                val insertList = arrayListOf<LiveBarrageEntity>()
                for (i in 0 until data.size) {
                    // A null id becomes -1; for example, a batch with ids 3, null, 3 where 3 is
                    // unseen inserts the first 3 and the null entry and drops the second 3.
                    val barrageId = data[i].id ?: -1
                    if (barrageId != -1) {
                        synchronized(idList) {
                            if (!idList.contains(barrageId)) {
                                idList.add(barrageId)
                                insertList.add(data[i])
                            }
                        }
                    } else {
                        insertList.add(data[i])
                    }
                }
                withContext(Dispatchers.Main) {
                    val positionStart = barrageList?.size ?: 0
                    barrageList?.addAll(insertList)
                    notifyItemRangeInserted(positionStart, insertList.size)
                }
            }
        }
    }

    /**
     * Appends one entry immediately on the calling thread when its id is not in idList, reporting
     * a single inserted row at the old list size.
     */
    fun addBarrage(data: LiveBarrageEntity?) {
        data?.let {
            val start = barrageList?.size ?: 0
            if (synchronized(idList) { !idList.contains(it.id) }) {
                barrageList?.add(it)
                notifyItemRangeInserted(start, 1)
            }
        }
    }

    /**
     * Same background id scan as setList but over the current barrageList and without clearing
     * idList first, so existing ids stay and only new ones are added.
     */
    fun initIdList() {
        val snapshot = barrageList?.toList()
        GlobalScope.launch(Dispatchers.IO) {
            val size = snapshot?.size ?: 0
            for (i in 0 until size) {
                val id = snapshot?.get(i)?.id ?: 0
                synchronized(idList) {
                    if (!idList.contains(id)) {
                        idList.add(id)
                    }
                }
            }
        }
    }

    /**
     * Returns play_time of the last entry, or 0 when the list is null or empty or that entry has
     * no play_time.
     */
    fun getLastPlayTime(): Long {
        if (barrageList != null && (barrageList?.size ?: 0) > 0) {
            return barrageList?.get((barrageList?.size ?: 0) - 1)?.play_time ?: 0L
        }
        return 0
    }

    override fun getItemCount(): Int {
        return barrageList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = barrageList?.get(position)
        var isGift = false
        var giftStr: String? = null
        // The gift suffix is set only when both count and icon URL are present; for example,
        // giftNum "3" gives " x3".
        if (!TextUtils.isEmpty(data?.giftNum) && !TextUtils.isEmpty(data?.giftUrl)) {
            giftStr = " x${data?.giftNum}"
            isGift = true
        }
        var levelStr: String? = data?.level
        var contentStr: String? = null
        if (!TextUtils.isEmpty(levelStr)) {
            levelStr = " ${data?.level} "
            contentStr = levelStr
        }
        // Example: level "5", name "Tom", content "hi" gives levelStr " 5 ", userNameStr " Tom："
        // and contentStr " 5  Tom：hi"; with no level the name stays "Tom：" and contentStr becomes
        // "Tom：hi".
        var userNameStr: String? = data?.userName
        if (!TextUtils.isEmpty(userNameStr)) {
            userNameStr += "："
            if (contentStr != null) {
                userNameStr = " $userNameStr"
                contentStr = "$contentStr$userNameStr"
            } else {
                contentStr = userNameStr
            }
        }
        contentStr = "$contentStr${data?.content}"
        with((holder as ItemViewHolder)) {
            // Both gift views are reset to GONE on every bind because holders are recycled; the
            // gift URL and count are passed to setBarrageText instead.
            giftView.visibility = View.GONE
            giftNumView.visibility = View.GONE
            DigitsUtils.setBarrageText(
                mContext,
                levelStr,
                userNameStr,
                contentStr,
                isGift,
                data?.giftUrl,
                giftStr,
                contentView
            )
            // A long press reports the row's uid to the listener from setOnItemClickListener, or 0
            // when uid is null, and returns true to consume the event.
            contentView.setOnLongClickListener {
                clickListener?.invoke(data!!.uid ?: 0)
                return@setOnLongClickListener true
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_live_barrage, parent, false)
        return ItemViewHolder(inflate)
    }

    /**
     * Holds the three views of item_live_barrage, looked up once when the holder is created.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.tv_item_live_barrage)
        val giftView: ImageView = itemView.findViewById(R.id.gift_iv_item_live_barrage)
        val giftNumView: TextView = itemView.findViewById(R.id.gift_num_item_live_barrage)
    }
}
