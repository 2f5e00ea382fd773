/*
 * Asks the user to accept two policy documents, and blocks outside taps and the back key so only
 * its own buttons close it. initView builds a message with two clickable, colored links that open
 * the service and privacy pages. It also sets up an agree toggle whose state, held in agreed,
 * recolors the OK text. The OK handler is attached only in showWithOkListener, so a plain show()
 * leaves OK with no listener. Pressing OK without agreeing shows a toast and keeps the dialog
 * open. With agreement, OK runs the caller's callback and then dismisses.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class PrivacyDialog(context: Context, private val hasOperator: Boolean, theme: Int) :
    Dialog(context, theme) {
    /**
     * Both secondary constructors use R.style.DialogTheme, and this one also passes hasOperator as
     * false.
     */
    constructor(context: Context) : this(context, false, R.style.DialogTheme)

    constructor(context: Context, hasOperator: Boolean) : this(
        context,
        hasOperator,
        R.style.DialogTheme
    )

    private lateinit var mConTv: TextView
    private lateinit var mOkBt: AppCompatButton
    private lateinit var mCancleBt: AppCompatButton
    private lateinit var mAgreeIv: ImageView
    private var contentBuilder: SpannableStringBuilder? = null
    /**
     * Starts false when the dialog is built and is not reset on dismiss, so reusing the same
     * instance keeps the previous choice.
     */
    private var agreed = false
    private val dialogContext: Context? = context

    init {
        initView()
    }

    private fun onAgreeClick(it: View) {
        // Flips the flag, swaps the check icon, then recomputes the OK text color from the new
        // value: blue when agreed, gray when not.
        if (agreed) {
            agreed = false
            mAgreeIv.setImageResource(R.mipmap.ic_privacy_noselected)
        } else {
            agreed = true
            mAgreeIv.setImageResource(R.mipmap.ic_privacy_selected)
        }
        mOkBt.setTextColor(
            Color.parseColor(
                if (agreed) {
                    "#4B8DFF"
                } else {
                    "#999999"
                }
            )
        )
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onOkClick(okListener: () -> Unit, it: View) {
        // Without agreement the callback is never invoked and the dialog stays open.
        if (!agreed) {
            Toast.makeText(dialogContext, "请勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // The caller's action runs before the dialog is dismissed.
        okListener()
        dismiss()
    }

    private fun initView() {
        setContentView(R.layout.dialog_privacy)
        mConTv = findViewById(R.id.con_privacy)
        mOkBt = findViewById(R.id.ok_privacy)
        mCancleBt = findViewById(R.id.cancel_privacy)
        mAgreeIv = findViewById(R.id.iv_select_privacy)
        val agreeContentTextView = findViewById<TextView>(R.id.con_agree_privacy)
        val contentLayout = findViewById<LinearLayout>(R.id.ll_privacy)
        LayoutUtils.setRoundBackground(
            contentLayout,
            Color.WHITE,
            DensityUtils.dp2px(dialogContext, 6f)
        )
        // LinkMovementMethod lets the ClickableSpans in mConTv receive taps; without it the two
        // links would not respond.
        mConTv.movementMethod = LinkMovementMethod.getInstance()
        setCanceledOnTouchOutside(false)
        // Together with the line above, only the Cancel and agreed-OK buttons can close the
        // dialog.
        setCancelable(false)
        // The message is assembled in order: plain prefix, service link, connector, privacy link.
        contentBuilder = SpannableStringBuilder()
        contentBuilder?.append("请阅读并同意")
        val softwareServiceText = SpannableString("《软件许可及服务协议》")
        // The span covers exactly the link text, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
        // the connector text appended after it from joining the link.
        softwareServiceText.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the underline that the default link drawing adds; the color comes
                    // from the ForegroundColorSpan set over the same range.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    NavigationUtils.openServicePolicy(dialogContext)
                }
            },
            0,
            softwareServiceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same blue is used later for the OK text once the user agrees.
        softwareServiceText.setSpan(
            ForegroundColorSpan(Color.parseColor("#4B8DFF")),
            0,
            softwareServiceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentBuilder?.append(softwareServiceText)
        contentBuilder?.append("和")
        val privacyPolicyText = SpannableString("《隐私政策》")
        privacyPolicyText.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    NavigationUtils.openPrivacyPolicy(dialogContext)
                }
            },
            0,
            privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicyText.setSpan(
            ForegroundColorSpan(Color.parseColor("#4B8DFF")),
            0,
            privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentBuilder?.append(privacyPolicyText)
        mConTv.text = contentBuilder
        agreeContentTextView.text = "我已阅读并同意以上内容"
        // Gray matches the initial agreed value of false, keeping the OK color in step with the
        // toggle before the first tap.
        mOkBt.setTextColor(Color.parseColor("#999999"))
        mAgreeIv.setOnClickListener {
            onAgreeClick(it)
        }
        mCancleBt.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Each call replaces any earlier OK listener before showing, so only the most recent callback
     * runs.
     */
    fun showWithOkListener(okListener: () -> Unit) {
        mOkBt.setOnClickListener {
            onOkClick(okListener, it)
        }
        show()
    }
}
