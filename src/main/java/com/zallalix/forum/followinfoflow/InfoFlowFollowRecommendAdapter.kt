/*
 * Builds one feed module row that contains a nested list of recommended people and a hint area.
 * The list passed to the constructor is the only data source. Each bind hands it to the holder's
 * inner adapter, and addPeople and updateData change that same list in place and then refresh the
 * row. A follow click goes through followUser, which marks the person as followed once the request
 * succeeds and then refreshes the row. The login state is read again on every bind, and it decides
 * the hint text and whether a hint click leads to login.
 */
package com.zallalix.forum.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.R
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PersonEntity
import com.cyrofen.base.module.base.QfModuleAdapter

import app.config.AppConfig
import com.cyrofen.base.apiservice.UserService
import callback.ApiCallback
import retrofit2.Call
import com.zallalix.forum.util.UrlRouter
import user.UserManager
import com.miterix.utilslibrary.LogUtils

import java.util.ArrayList

/**
 * Shows the whole recommendation list as one module row; the people list is held by reference, so
 * a null list makes addPeople and updateData do nothing.
 */
class InfoFlowFollowRecommendAdapter(private val mContext: Context, private val recommendPeople: ArrayList<PersonEntity>?) : QfModuleAdapter<ArrayList<PersonEntity>, InfoFlowFollowRecommendHolder>() {
    init {
        LogUtils.debug("aaaa")

    }

    /**
     * Sends the follow request with the user_id turned into a string. Only a successful response
     * sets hasFollowed to 1 and rebinds the row, so failures and other return codes leave the
     * person unchanged.
     */
    private fun followUser(entity: PersonEntity) {
        network.ApiClient.getInstance().create(UserService::class.java).followUser("${entity.user_id}", 1)?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onAfter() {
                    }

                    override fun onFail(call: Call<BaseEntity<String>>?, throwable: Throwable?, errorCode: Int) {}
                    override fun onOtherRet(baseEntity: BaseEntity<String>?, ret: Int) {}
                    override fun onSuc(baseEntity: BaseEntity<String>?) {
                        entity.hasFollowed=1
                        notifyDataSetChanged()
                    }
                })
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Appends to the held list. A null argument skips both the append and the refresh.
     */
    fun addPeople(list: ArrayList<PersonEntity>?) {
        if (list != null) {
            recommendPeople?.addAll(list)
            notifyDataSetChanged()
        }
    }


    override fun getModuleData(): ArrayList<PersonEntity>? {
        return recommendPeople
    }

    /**
     * Always one item, because every person is drawn inside this row's nested RecyclerView, so the
     * count does not follow the list size.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {

        // The same view type is returned for every position, and onCreateViewHolder ignores
        // viewType and always inflates the same layout.
        return 9002
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowRecommendHolder {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_module_follow_recommend, parent, false)

        return InfoFlowFollowRecommendHolder(rootView)
    }


    /**
     * Every bind passes the list reference again and sets a new click listener on the inner
     * adapter.
     */
    override fun onQfBindViewHolder(holder: InfoFlowFollowRecommendHolder, position: Int, offset: Int) {
        holder.followAdapter?.let { followAdapter ->
            followAdapter.setData(recommendPeople)
            followAdapter.setPageFrom(1107)
            followAdapter.setOnPersonClickListener(object : FollowRecommendAdapter.OnPersonClickListener {
                override fun onUserClick(position: Int, item: PersonEntity?) {
                    UrlRouter.openLinkWithLogin(followAdapter.mContext, "${mContext.getString(R.string.app_name_pinyin)}://user/?uid=${item?.uid}", false)
                }

                override fun onFollowClick(position: Int, item: PersonEntity?) {
                    if (UserManager.getInstance().isLogin()) {
                        // Needs a non-null item, because the non-null assertion throws otherwise.
                        // Users who are not logged in are sent to login with an empty link
                        // instead.
                        followUser(entity = item!!)
                    } else {
                        UrlRouter.openLinkWithLogin(followAdapter.mContext, "", true)
                    }
                }
            })
        }

        // The text is picked at bind time, so a later login or logout only shows after the row is
        // bound again.
        val message = if (UserManager.getInstance().isLogin()) "暂无更多内容\n快去多关注一些人填满这里吧" else "您还未登录，点我去登录~"
        val listener = View.OnClickListener {
            // When the user is logged in, a hint click does nothing.
            if (!UserManager.getInstance().isLogin()) {
                UrlRouter.openLinkWithLogin(mContext, "", true)
            }
        }

        holder.apply {
            messageView.text = message
            hintLayout.setOnClickListener(listener)
        }

    }

    /**
     * Replaces the contents but keeps the same list object, which getModuleData returns and later
     * binds pass on.
     */
    fun updateData(list: ArrayList<PersonEntity>?) {
        if (list != null) {
            recommendPeople?.clear()
            recommendPeople?.addAll(list)
            notifyDataSetChanged()
        }
    }

}
