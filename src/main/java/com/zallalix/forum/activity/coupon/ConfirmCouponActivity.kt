/*
 * Shows one coupon looked up by a code taken from the launching intent, and lets the user confirm
 * it or switch to scanning another. On start a loading overlay appears and loadCoupon runs; its
 * success fills the name, goods and status views and stores userCouponId. confirmCoupon later
 * sends the code together with that stored id, so until the lookup succeeds it sends the initial
 * 0. Any lookup failure or non-success result closes the screen, and onAfter dismisses the overlay
 * in every case.
 */
package com.zallalix.forum.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import api.CouponApi
import callback.ApiCallback
import com.zallalix.forum.activity.photo.CaptureActivity
import com.zallalix.forum.databinding.ActivityConfirmCouponBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import network.ApiClient
import retrofit2.Call

class ConfirmCouponActivity : BaseActivity() {

    private val binding: ActivityConfirmCouponBinding by binding()

    var userCouponId = 0
    var couponCode = ""

    override fun init(savedInstanceState: Bundle?) {
        // The code arrives under the extra key "url"; a null intent or a missing extra leaves it
        // empty, and that empty code is still sent to both requests.
        couponCode = intent?.getStringExtra("url") ?: ""
        binding.backConfirmCoupon.setOnClickListener { finish() }
        LayoutUtils.setStrokeBackground(
            binding.btConfirmCoupon,
            Color.WHITE,
            DensityUtils.dp2px(mContext, 22f),
            Color.parseColor("#FD4F2D"),
            DensityUtils.dp2px(mContext, 0.5f)
        )
        LayoutUtils.setRoundBackground(
            binding.btScanCoupon,
            Color.parseColor("#FD4F2D"),
            DensityUtils.dp2px(mContext, 22f)
        )
        binding.btConfirmCoupon.setOnClickListener {
            confirmCoupon()
        }
        // Scanning opens the capture screen with type 0 and closes this one, so the scanned result
        // is handled there rather than back here.
        binding.btScanCoupon.setOnClickListener {
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
            finish()
        }
        // The overlay stays up until loadCoupon's onAfter dismisses it.
        mLoadingView.showLoading(true)
        loadCoupon()
    }

    private fun confirmCoupon() {
        // On success a toast is shown and the screen closes; failures and other result codes leave
        // the screen open with nothing shown.
        ApiClient.getInstance().create(CouponApi::class.java)
            .confirmCoupon(couponCode, userCouponId)
            .enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(result: BaseEntity<String>?) {
                    Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, type: Int) {

                }

                override fun onOtherRet(result: BaseEntity<String>?, ret_type: Int) {

                }

                override fun onAfter() {

                }

            })
    }

    private fun loadCoupon() {
        ApiClient.getInstance().create(CouponApi::class.java)
            .getConfirmInfo(couponCode)
            .enqueue(object : ApiCallback<BaseEntity<CouponBean>>() {
                override fun onSuc(result: BaseEntity<CouponBean>?) {
                    val couponBean = result?.getData()
                    // A missing bean or id falls back to 0, which is what confirmCoupon will then
                    // send.
                    userCouponId = couponBean?.user_coupon_id?.toInt() ?: 0
                    binding.tvNameConfirmCoupon.setText(couponBean?.user?.username)
                    binding.tvGoodsConfirmCoupon.setText(couponBean?.name)
                    // Only status 2 selects the first label; a null bean or any other value shows
                    // the second.
                    if (couponBean?.user_get_status == 2) {
                        binding.tvStatusConfirmCoupon.setText("已核销")
                    } else {
                        binding.tvStatusConfirmCoupon.setText("未核销")
                    }
                }

                // A failed lookup closes the screen, so it never stays open with empty fields.
                override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, type: Int) {
                    finish()
                }

                override fun onOtherRet(
                    result: BaseEntity<CouponBean>?,
                    ret_type: Int
                ) {
                    finish()
                }

                // Runs after success and failure alike, removing the overlay shown in init.
                override fun onAfter() {
                    mLoadingView.dismissLoadingView()
                }
            })
    }

    /**
     * Left empty, so this screen applies no theme of its own.
     */
    override fun setAppTheme() {
    }
}
