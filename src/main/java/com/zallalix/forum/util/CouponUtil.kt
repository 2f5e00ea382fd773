package com.zallalix.forum.util

import android.content.Context
import android.widget.Toast
import api.CouponApi
import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/**
 * Receives a coupon in place (type 3 coupons in the coupon lists and the coupon page) and tells
 * the user the server's answer.
 */
object CouponUtil {

    @JvmStatic
    fun receiveCoupon(context: Context, userCouponId: Int) {
        ApiClient.getInstance().create(CouponApi::class.java)
            .receiveCoupon(userCouponId)
            .enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(result: BaseEntity<String>?) {
                    Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {}

                override fun onOtherRet(result: BaseEntity<String>?, ret: Int) {}

                override fun onAfter() {}
            })
    }
}
