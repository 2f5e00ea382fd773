/*
 * Builds a consent dialog that cannot be cancelled, whose text carries two clickable links and
 * whose OK action depends on an image acting as a checkbox. initView assembles the spanned text
 * and wires the toggle and cancel button at construction. The OK button gets its listener only in
 * showWithOkListener, so a dialog shown through plain show() has an OK button with no click
 * handler. The shared agreed flag, flipped by the image, decides whether OK runs the callback or
 * only shows a toast.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class PrivacyDialog2(private var context: Context, private var hasOperator: Boolean, theme: Int) : Dialog(context, theme) {
    constructor(context: Context) : this(context, hasOperator = false, R.style.DialogTheme)

    constructor(context: Context, hasOperator: Boolean) : this(context, hasOperator, R.style.DialogTheme)

    private lateinit var mConTv : TextView
    private lateinit var mOkBt : AppCompatButton
    private lateinit var mCancleBt : AppCompatButton
    private lateinit var mAgreeIv : ImageView
    private var contentText: SpannableStringBuilder? = null
    /**
     * Starts false for every new dialog, so the user must tap the image at least once before OK
     * proceeds.
     */
    private var agreed :Boolean = false
    init {
        initView()
    }

    private fun initView(){
        setContentView(R.layout.dialog_privacy)
        mConTv = findViewById(R.id.con_privacy)
        mOkBt = findViewById(R.id.ok_privacy)
        mCancleBt = findViewById(R.id.cancel_privacy)
        mAgreeIv = findViewById(R.id.iv_select_privacy)
        val contentAgreeTv : TextView = findViewById(R.id.con_agree_privacy)
        val ll : LinearLayout = findViewById(R.id.ll_privacy)
        LayoutUtils.setRoundBackground(ll,ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(context , 6f))
        // Without LinkMovementMethod the ClickableSpans below would be drawn but would not receive
        // taps.
        mConTv.movementMethod = LinkMovementMethod.getInstance()
        setCanceledOnTouchOutside(false)
        // With outside taps already disabled, this also blocks the back key, so only the cancel
        // button or an agreed OK closes the dialog.
        setCancelable(false)
        contentText = SpannableStringBuilder()
        contentText!!.append("请阅读并同意")

        val span1: SpannableString = SpannableString("《软件许可及服务协议》")
        span1.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                NavigationUtils.openServicePolicy(context)
            }

            // Keeps the default link drawing but turns off the underline. The visible color comes
            // from the ForegroundColorSpan added next.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },0,span1.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover the whole string from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // them from spreading onto text appended after it.
        span1.setSpan(ForegroundColorSpan(Color.parseColor("#4B8DFF")),0,span1.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentText?.append(span1)
        contentText?.append("和")
        val span2 : SpannableString = SpannableString("《隐私政策》")
        span2.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                NavigationUtils.openPrivacyPolicy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },0,span2.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span2.setSpan(ForegroundColorSpan(Color.parseColor("#4B8DFF")),0,span2.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentText?.append(span2)
        mConTv.text = contentText
        contentAgreeTv.text = "我已阅读并同意以上内容"
        // OK starts in the muted tone to match agreed being false, and the toggle below recolors
        // it.
        mOkBt.setTextColor(Color.parseColor("#999999"))

        mAgreeIv.setOnClickListener {
            if(agreed){
                agreed = false
                mAgreeIv.setImageResource(R.mipmap.ic_privacy_noselected)
            }else{
                agreed = true
                mAgreeIv.setImageResource(R.mipmap.ic_privacy_selected)
            }
            // Recomputed from the new flag after every tap, so the OK color always follows agreed.
            mOkBt.setTextColor(Color.parseColor(if(agreed) "#4B8DFF" else "#999999"))
        }
        mCancleBt.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Call this instead of show() to give OK its behavior; calling it again replaces the earlier
     * listener. While unchecked, a tap only toasts and leaves the dialog open.
     */
    fun showWithOkListener(okListener: () -> Unit) {
        mOkBt.setOnClickListener {
            if(!agreed){
                Toast.makeText(context,"请勾选同意用户协议和隐私政策",Toast.LENGTH_SHORT).show()
            }else{
                okListener()
                dismiss()
            }

        }
        show()
    }
}
