/*
 * Holds the views of the follow-recommend row and sets up its nested vertical list once, when the
 * holder is created. The outer adapter then supplies the people and the click handling through
 * followAdapter on every bind, and it sets the text of messageView and the click on hintLayout.
 */
package com.zallalix.forum.followinfoflow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.cyrofen.base.BaseView

import lib.ui.style.AdapterConfig

class InfoFlowFollowRecommendHolder(val itemView: View) : BaseView(itemView) {
    private val recyclerView: RecyclerView = getView(R.id.rlv_follow_recommend)
    var followAdapter: FollowRecommendAdapter? = null
    val hintLayout: LinearLayout = getView(R.id.ll_hint)
    val messageView: TextView = getView(R.id.tv_message)

    init {
        // Starts with null data, and the people arrive later through setData in the outer bind.
        followAdapter = FollowRecommendAdapter(itemView.context, AdapterConfig.FOLLOW_RECOMMEND_TYPE, null )
        recyclerView.adapter = followAdapter
        val mLayoutManager = LinearLayoutManager(itemView.context)
        recyclerView.layoutManager = mLayoutManager
        // A zero change duration makes refreshes, such as a follow-state update, redraw without
        // the change animation.
        recyclerView.itemAnimator?.changeDuration = 0
    }
}
