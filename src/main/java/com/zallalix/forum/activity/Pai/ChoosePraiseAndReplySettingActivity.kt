/*
 * Lets the user set whether replies and likes are allowed on a ChoosePraiseAndReplyEntity taken
 * from the launching intent, and hands the edited entity back through a listener stored in the
 * companion. naveToActivity stores the listener and starts the screen, and init reads the entity,
 * fills the labels and wires the clicks. Each row opens a BottomChooseSettingDialog seeded from
 * its current flag. The dialog's choice rewrites the 0/1 flag and refreshes the labels. Only the
 * publish button delivers the entity; back leaves without calling the listener.
 */
package com.zallalix.forum.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.view.debounce.NoDoubleClickListener

import com.zallalix.forum.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.zallalix.forum.entity.ChoosePraiseAndReplyEntity
import com.zallalix.forum.newforum.widget.BottomChooseSettingDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener

class ChoosePraiseAndReplySettingActivity : BaseActivity() {

    /**
     * The first access inflates the layout, runs initExtraViews and sets the content view; in init
     * that first access happens inside refreshSettingLabels.
     */
    private val binding: ActivityChoosePraiseAndReplySettingBinding by lazy {
        ActivityChoosePraiseAndReplySettingBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {
    }


    /**
     * Must be assigned in init before any label refresh or dialog reads it. It is edited in place,
     * and that same instance is delivered.
     */
    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity
    override fun init(savedInstanceState: Bundle?) {
        choosePraiseAndReplyEntity = intent.getSerializableExtra("data") as ChoosePraiseAndReplyEntity
        refreshSettingLabels()
        // Closes the screen, then passes the edited entity to the stored listener.
        binding.btnPublish.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
                deliverToCallBack(choosePraiseAndReplyEntity)
            }
        })
        binding.btnBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
            }
        })
        binding.llComment.setOnClickListener{
            onReplySettingClick(it)
        }
        binding.llPraise.setOnClickListener{
            onLikeSettingClick(it)
        }
    }


    private fun onReplySettingClick(view: View) {
        BottomChooseSettingDialog(mContext).apply {
            // The dialog starts on true only when allow_reply is 1. For example, with allow_reply
            // 1, picking false stores 0 and the reply label switches to the forbidden text.
            setData(choosePraiseAndReplyEntity.allow_reply == 1){
                updateAllowReply(it)
            }
            show()
        }
    }

    private fun updateAllowReply(b: Boolean) {
        if (b) {
            choosePraiseAndReplyEntity.allow_reply = 1
        } else {
            choosePraiseAndReplyEntity.allow_reply = 0
        }
        refreshSettingLabels()
    }

    private fun onLikeSettingClick(view: View) {
        BottomChooseSettingDialog(mContext).apply {
            setData(choosePraiseAndReplyEntity.allow_like == 1){
                updateAllowLike(it)
            }
            show()
        }
    }

    private fun updateAllowLike(b: Boolean) {

        if (b) {
            choosePraiseAndReplyEntity.allow_like = 1
        } else {
            choosePraiseAndReplyEntity.allow_like = 0
        }
        refreshSettingLabels()
    }

    /**
     * Any flag value other than 1 shows the forbidden label, so 0 and unexpected values display
     * the same.
     */
    private fun refreshSettingLabels(){
        if (choosePraiseAndReplyEntity.allow_reply == 1) {
            binding.tvComment.text = "所有人"
        } else {
            binding.tvComment.text = "禁止任何人"
        }

        if (choosePraiseAndReplyEntity.allow_like == 1) {
            binding.tvDianzan.text = "所有人"
        } else {
            binding.tvDianzan.text = "禁止任何人"
        }
    }

    companion object {
        /**
         * @param context：从那里跳转的
         */
        @JvmStatic
        fun naveToActivity(
            context: Context,
            data: ChoosePraiseAndReplyEntity?,
            getDataListener: GetDataListener<ChoosePraiseAndReplyEntity>) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            intent.putExtra("data", data)
            callBack = getDataListener
            context.startActivity(intent)
        }
        /**
         * Because it lives in the companion, each naveToActivity call replaces the listener for
         * every instance of this screen.
         */
        lateinit var callBack: GetDataListener<ChoosePraiseAndReplyEntity>

        /**
         * Does nothing if naveToActivity was never called, because reading the uninitialized
         * lateinit listener would otherwise throw.
         */
        private fun deliverToCallBack(entity: ChoosePraiseAndReplyEntity) {
            if (::callBack.isInitialized) {
                callBack.getData(entity)
            }
        }
    }

}
