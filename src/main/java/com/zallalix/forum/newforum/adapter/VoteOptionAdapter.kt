/*
 * Edits a vote in a list: row 0 holds the vote title and each later row n holds option n-1 of the
 * shared ForumItemEntity. Typing flows from a per-row TextWatcher into the entity, then out
 * through OptionListener.syncVotion. Adding, deleting or appending options changes the entity
 * first, then rebinds every row with notifyDataSetChanged. A watcher is attached only while its
 * field has focus, so the setText calls made during binding are not written back. addVoteOption
 * raises a flag that lets the next bind of the last row take focus.
 */
package com.zallalix.forum.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.newforum.widget.ExtendedEditText
import com.cyrofen.base.BaseView
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.miterix.utilslibrary.LogUtils

/**
 * 添加投票选项
 *
 */
class VoteOptionAdapter(var mContext: Context, var forumItemEntity: ForumItemEntity) :
    RecyclerView.Adapter<VoteOptionAdapter.VoteOptionHolder>() {

    /**
     * Receives the whole entity after each change to the title or the options.
     */
    interface OptionListener {
        fun syncVotion(forumItemEntity: ForumItemEntity)
    }

    private var optionListener: OptionListener? = null
    /**
     * Set by addVoteOption and cleared once the last row has bound and requested focus.
     */
    private var lastOneFocus = false

    fun setOptionListener(optionListener: OptionListener) {
        this.optionListener = optionListener
    }

    fun addVoteOption() {
        forumItemEntity.addOption(null)
        optionListener?.syncVotion(forumItemEntity)
        notifyDataSetChanged()
        // The rebind above reads this flag, so the newly added last row takes focus.
        lastOneFocus = true
    }

    override fun getItemCount(): Int {
        // The extra row is the title at position 0. For example, 3 options give 4 rows, and option
        // i sits at row i+1.
        return forumItemEntity.options.size + 1
    }

    // 设置数据并刷新
    fun setData(forumItemEntity: ForumItemEntity) {
        this.forumItemEntity = forumItemEntity
        notifyDataSetChanged()
    }

    // 设置选项数量
    fun setOptionCount(count: Int) {
        // 追加 count 个空选项
        for (i in 0 until count) {
            forumItemEntity.addOption(null)
        }
        notifyDataSetChanged()
        optionListener?.syncVotion(forumItemEntity)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoteOptionHolder, position: Int) {
        // Removes the watcher from this holder's previous binding, so the setText calls below
        // cannot write into that binding's slot.
        holder.textWatcher?.let { holder.etOptionContent.removeTextChangedListener(it) }
        if (position == 0) {
            holder.tvOptionName.text = "投票描述"
            holder.etOptionContent.hint = "请输入投票主题"
            holder.etOptionContent.setSingleLine(false)
            // An empty filter array clears the 16-character limit that a recycled option row may
            // still carry.
            holder.etOptionContent.filters = arrayOf<InputFilter>()
            holder.etOptionContent.setText(forumItemEntity.title)
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            holder.tvOptionName.text = "选项$position"
            holder.etOptionContent.hint = "请输入选项${position}名称，16字以内"
            holder.etOptionContent.setSingleLine()
            // LengthFilter limits both typed and set text to 16 characters, matching the hint.
            holder.etOptionContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
            holder.etOptionContent.setText(forumItemEntity.options[position - 1].content)
            holder.ivCancel.visibility = View.VISIBLE
        }

        // The last row's index equals options.size because the title occupies row 0, so only that
        // row hides its divider.
        if (position == forumItemEntity.options.size) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // With fewer than 3 options, the delete icon is hidden on every row, overriding the
        // visibility set above, so two options always remain.
        if (forumItemEntity.options.size < 3) {
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            if (position != 0) {
                holder.ivCancel.visibility = View.VISIBLE
            }
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable is stored as an empty string.
                var content = if (s == null || s.isEmpty()) "" else s.toString()

                // The position captured at bind time picks the slot: row 0 writes the title, and
                // any other row writes options[position - 1].
                if (position == 0) {
                    forumItemEntity.title = content
                } else {
                    forumItemEntity.options[position - 1].content = content
                }
                optionListener?.syncVotion(forumItemEntity)
                LogUtils.log("ForumItemEntity", forumItemEntity.toString())
            }

        }

        // Replacing the focus listener on each bind drops the old binding's handler. Removing on
        // focus loss, and at each rebind, keeps setText from a later rebind from writing into the
        // wrong slot.
        holder.etOptionContent.setOnFocusChangeListener { view, b ->
            run {
                if (b) {
                    holder.etOptionContent.addTextChangedListener(textWatcher)
                } else {
                    holder.etOptionContent.removeTextChangedListener(textWatcher)
                }
            }
        }
        // Kept so the next onBindViewHolder can remove this watcher before calling setText.
        holder.textWatcher = textWatcher
        // A field that is already focused gets no focus-change callback, so the watcher is
        // attached here instead.
        if (holder.etOptionContent.hasFocus()) {
            holder.etOptionContent.addTextChangedListener(textWatcher)
        }

        holder.ivCancel.setOnClickListener {
            //删除选项的时候  做同步处理
            if (forumItemEntity.options.size > 2) {
                forumItemEntity.options.removeAt(position - 1)
                optionListener?.syncVotion(forumItemEntity)
            } else {
                Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
            }
            LogUtils.log("ForumItemEntity", forumItemEntity.toString())
            // A full rebind is needed because the rows after the deleted one shift up, and their
            // labels and captured positions change.
            notifyDataSetChanged()
            LogUtils.log("ForumItemEntity", forumItemEntity.toString())

        }

        // 让最后一个选项获取到焦点
        if (lastOneFocus) {
            // Matches only the last row, whose index equals options.size.
            if (position == forumItemEntity.options.size) {
                holder.etOptionContent.requestFocus()
                lastOneFocus = false
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteOptionHolder {
        return VoteOptionHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_voting_option,
                parent,
                false
            )
        )
    }

    /**
     * Looks up its four views once through BaseView.getView and keeps the watcher from the latest
     * bind.
     */
    class VoteOptionHolder(view: View) : BaseView(view) {
        var tvOptionName: TextView = getView<TextView>(R.id.tv_option_name)
        var etOptionContent: ExtendedEditText = getView<ExtendedEditText>(R.id.et_option_content)
        var ivCancel: ImageView = getView<ImageView>(R.id.iv_cancel)
        var divider: View = getView<View>(R.id.divider)
        var textWatcher: TextWatcher? = null

    }
}
