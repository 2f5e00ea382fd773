/*
 * Shows the viewer's end-of-stream screen. It reads the streamer's name, avatar, view count,
 * follow state and uid from the intent extras into fields, fills the binding, and shows the follow
 * button only when isfollow is 0. ButterKnife routes taps on the five listed ids to onClick, which
 * finishes, opens the streamer's profile, follows through followUser, or opens the replay or live
 * list page by URL before finishing. followUser uses the stored uid and sends anyone not logged in
 * to the login screen instead.
 */
package com.zallalix.forum.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.zallalix.forum.R
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.activity.My.PersonHomeActivity
import com.zallalix.forum.databinding.ActivityLivelookfinishBinding
import com.zallalix.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.FollowHelper
import com.cyrofen.base.util.ClickUtil
import network.ApiClient
import callback.ApiCallback
import com.zallalix.forum.base.retrofit.HostManager
import retrofit2.Call
import user.UserManager

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    var userName: String? = null
    var avatar: String? = null
    var lookNum: String? = null
    var isFollow = 0
    var uid = 0

    /**
     * Same lazy pattern: the first access in init inflates the layout and sets it as the content
     * view.
     */
    val binding: ActivityLivelookfinishBinding by lazy {
        ActivityLivelookfinishBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val ImmersionBar: LayoutTopsapceStartliveProcessingBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Needed for the @OnClick annotation on onClick; without it the listed buttons get no
        // listener.
        ButterKnife.bind(this)

        try {
            val bundle: Bundle? =intent.extras
            userName =bundle?.getString("username")
            avatar=bundle?.getString("avatar")
            lookNum=bundle?.getString("looknum")
            // Bundle.getInt returns 0 for a missing key, so the defaults after ?: apply only when
            // there are no extras at all; a missing uid thus becomes 0, and -1 only when the
            // bundle is null.
            isFollow = bundle?.getInt("isfollow") ?: 0
            uid = bundle?.getInt("uid") ?: -1

           val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.height = ClickUtil.getStatusBarHeight(this)
            ImmersionBar.viewTopStartliveProcessing.layoutParams = lp
            AvatarLoader.loadImage(this.findViewById<ImageView>(R.id.iv_avatar_livelookfinish), Uri.parse(avatar?:""), R.mipmap.icon_default_avatar_female)
            binding.tvName.text = userName?:""
            // With no looknum extra the count reads as 1, giving 1人看过.
            binding.tvNum.text = (lookNum?:"1")+"人看过"

            if (isFollow==0){
                binding.btnFollow.visibility=View.VISIBLE
            }else{
                binding.btnFollow.visibility=View.GONE
            }
            binding.btnGoReserveList.text=userName+"的回放列表"
        } catch (e: Exception) {}
    }

    private fun followUser() {
        if (UserManager.getInstance().isLogin()) {
            // The uid is sent as a string with a second argument of 1; if create returns a null
            // call, no request is made and nothing is shown.
            val call: Call<BaseEntity<String>>? = ApiClient.getInstance().create(UserService::class.java).followUser(uid.toString() + "", 1)
            if (call != null) {
                call.enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onAfter() {}
                    override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}
                    override fun onOtherRet(response: BaseEntity<String>, ret: Int) {}
                    // On success the follow button is hidden, matching init's rule that it shows
                    // only while isfollow is 0.
                    override fun onSuc(response: BaseEntity<String>) {
                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                        binding.btnFollow.visibility = View.GONE
                        FollowHelper.onUserAction(mContext, 2)
                    }
                })
            }
        } else {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }


    @OnClick(
        R.id.iv_back_livelookfinish,
        R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish,
        R.id.btn_go_reservetlist,
        R.id.btn_back_livelookfinish

    )
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish->{
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", "$uid")
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish->followUser()
            R.id.btn_go_reservetlist->{
                // For uid 42 and userName Ann the link is HOST +
                // store-view/live/list?user_id=42&userName=Ann; this screen finishes right after
                // opening it.
                UrlRouter.openLinkWithLogin(mContext, HostManager.HOST+"store-view/live/list?user_id="+uid+"&userName="+userName, false)
                finish()
            }
            R.id.btn_back_livelookfinish->{
                // Only a true isFromLiveList extra finishes plainly; otherwise the general live
                // list link is opened before finishing.
                if (intent != null && intent.hasExtra("isFromLiveList") &&
                    intent.getBooleanExtra("isFromLiveList", false)
                ) this.finish() else {
                    UrlRouter.openLinkWithLogin(mContext, HostManager.HOST+"store-view/live/list", false)
                    finish()
                }
            }

        }

    }


    override fun setAppTheme() = setStatusBarIconDark(false)
}
