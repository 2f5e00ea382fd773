/*
 * Shows declaration items in two lists inside a bottom dialog and reports the user's choice
 * through confirmListener. Items of type 1 form a single-choice group and every other type forms a
 * multi-choice group. The two adapters keep all selection state. setData fills the lists and
 * resets selection, initData submits the lists and hides empty sections, and initView wires
 * clicks. Confirm is refused while the repost mark is selected with no source text. Otherwise it
 * passes the chosen required item, the chosen optional items and the text read from the required
 * list, then dismisses.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import app.extensions.setItemClickListener

class DeclarationSelectDialog : BaseBottomDialogFragment() {

    /**
     * Holds the type 1 items from setData; the required adapter allows only one of them to be
     * selected.
     */
    private val requiredItems = mutableListOf<AiDeclarationItem>()
    private val optionalItems = mutableListOf<AiDeclarationItem>()
    private val requiredAdapter = DeclarationItemAdapter()
    private val optionalAdapter = DeclarationItemAdapter()

    /**
     * Confirm and validation read custom text from this recycler's views, so both need initView to
     * have run first.
     */
    private lateinit var rvRequired: RecyclerView

    @JvmField
    var confirmListener: OnConfirmListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_declaration_select
    }

    override fun initData() {
        requiredAdapter.submitList(requiredItems)
        optionalAdapter.submitList(optionalItems)
        viewRoot?.let { root ->
            root.findViewById<View>(R.id.ll_required).visibility = if (requiredItems.isNotEmpty()) View.VISIBLE else View.GONE
            // The title row shows only when both groups are present; with 2 required and 0
            // optional items, the title and optional sections are hidden.
            root.findViewById<View>(R.id.ll_required_title).visibility =
                if (requiredItems.isNotEmpty() && optionalItems.isNotEmpty()) View.VISIBLE else View.GONE
            root.findViewById<View>(R.id.ll_optional).visibility = if (optionalItems.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() = Unit

    override fun initView() {
        rvRequired = viewRoot.findViewById(R.id.rv_required)
        val optionalRecycler = viewRoot.findViewById<RecyclerView>(R.id.rv_optional)
        rvRequired.layoutManager = LinearLayoutManager(context)
        rvRequired.adapter = requiredAdapter
        optionalRecycler.layoutManager = LinearLayoutManager(context)
        optionalRecycler.adapter = optionalAdapter
        // Required clicks replace the selected id, giving single choice; optional clicks go
        // through toggleSelectedId instead.
        requiredAdapter.setItemClickListener { item, _, _ ->
            requiredAdapter.setSelectedMarkId(item!!.mark_id)
        }
        optionalAdapter.setItemClickListener { item, _, _ ->
            optionalAdapter.toggleSelectedId(item!!.mark_id)
        }
        viewRoot.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        viewRoot.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (!validateRepostSource()) {
                return@setOnClickListener
            }
            // This is null when the selected id matches no item, for example 0 after setData was
            // given a null currentItem.
            val requiredSelected = requiredItems.firstOrNull { it.mark_id == requiredAdapter.selectedMarkId }
            val optionalSelected = optionalAdapter.filterSelected(optionalItems)
            // The text comes from the recycler's views, so edits made in the list are picked up
            // here.
            val customText = requiredAdapter.readCustomText(rvRequired)
            confirmListener?.onConfirm(requiredSelected, optionalSelected, customText)
            dismiss()
        }
    }

    override fun setDialogAttributes(dialog: Dialog?) {
        // The dialog spans full width at a fixed 375dp height, converted with the system display
        // metrics, and sits at the bottom; back and outside taps both cancel it.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    375f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            window.setGravity(Gravity.BOTTOM)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * repostSource becomes the required adapter's starting custom text.
     */
    fun setData(list: List<AiDeclarationItem>, currentItem: AiDeclarationItem?, repostSource: String = "") {
        requiredAdapter.setCustomText(repostSource)
        // Clearing first keeps repeated calls from adding the same items twice.
        requiredItems.clear()
        optionalItems.clear()
        list.forEach {
            // Only type 1 counts as required; any other value, including unknown ones, goes to the
            // optional group.
            if (it.type == 1) {
                requiredItems.add(it)
            } else {
                optionalItems.add(it)
            }
        }
        // Selection resets on every call: required to currentItem's mark_id or 0, optional to 0.
        requiredAdapter.setSelectedMarkId(currentItem?.mark_id ?: 0)
        optionalAdapter.setSelectedMarkId(0)
    }

    fun setOptionalSelectedIds(ids: Set<Int>) {
        // Each id goes through the same call an optional-item click makes.
        ids.forEach { optionalAdapter.toggleSelectedId(it) }
    }

    private fun validateRepostSource(): Boolean {
        // Only the repost mark needs a source. TextUtils.isEmpty rejects null or empty text but
        // lets whitespace-only text through.
        if (requiredAdapter.selectedMarkId == REPOST_MARK_ID) {
            val customText = requiredAdapter.readCustomText(rvRequired)
            if (TextUtils.isEmpty(customText)) {
                Toast.makeText(context, "请输入转载来源的媒体名称", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    interface OnConfirmListener {
        fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String)
    }

    companion object {
        // Mark id of the declaration that needs the repost source name filled in
        const val REPOST_MARK_ID = 5
    }
}
