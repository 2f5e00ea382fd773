/*
 * Shows the screen for a mutual match with another user, whose uid, name, avatar, join flag, age,
 * distance and height arrive as intent extras. init loads the current user's and the other user's
 * avatars, puts the nickname in bold between two string resources, and wires the back, say-hi and
 * close buttons; back and close just finish. Say-hi ignores fast repeat taps and sends logged-out
 * users to LoginActivity. It then either posts a sayHi request, when the getOpenJiaoyouAdvanced
 * setting is 1, or opens ChatActivity with the extras.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.databinding.ActivityPairsuccessBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.miterix.utilslibrary.ClickUtils
import image.BitmapCompressor
import api.DatingApi
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import user.UserManager

class PairSuccessActivity : BaseActivity() {

    /**
     * Inflated on first use in init, which also runs initExtraViews and sets the root as the
     * content view.
     */
    private val binding: ActivityPairsuccessBinding by lazy {
        ActivityPairsuccessBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private var userId = 0
    var isJoin = 0
    var nickname: String? = null
    var avatar: String? = null
    var age: String? = null
    var distance: String? = null
    var height: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // A missing uid leaves 0, and sayHi and the chat extras receive that value as it is.
        userId = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")
        // Both avatar paths pass through BitmapCompressor.relpaceJING before loading.
        AvatarLoader.loadImage(binding.ivMyPairsuccess, BitmapCompressor.relpaceJING(UserManager.getInstance().avatar))
        AvatarLoader.loadImage(binding.ivOtherPairsuccess, BitmapCompressor.relpaceJING(avatar))
        val str =
            resources.getString(R.string.you_and) + " <b><font>" + nickname + "</font></b> " + resources.getString(R.string.double_like)
        binding.tvDesPairsuccess.text = Html.fromHtml(str)
        binding.rlBackPairsuccess.setOnClickListener {
            onBackClicked(it)
        }
        binding.llSayhiPairsuccess.setOnClickListener {
            onSayHiClicked(it)
        }
        binding.btnPairPairsuccess.setOnClickListener {
            onCloseClicked(it)
        }
    }

    override fun setAppTheme() {

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSayHiClicked(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        // With this setting at 1, the greeting goes through the API and no chat screen opens.
        if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced() == 1) {
            sendMsg()
            return
        }
        val intent = Intent(mContext, ChatActivity::class.java)
        // The uid is sent as a String although it was read as an Int, while is_join keeps the Int.
        intent.putExtra("uid", userId.toString())
        intent.putExtra("nickname", nickname)
        intent.putExtra("headimagename", avatar)
        intent.putExtra("isFromPaiFriend", true)
        intent.putExtra("is_join", isJoin)
        intent.putExtra("age", age)
        intent.putExtra("distance", distance)
        intent.putExtra("height", height)
        startActivity(intent)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    fun sendMsg() {
        // Only onSuc reacts, by showing a toast; the other callbacks are empty.
        ApiClient.getInstance().create(DatingApi::class.java).sayHi(userId)?.enqueue(object : ApiCallback<BaseEntity<Any>>() {
            override fun onAfter() {}
            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {}
            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {}
            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
