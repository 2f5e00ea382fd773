/*
 * Shows account details for the user in a PersonHeadItemEntity passed as the data extra, then asks
 * UserService.organGroup for that user's group data. The response decides the layout. When
 * user_type is 1, a rounded list of group rows appears with an IP row appended. Any other type
 * shows the personal block, which setPerCon fills from intent extras and the IP city. An auth
 * entry appears only when the response has an auth_url, and failed or non-success replies show the
 * failed view, whose click reruns getData.
 */
package com.zallalix.forum.activity.My

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.zallalix.forum.activity.adapter.OrganGroupAdapter
import com.zallalix.forum.databinding.ActivityAccountinfoBinding
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.GrouEntity
import com.cyrofen.base.entity.my.OrganGrouEntity
import com.cyrofen.base.entity.my.PersonHeadItemEntity
import android.content.Intent

import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.LayoutUtils

import network.ApiClient

import callback.ApiCallback

import retrofit2.Call

import user.UserManager

class AccountInfoActivity : BaseActivity() {

    /**
     * Taken from the passed entity; 0 when it has no user or user_id. It is used both for the
     * request and for the profile link.
     */
    private var userId: Int = 0

    private var personEntity: PersonHeadItemEntity? = null

    /**
     * IP city with its label prefix removed, or 未知 when nothing is left; shared by the group list
     * and the personal block.
     */
    private var ipCity: String = ""
    private val binding by lazy {
        ActivityAccountinfoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    private lateinit var groupAdapter: OrganGroupAdapter

    override fun init(savedInstanceState: Bundle?) {
        LayoutUtils.setRoundBackground(
            binding.rvAccountinfo,
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(mContext, 15f)
        )
        binding.rvAccountinfo.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            groupAdapter = OrganGroupAdapter(mContext)
            adapter = groupAdapter
        }
        personEntity = intent.getSerializableExtra("data") as PersonHeadItemEntity
        userId = personEntity?.user?.user_id ?: 0
        // The profile button is hidden when the shown account is the logged-in user.
        if (userId == UserManager.getInstance().getUid()) {
            binding.profileAccountinfo.visibility = View.GONE
        } else {
            binding.profileAccountinfo.visibility = View.VISIBLE
        }
        // Example: "IP归属地：X" becomes "X"; a null ip_city or a bare label leaves an empty string,
        // which is replaced just below.
        ipCity = personEntity?.ip_city?.replace("IP归属地：", "") ?: ""
        if (StringUtils.isEmpty(ipCity))
            ipCity = "未知"
        try {
            binding.avatarAccountinfo.setAvatar(personEntity?.user?.avatar, personEntity?.user?.badges)
            binding.usernameAccountinfo.text = personEntity?.user?.username
        } catch (e: Exception) {
        }
        binding.closeAccountinfo.setOnClickListener {  //关闭
            finish()
        }
        binding.profileAccountinfo.setOnClickListener {  //个人资料
            startActivity(Intent(mContext, PersonHomeActivity::class.java).putExtra("uid", "$userId"))
        }

        // The request is sent only after the header and listeners are set, so those show before
        // the reply returns.
        getData()
    }

    fun getData() {
        // The loading view stays up until a success dismisses it or a failure switches it to the
        // failed state.
        mLoadingView.showLoading(true)
        ApiClient.getInstance().create(UserService::class.java)
            .organGroup(userId)?.enqueue(object : ApiCallback<BaseEntity<OrganGrouEntity>>() {
                override fun onSuc(entity: BaseEntity<OrganGrouEntity>?) {
                    mLoadingView.dismissLoadingView()
                    // A missing or empty auth_url hides the auth entry; otherwise the click opens
                    // the URL captured from this response.
                    if (StringUtils.isEmpty(entity?.data?.auth_url)) {
                        binding.authLayoutAccountinfo.visibility = View.GONE
                    } else {
                        binding.authLayoutAccountinfo.visibility = View.VISIBLE
                        binding.authAccountinfo.setOnClickListener {
                            UrlRouter.openLinkWithLogin(mContext, entity?.data?.auth_url, false)
                        }
                    }
                    if (entity?.data?.user_type == 1) {
                        binding.personalAccountinfo.visibility = View.GONE
                        binding.rvAccountinfo.visibility = View.VISIBLE
                        // The IP row is added to the response's own list, and only when that list
                        // already has rows; an empty or null group leaves the list visible with no
                        // data set.
                        var group = entity?.data?.group
                        if (group!=null&&group.size>0){
                            group.add(GrouEntity("IP归属地", ipCity))
                            groupAdapter.setData(group)
                        }
                    } else {
                        binding.personalAccountinfo.visibility = View.VISIBLE
                        binding.rvAccountinfo.visibility = View.GONE
                        // setPerCon reads the phone and service flag from the launching intent,
                        // not from this response.
                        setPerCon()
                    }

                }

                override fun onOtherRet(entity: BaseEntity<OrganGrouEntity>?, ret: Int) {
                    showFail(ret)
                }

                override fun onAfter() {

                }

                // Failures and other ret codes go to showFail, which is the retry path.
                override fun onFail(
                    call: Call<BaseEntity<OrganGrouEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    showFail(httpCode)
                }
            })
    }

    /**
     * Both failure kinds land here; each retry calls getData again, which shows loading anew and
     * resends the request.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }


    override fun setAppTheme() {
    }


    fun setPerCon() {
        //服务号
        val isService = intent.getBooleanExtra("isService", false)
        val mobile = intent.getStringExtra("phone")
        // The phone title and row hide together when the phone extra is null or empty.
        if (TextUtils.isEmpty(mobile)) {
            binding.phoneTitleAccountinfo.visibility = View.GONE
            binding.phoneLayoutAccountinfo.visibility = View.GONE
        } else {
            binding.phoneTitleAccountinfo.visibility = View.VISIBLE
            binding.phoneLayoutAccountinfo.visibility = View.VISIBLE
            binding.phoneAccountinfo.text = mobile
        }

        binding.ipAccountinfo.text = ipCity

        // Without a user, the type label keeps its layout default; with one, the isService extra
        // picks 服务号 over 个人.
        if (personEntity?.user != null)
            binding.typeAccountinfo.text = if (isService) "服务号" else "个人"

    }

}
