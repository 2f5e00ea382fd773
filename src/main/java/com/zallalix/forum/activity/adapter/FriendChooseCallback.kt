package com.zallalix.forum.activity.adapter

import callback.ApiCallback
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call

/**
 * The new like state is the status sent with the request, not read from the response, so it is
 * known before the request returns.
 */
class FriendChooseCallback(private val status: Int, private val adapter: DatingHomeHeaderAdapter) : ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {


    override  fun onSuc( response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?) {
        // Any value other than 1 is stored as not liked.
        if (status == 1) {
            adapter.headerEntity.is_like = 1
        } else {
            adapter.headerEntity.is_like = 0
        }
        adapter.notifyDataSetChanged()
    }


     override  fun onOtherRet( response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?,  ret: Int ) {

    }

     override  fun onAfter() {

    }

     override  fun onFail( call: Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>?,  t: Throwable?, httpCode: Int) {

    }
}
