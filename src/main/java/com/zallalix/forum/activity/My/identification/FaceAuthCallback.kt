/*
 * A callback for face-auth requests in which the success, other-ret, failure and after hooks all
 * have empty bodies, so a request that uses it reacts to no outcome.
 */
package com.zallalix.forum.activity.My.identification

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import retrofit2.Call

class FaceAuthCallback: ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onOtherRet(
        response: BaseEntity<FaceAuthResultEntity>?,
        ret: Int
    ) {
    }

    override fun onAfter() {
    }

    override fun onFail(
        call: Call<BaseEntity<FaceAuthResultEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {

    }

}
