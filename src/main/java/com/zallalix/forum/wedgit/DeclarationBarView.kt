/*
 * A clickable bar that loads declaration items from the server, lets the user pick one required
 * item plus optional items in a selection dialog, and shows a short summary of the picks.
 * requestData fetches the list, and bindData resets all selection state and turns on clicks only
 * when items exist. A click opens DeclarationSelectDialog pre-filled with the current picks; its
 * confirm callback stores the new picks, restores the normal style, refreshes the text and
 * forwards them to the registered ConfirmListener. checkRequired is called from outside before
 * submission and may switch the bar into an error style that the next confirm or bindData clears.
 */
package com.zallalix.forum.wedgit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import network.ApiClient
import com.zallalix.forum.R
import com.zallalix.forum.wedgit.dialog.DeclarationSelectDialog
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.Result
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.entity.AiDeclarationResponse
import com.miterix.utilslibrary.ActivityStackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeclarationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val declarationText: TextView
    private val declarationIcon: ImageView
    private val rootLayout: LinearLayout

    /**
     * Selection state, replaced as a whole by each dialog confirm and emptied by bindData.
     */
    private var currentRequiredItem: AiDeclarationItem? = null
    private val currentOptionalItems: MutableList<AiDeclarationItem> = mutableListOf()

    private var listener: ConfirmListener? = null
    private val declarationItems: MutableList<AiDeclarationItem> = mutableListOf()
    /**
     * Taken from the response's must_select_video_mark; only the value 1 makes checkRequired
     * demand a selection, and a missing response leaves it at 0.
     */
    private var mustSelectVideoMark: Int = 0

    /**
     * Text kept alongside the required item; it is handed to the dialog and appended in
     * parentheses to the label when the required item's mark_id is 5.
     */
    private var repostSource: String = ""

    interface ConfirmListener {
        fun onConfirm(
            requiredItem: AiDeclarationItem?,
            optionalItems: List<AiDeclarationItem>,
            repostSource: String
        )
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_declaration_bar, this, true)
        declarationText = findViewById(R.id.tv_declaration_text)
        declarationIcon = findViewById(R.id.iv_declaration_icon)
        rootLayout = findViewById(R.id.ll_root)
    }

    // ========== 数据获取 ==========

    fun requestData(lifecycleOwner: LifecycleOwner) {
        // Non-success results are dropped silently and the bar keeps its previous state; before
        // any success it has no click listener, so it never opens the dialog.
        lifecycleOwner.lifecycleScope.launch {
            val result = NetKits.request {
                ApiClient.getInstance().create(ToolService::class.java).getAiDeclarationList()
            }
            if (result is Result.Success) {
                withContext(Dispatchers.Main) {
                    bindData(result.data)
                }
            }
        }
    }

    /**
     * Replaces the item list and clears earlier picks, so calling requestData again discards the
     * user's selection. A null response or list leaves no items, which turns clicks off.
     */
    private fun bindData(data: AiDeclarationResponse?) {
        declarationItems.clear()
        data?.list?.let { declarationItems.addAll(it) }
        mustSelectVideoMark = data?.must_select_video_mark ?: 0
        currentRequiredItem = null
        currentOptionalItems.clear()
        applyNormalStyle()
        updateDisplayText()
        isClickable = declarationItems.isNotEmpty()
        setOnClickListener { showSelectDialog(it) }
    }

    // ========== 弹窗 ==========

    private fun showSelectDialog(view: View) {
        if (declarationItems.isEmpty()) return
        hideKeyboard()

        val dialog = DeclarationSelectDialog()
        // The current picks go in so the dialog opens with them preselected; optional items are
        // matched only by mark_id.
        dialog.setData(declarationItems, currentRequiredItem, repostSource)
        dialog.setOptionalSelectedIds(currentOptionalItems.map { it.mark_id }.toSet())
        dialog.confirmListener = object : DeclarationSelectDialog.OnConfirmListener {
            override fun onConfirm(
                requiredItem: AiDeclarationItem?,
                optionalItems: List<AiDeclarationItem>,
                repostSource: String
            ) {
                this@DeclarationBarView.currentRequiredItem = requiredItem
                this@DeclarationBarView.currentOptionalItems.clear()
                this@DeclarationBarView.currentOptionalItems.addAll(optionalItems)
                this@DeclarationBarView.repostSource = repostSource
                applyNormalStyle()
                updateDisplayText()
                listener?.onConfirm(requiredItem, optionalItems, repostSource)
            }
        }
        (context as? FragmentActivity)?.supportFragmentManager?.let {
            dialog.show(it, "declaration")
        }
    }

    // ========== 显示文本 ==========

    private fun updateDisplayText() {
        val text = buildDisplayText()
        declarationText.text = truncate(text, 12)
    }

    /**
     * A required item "A" with optional "B" and "C" gives parts [A, B, C] and the text "A 等3项"; a
     * single pick shows just its mark, and no picks shows the placeholder.
     */
    private fun buildDisplayText(): String {
        val required = currentRequiredItem
        val optional = currentOptionalItems

        if (required == null && optional.isEmpty()) {
            return "添加自主声明"
        }

        val parts = mutableListOf<String>()

        if (required != null) {
            parts.add(
                if (required.mark_id == 5 && repostSource.isNotEmpty())
                    "${required.mark}（$repostSource）" else required.mark
            )
        }

        parts.addAll(optional.map { it.mark })

        return if (parts.size == 1) {
            parts[0]
        } else {
            "${parts[0]} 等${parts.size}项"
        }
    }

    /**
     * With maxLen 12, a 15-character text becomes its first 12 characters plus "...", 15
     * characters in all; texts of 12 or fewer pass through unchanged.
     */
    private fun truncate(text: String, maxLen: Int): String {
        return if (text.length > maxLen) {
            text.substring(0, maxLen) + "..."
        } else {
            text
        }
    }

    // ========== 样式 ==========

    private fun applyNormalStyle() {
        declarationText.setTextColor(Color.parseColor("#222222"))
        declarationIcon.colorFilter = null
        rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_normal)
    }

    /**
     * Passes when a selection is not mandatory or anything at all is chosen, even with no required
     * item. Otherwise it reddens the background, text and icon, shakes the bar sideways for 400 ms
     * and returns false; the error look stays until applyNormalStyle runs on the next confirm or
     * bindData.
     */
    fun checkRequired(): Boolean {
        if (mustSelectVideoMark != 1) return true
        if (currentRequiredItem != null || currentOptionalItems.isNotEmpty()) return true
        // 未选择，标记错误 + 震动动画
        rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_error)
        val errorColor = Color.parseColor("#FF0606")
        declarationText.setTextColor(errorColor)
        declarationIcon.colorFilter = PorterDuffColorFilter(errorColor, PorterDuff.Mode.SRC_IN)
        ObjectAnimator.ofFloat(this, "translationX", 0f, -10f, 10f, -6f, 6f, 0f).apply {
            duration = 400
            start()
        }
        return false
    }

    /**
     * Returns the internal list itself, so a caller holding it sees later confirms clear and
     * refill it.
     */
    fun getCurrentOptionalItems(): List<AiDeclarationItem> = currentOptionalItems

    fun getCurrentRequiredItem(): AiDeclarationItem? = currentRequiredItem

    fun getRepostSource(): String = repostSource

    fun setOnConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    // ========== 工具 ==========

    private fun hideKeyboard() {
        // Uses the top activity from the activity stack, not this view's context, and returns
        // quietly when there is no activity or input method manager.
        val activity = ActivityStackUtils.getTopActivity() ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }
}
