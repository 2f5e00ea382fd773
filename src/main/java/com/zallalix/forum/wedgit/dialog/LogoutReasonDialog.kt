/*
 * Collects a free-text reason in a bottom dialog and hands the trimmed text to listener. All
 * wiring happens in initView: a subtitle with a red span, a live character counter, cancel and
 * confirm. Confirm with blank input shows an error message and swaps in an error background.
 * Typing any text clears that error state again.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.zallalix.forum.R
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment

/**
 * 注销原因填写弹窗
 */
class LogoutReasonDialog : BaseBottomDialogFragment() {

    interface OnReasonListener {
        fun onSubmit(reason: String)
    }

    companion object {
        /**
         * This is used only in the counter label; nothing in this class cuts input at this length.
         */
        private const val MAX_LENGTH = 500
    }

    @JvmField
    var listener: OnReasonListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_logout_reason

    override fun initData() {}

    override fun initListener() {}

    override fun initView() {
        val etReason = viewRoot.findViewById<EditText>(R.id.et_logout_reason)
        val tvCharCount = viewRoot.findViewById<TextView>(R.id.tv_char_count)
        val tvErrorMsg = viewRoot.findViewById<TextView>(R.id.tv_error_msg)
        val tvSubtitle = viewRoot.findViewById<TextView>(R.id.tv_subtitle)
        val btnCancel = viewRoot.findViewById<TextView>(R.id.btn_cancel)
        val btnConfirm = viewRoot.findViewById<TextView>(R.id.btn_confirm)

        // 设置红色提示文字
        val subtitleText = "注销后数据将永久删除，请告诉我们原因帮助我们改进"
        val spannable = SpannableString(subtitleText)
        val highlightText = "永久删除"
        // indexOf returns -1 if the highlight is not in the subtitle, and the guard then skips the
        // span.
        val startIndex = subtitleText.indexOf(highlightText)
        if (startIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                startIndex,
                startIndex + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvSubtitle.text = spannable

        // 输入框字数统计
        etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The counter shows the raw, untrimmed length, so "  ab" reads 4/500. The error clears
            // only on non-empty text, so deleting everything leaves it hidden until the next
            // confirm.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvCharCount.text = "${s.length}/$MAX_LENGTH"
                if (s.isNotEmpty()) {
                    tvErrorMsg.visibility = View.GONE
                    etReason.setBackgroundResource(R.drawable.bg_add_group)
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // 关闭
        btnCancel.setOnClickListener { dismiss() }

        // 提交
        btnConfirm.setOnClickListener {
            // Trimming makes whitespace-only input count as empty and trigger the error.
            val reason = etReason.text.toString().trim()
            if (TextUtils.isEmpty(reason)) {
                tvErrorMsg.visibility = View.VISIBLE
                etReason.setBackgroundResource(R.drawable.bg_logout_reason_input_error)
                return@setOnClickListener
            }
            // The dialog dismisses even when no listener is set.
            listener?.onSubmit(reason)
            dismiss()
        }
    }

    override fun setDialogAttributes(dialog: Dialog?) {
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
        }
        dialog?.setCancelable(true)
        // Back still cancels, but outside taps do not, so typed text is not lost by a stray touch.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
