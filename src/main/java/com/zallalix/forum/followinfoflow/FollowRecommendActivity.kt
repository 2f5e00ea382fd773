/*
 * Shows batches of five recommended users and lets the person follow them one at a time or all at
 * once, then leave once a follow has succeeded, or skip at any time. init builds the views and
 * wires the click listeners, then loadRecommendUsers fetches the page held in page and replaces
 * both followers and the adapter's list with the result. Each successful follow, single or bulk,
 * sets hasFollowed, posts a DisplayOptions with followState 1 on the application bus, reports to
 * FollowHelper and restyles the start button through changeFollowState. changePage advances page
 * only while the last response was a full batch.
 */
package com.zallalix.forum.followinfoflow

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.FollowRecommendApi
import app.entity.DisplayOptions
import app.view.debounce.NoDoubleClickListener
import network.ApiClient
import com.zallalix.forum.MainTabActivity
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil
import com.zallalix.forum.util.ColumnModuleHelper
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PersonEntity
import com.cyrofen.base.entity.follow.FollowRecommendEntity
import com.cyrofen.base.util.FollowHelper
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import callback.ApiCallback
import retrofit2.Call

class FollowRecommendActivity : BaseActivity() {
    lateinit var rl_skip: RelativeLayout
    lateinit var tv_title: TextView
    lateinit var tv_desc: TextView
    lateinit var tv_change_page: TextView
    lateinit var rlv_recommend_users: RecyclerView
    lateinit var tv_follow_all: TextView
    lateinit var tv_start_use: TextView
    /**
     * One-based page number for getRecommendUsers; changePage raises it before each reload and
     * nothing lowers it.
     */
    private var page = 1
    var hasMoreRecommend = true
    /**
     * The batch currently on screen; each successful load replaces it rather than appending, so
     * followAll only covers the visible users.
     */
    var followers = arrayListOf<PersonEntity>()
    private var adapter: FollowRecommendAdapter? = null
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_follow_recommend)
        // Views and the adapter must exist before the first load, because its success callback
        // writes to adapter and dismisses the loading view.
        initViews()
        mLoadingView.showLoading(false)
        loadRecommendUsers()
    }

    override fun setAppTheme() {

    }

    private fun initViews() {
        rl_skip = findViewById(R.id.rl_skip)
        tv_title = findViewById(R.id.tv_title)
        tv_desc = findViewById(R.id.tv_desc)
        tv_change_page = findViewById(R.id.tv_change_page)
        rlv_recommend_users = findViewById(R.id.rlv_recommend_users)
        tv_follow_all = findViewById(R.id.tv_follow_all)
        tv_start_use = findViewById(R.id.tv_start_use)

        rl_skip.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                skipFollow()
            }

        })
        tv_change_page.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changePage()
            }

        })

        tv_follow_all.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                followAll()
            }

        })
        tv_start_use.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startUse()
            }

        })

        // Starts empty; rows appear only when loadRecommendUsers hands it a converted list through
        // setData.
        adapter = FollowRecommendAdapter(mContext, arrayListOf())
        rlv_recommend_users.adapter = adapter
        rlv_recommend_users.layoutManager = LinearLayoutManager(mContext)
        adapter?.itemClickListener = object : FollowRecommendAdapter.FollowListener {
            override fun onItemClick(position: Int, bean: PersonEntity?) {
            }

            override fun onSelectClick(position: Int, bean: PersonEntity?) {
                // A row already marked as followed sends no request.
                if (bean?.is_followed == 1) return
                // The single id goes in the first argument with an empty second one, the reverse
                // of the bulk call in followAll.
                ApiClient.getInstance().create(UserService::class.java).followUsers(bean?.user_id, "", 1)?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onSuc(entity: BaseEntity<String>?) {
                        bean?.hasFollowed = 1
                        adapter?.notifyItemChanged(position)
                        hasFollowed = true
                        showToast("关注成功")
                        // Follow state 1 is posted on the application bus together with the follow-changed
                        // notice so other screens can refresh after a follow.
                        val toDisplay = DisplayOptions()
                        toDisplay.followState = 1
                        MyApplication.getBus().post(toDisplay)
                        // The same bus post and FollowHelper report follow every successful
                        // follow, so other screens hear about single and bulk follows alike.
                        FollowHelper.onUserAction(mContext, 2)
                        changeFollowState()
                    }

                    override fun onOtherRet(entity: BaseEntity<String>?, retCode: Int) {

                    }

                    override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, code: Int) {

                    }

                    override fun onAfter() {

                    }

                })
            }
        }
    }

    fun changeFollowState() {
        val context = tv_start_use.context
        // The cast assumes the button's background from the layout is a GradientDrawable; any
        // other drawable throws ClassCastException here.
        val gradientDrawable = tv_start_use.background as GradientDrawable
        // Blue stroke and text once any follow has succeeded, grey before, which matches whether
        // startUse will act.
        if (hasFollowed) {
            gradientDrawable.setStroke(DensityUtils.dp2px(context, 0.5f), context.resources.getColor(R.color.color_4B8DFF))
            TextColorUtil.setTextColor(context, R.color.color_4B8DFF, tv_start_use)
        } else {
            gradientDrawable.setStroke(DensityUtils.dp2px(context, 0.5f), context.resources.getColor(R.color.color_e4e4e4))
            TextColorUtil.setTextColor(context, R.color.color_e6e6e6, tv_start_use)
        }

    }

    fun skipFollow() {//跳过
        finishActivity()
    }

    private fun finishActivity() {
        // When ActivityStackUtils reports this is the only activity, the main tab screen is opened
        // first so finishing does not leave the app with no screen.
        if (ActivityStackUtils.isOnlyOneActivity()) {
            startActivity(Intent(this, MainTabActivity::class.java))
        }
        finish()
    }

    /**
     * Set only by the success callbacks of the single and bulk follow requests, and read by
     * startUse and changeFollowState.
     */
    var hasFollowed = false
    fun startUse() {//开始使用
        // Taps before any follow has succeeded do nothing.
        if (hasFollowed) {
            finishActivity()
        }
    }

    fun followAll() {//一键关注
        showToast("关注成功，点击换一换查看更多热门用户")
        val uidsStr = mutableListOf<String>()
        // An empty batch makes the chain yield null, so apply sees null and no request is sent;
        // otherwise only users whose hasFollowed is 0 are gathered and joined with commas.
        followers.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { user ->
                if (user.hasFollowed == 0)
                    uidsStr.add(user.user_id)
            }
            ColumnModuleHelper.joinList(uidsStr, ',')
        }.apply {
            if (null != this && this.isNotEmpty())
                // The joined ids go in the second argument with an empty first one; on success the
                // adapter marks every row as followed.
                ApiClient.getInstance().create(UserService::class.java).followUsers("", this, 1)?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onSuc(entity: BaseEntity<String>?) {
                        hasFollowed = true
                        adapter?.setAllFollowed()
                        val toDisplay = DisplayOptions()
                        toDisplay.followState = 1
                        MyApplication.getBus().post(toDisplay)
                        FollowHelper.onUserAction(mContext, 2)
                        changeFollowState()
                    }

                    override fun onOtherRet(entity: BaseEntity<String>?, retCode: Int) {

                    }

                    override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, code: Int) {

                    }

                    override fun onAfter() {

                    }

                })
        }
    }

    fun changePage() {
        // For example, a batch of five leaves hasMoreRecommend true and this moves page from 1 to
        // 2; a batch of three sets it false, so the next tap only shows the toast and page stays
        // put.
        if (hasMoreRecommend) {
            page++
            loadRecommendUsers()
        } else {
            showToast("暂时没有更多热门用户啦")
        }
    }

    fun loadRecommendUsers() {
        //加载推荐用户
        ApiClient.getInstance().create(FollowRecommendApi::class.java).getRecommendUsers(page, 5, 0).enqueue(object : ApiCallback<BaseEntity<FollowRecommendEntity>>() {
            override fun onSuc(entity: BaseEntity<FollowRecommendEntity>?) {
                val list = entity?.data?.list

                // True only for a non-empty list of at least five, which matches the page size of
                // 5 passed above; a shorter batch is taken as the last one.
                hasMoreRecommend = list?.isNotEmpty() == true && list.size >= 5
                if (null != list && list.isNotEmpty()) {
                    followers = FollowRecommendAdapter.convertToPersonList(list, false, 1)
                    adapter?.setData(followers)
                } else {
                    // An empty page leaves the previous followers and rows in place.
                    showToast("暂时没有更多热门用户啦")
                }
                // Runs on both branches, so the loading view goes away even when the page was
                // empty.
                mLoadingView.dismissLoadingView()
            }

            override fun onOtherRet(entity: BaseEntity<FollowRecommendEntity>?, retCode: Int) {
                // Retry calls loadRecommendUsers with the current page, which changePage may
                // already have advanced, so the same page is requested again.
                mLoadingView.showFailed(9998)
                mLoadingView.setOnFailedClickListener(View.OnClickListener { view ->
                    loadRecommendUsers()
                })
            }

            override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, code: Int) {
                // Transport failures get the same failed view and retry as a non-success return
                // code.
                mLoadingView.showFailed(9998)
                mLoadingView.setOnFailedClickListener(View.OnClickListener {
                    loadRecommendUsers()
                })
            }

            override fun onAfter() {

            }

        })
    }
}
