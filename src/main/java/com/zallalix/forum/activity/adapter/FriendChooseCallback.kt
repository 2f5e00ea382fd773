package com.zallalix.forum.activity.adapter

import callback.ApiCallback
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity
import com.cyrofen.base.entity.BaseEntity
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * The new like state comes from the shared ref, not from the response, so it must be set before
 * the request returns.
 */
class FriendChooseCallback(private val ref: Ref.IntRef, private val adapter: DatingHomeHeaderAdapter) : ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {


    override  fun onSuc( response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?) {
        // Any value other than 1 is stored as not liked.
        if (ref.element == 1) {
            adapter.headerEntity.set_like(1)
        } else {
            adapter.headerEntity.set_like(0)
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
