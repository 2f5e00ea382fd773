/*
 * Shows a paged, pull-to-refresh ranking list fetched from DatingApi.getHotList, using the uid and
 * type read from the fragment arguments. init sets up the swipe layout, the RecyclerView and the
 * adapter, then calls loadData for page 1. Later pages are requested either by the adapter's
 * callback or by the scroll listener once the list settles at its end. Each response replaces the
 * adapter data on page 1 or appends to it on later pages, and through hasMore it decides whether
 * further scroll loads are allowed. The loading, hasMore and page fields are shared by all these
 * paths, and a failure swaps the list for a retry view.
 */
package com.zallalix.forum.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import network.ApiClient

import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentDatingcharmBinding
import com.zallalix.forum.entity.MeetListEntity
import com.zallalix.forum.entity.UserSend
import com.zallalix.forum.fragment.adapter.DatingGiftPopularitAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity

import callback.ApiCallback

import retrofit2.Call

import api.DatingApi

class DatingGiftPopularityFragment : BaseFragment() {
    private val binging by binding<FragmentDatingcharmBinding>()
    // 滑动布局相关
    private lateinit var mLayoutManager: LinearLayoutManager

    //自定义Adapter
    private lateinit var mAdapter: DatingGiftPopularitAdapter

    //请求数据相关
    private var loading = false
    /**
     * Cleared when a response brings six or fewer rows, which stops the scroll listener from
     * requesting further pages.
     */
    private var hasMore = true
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and each next-page trigger
     * increments it before loadData, so a failed load retried from the error view repeats the same
     * page.
     */
    private var page = 1
    /**
     * Kept as a string from the arguments but converted with toInt for every request.
     */
    private var uid = "0"

    // 请求类型
    private var type = 0

    // 回调函数，第1页加载成功时传出用户数据
    private var onDataLoaded: ((UserSend?) -> Unit)? = null

    /**
     *从服务器获取数据
     */
    private fun loadData() {
        // Set before enqueue and cleared in onAfter, so the scroll listener cannot start a second
        // request while one is pending.
        loading = true
        val call = ApiClient.getInstance().create(DatingApi::class.java).getHotList(type, uid.toInt(), page)
        call?.enqueue(object : ApiCallback<BaseEntity<MeetListEntity>?>() {
            override fun onAfter() {
                loading = false
            }

            override fun onSuc(t: BaseEntity<MeetListEntity>?) {
                if (mLoadingView?.isLoading() == true) {
                    mLoadingView.dismissLoadingView()
                }
                binging.swDatingcharm.visibility = View.VISIBLE
                if (binging.swDatingcharm.isRefreshing) {
                    binging.swDatingcharm.isRefreshing = false
                }
                // 只在第1页时回调用户数据
                if (page == 1) {
                    // 调用回调函数处理用户数据
                    onDataLoaded?.invoke(t?.data?.user_send)

                    // On page 1, including after a pull-to-refresh, the adapter content is
                    // replaced, and a null or empty rank shows the empty view instead.
                    if (t?.data?.rank != null && (t.data?.rank?.size ?: 0) > 0) {
                        mAdapter.setNewData(t.data?.rank?.toMutableList())
                    } else {
                        mLoadingView.showEmpty(false)
                    }
                }else {
                    mAdapter.addData(t?.data?.rank)
                }
                t?.data?.let { data ->
                    data.rank?.let {
                        // More than six rows means another page may exist: 7 rows set footer state
                        // 1104 and hasMore true, while 6 rows set 1105 and stop paging. A null
                        // rank leaves both unchanged.
                        if (it.size > 6) {
                            mAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            mAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }
            }

            override fun onFail(call: Call<BaseEntity<MeetListEntity>?>?, throwable: Throwable?, code: Int) {
                showError(code)
            }

            override fun onOtherRet(t: BaseEntity<MeetListEntity>?, ret: Int) {
                showError(ret)
            }
        })
    }
    fun setOnDataLoaded(hasGetData: (UserSend?) -> Unit) {
        onDataLoaded = hasGetData
    }
    /**
     * Hides the list and shows the failed view, whose click reruns loadData with the current page.
     * While that view is shown, isShowFailed blocks scroll-triggered loads.
     */
    private fun showError(code: Int) {
        binging.swDatingcharm.visibility = View.GONE
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener { loadData() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_datingcharm
    }

    override fun init() {
        arguments?.let {
            uid = it.getString("uid", "0")?: "0"
            type = it.getInt("type", 0)  // 安全获取type参数
        }

        binging.swDatingcharm.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        //初始化
        mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //为recyclerView设置固定显示布局
        binging.rvDatingcharm.layoutManager = mLayoutManager
        //如果我们可以确保每次内容改变的时候，不会改变RecyclerView的大小，
        //那么就可以把它的值设置为true
        binging.rvDatingcharm.setHasFixedSize(true)
        //初始化自定义的适配器
        mAdapter = DatingGiftPopularitAdapter(mContext) {
            // The adapter's load-more callback advances the page without checking loading or
            // hasMore.
            page++
            loadData()
        }

        binging.rvDatingcharm.adapter = mAdapter

        binging.swDatingcharm.setOnRefreshListener {
            page = 1
            loadData()
        }
        binging.rvDatingcharm.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 最后一个完全可见项的位置 + 1
                val lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                // Positions are 0-based, so adding 1 equals itemCount only when the last item is
                // fully visible. With 10 items, a last fully visible position of 9 gives 10 and
                // triggers the load. A NO_POSITION result of -1 gives 0.
                if (lastVisibleItem == mAdapter.itemCount
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                    && !loading
                    && hasMore
                    && !mLoadingView.isShowFailed()) {
                    mAdapter.setFooterState(1103)
                    page++
                    loadData()
                }
            }

        })
        // Shows the loading view for the first page, and onSuc dismisses it when the response
        // arrives.
        mLoadingView.showLoading(false)
        loadData()
    }

}
