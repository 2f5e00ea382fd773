/*
 * Lets the user enter, keep or clear a summary and hands the result back through a callback held
 * in the static companion. navToActivity must store the callback, edit flag and initial text
 * before starting the activity, because initView reads them from there. Complete returns the
 * trimmed text when it is empty or has at least 16 characters, and delete returns an empty string.
 */
package com.zallalix.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.zallalix.forum.databinding.ActivitySummaryBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.miterix.utilslibrary.StringUtils
import keyboard.KeyboardUtils

/**
 * 摘要
 */
class SummaryActivity : BaseActivity() {

    private val viewBinding: ActivitySummaryBinding by lazy {
        ActivitySummaryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    /**
     * These fields live for the whole process, so each launch sees the values from the latest
     * navToActivity call.
     */
    companion object Instance {
        var isEdit: Boolean = false
        var summary: String = ""
        var callBack : GetDataListener<String>? = null
        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            summary: String?,
            callback: GetDataListener<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            Instance.callBack = callback
            Instance.isEdit = isEdit
            // A null summary is stored as "", so initView treats it like no summary.
            Instance.summary = summary ?: ""
            context.startActivity(intent)
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    /**
     * 初始化 窗口
     */
    private fun initView() {
        if (isEdit) {

            viewBinding.etSummary.setText(summary)
        }
        // The delete button depends only on the stored summary, not on isEdit, so it shows
        // whenever the launch passed non-empty text.
        if (StringUtils.isEmpty(summary)) {
            viewBinding.deleteVote.visibility = View.GONE
        } else {
            viewBinding.deleteVote.visibility = View.VISIBLE
        }
    }

    private fun initListeners() {
        viewBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tvComplete.setOnClickListener {

            // 文字
            val words = ("" + viewBinding.etSummary.text).trim()
            // Length is counted after trimming: "  abc  " gives 3 and shows the toast, a blank
            // field gives "" and is returned, and 16 characters pass.
            if (words.isNotEmpty() && words.length < 16) {
                val summaryToast = Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                summaryToast.setGravity(Gravity.CENTER, 0, 0)
                summaryToast.show()
            } else {
                KeyboardUtils.hideSoftInput(this@SummaryActivity)
                callBack?.getData(words)
                finish()
            }
        }

        // Deleting returns "" to the callback, the same result as completing with a blank field.
        viewBinding.deleteVote.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@SummaryActivity)
            callBack?.getData("")
            finish()
        }


    }

    override fun setAppTheme() {
    }
}
