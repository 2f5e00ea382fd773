/*
 * Shows the details of one user coupon. On init it styles the cards, reads the coupon id from the
 * launching intent, wires the click handlers, shows the loading view and fetches the coupon
 * through CouponApi. A successful response is stored in coupon and bound into the views. An error
 * or another return code puts the loading view into a failed state, and tapping it runs the fetch
 * again. The use, store and my-coupons handlers read the stored coupon, so until a fetch succeeds
 * they see null.
 */
package com.zallalix.forum.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zallalix.forum.databinding.ActivityDetailCouponBinding
import com.zallalix.forum.util.CouponUtil
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

import imageloader.ImageLoader
import imageloader.ImageOptions

import user.UserManager

import api.CouponApi

import app.util.date.DateUtils

import network.ApiClient
import callback.ApiCallback
import retrofit2.Call

class CouponDesActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout, runs initExtraViews and sets the root as
     * content view; later reads reuse that same instance.
     */
    val binding by lazy {
        ActivityDetailCouponBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    private var coupon: CouponBean? = null
    /**
     * Stays 0 when the intent carries no coupon_id extra, and that 0 is still sent to the API.
     */
    private var couponId = 0

    fun onBackClick(view: View) {
        finish()
    }

    fun onMyCouponsClick(view: View) {
        // Drops repeated taps that isFastClick reports as too close together.
        if (ClickUtils.isFastClick()) {
            return
        }
        // Logged-out users are sent to the login page instead of the coupon list.
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(mContext)
            return
        }
        startActivity(Intent(mContext, CouponActivity::class.java))
    }

    fun onUseClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Type 3 receives the coupon by its user_coupon_id, falling back to 0. Every other type,
        // including a null coupon, opens CouponDetailActivity with that id as the coupon_id extra.
        if (coupon?.type?.toInt() == 3) {
            CouponUtil.receiveCoupon(mContext, coupon?.user_coupon_id?.toInt() ?: 0)
        } else {
            val intent = Intent(mContext, CouponDetailActivity::class.java)
            intent.putExtra("coupon_id", coupon?.user_coupon_id)
            mContext.startActivity(intent)
        }
    }

    fun onStoreClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // A missing store_direct is passed on as an empty string.
        UrlRouter.openLinkWithLogin(mContext, coupon?.store_direct ?: "", false)
    }

    fun onRetryClick(view: View) {
        getData()
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        var r = DensityUtils.dp2px(mContext, 10f).toFloat()
        // store card gets rounded top corners, content card rounded bottom corners
        LayoutUtils.setCornerBackground(binding.llStoreDetailCoupon, Color.WHITE, r, r, r, r, 0f, 0f, 0f, 0f)
        LayoutUtils.setCornerBackground(binding.llConDetailCoupon, Color.WHITE, 0f, 0f, 0f, 0f, r, r, r, r)
        LayoutUtils.setStrokeBackground(binding.btUseDetailCoupon, Color.WHITE, DensityUtils.dp2px(mContext, 22f), Color.parseColor("#F25A33"), DensityUtils.dp2px(mContext, 0.5f))

        // A missing extra or null intent both give 0.
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0
        binding.backDetailCoupon.setOnClickListener { onBackClick(it) }
        binding.couponDetailList.setOnClickListener { onMyCouponsClick(it) }
        binding.btUseDetailCoupon.setOnClickListener { onUseClick(it) }
        binding.llStoreDetailCoupon.setOnClickListener { onStoreClick(it) }

        // The loading view stays up until onSuc dismisses it or showFail replaces it.
        mLoadingView.showLoading(true)
        getData()
    }

    fun getData() {
        ApiClient.getInstance().create(CouponApi::class.java).userCouponView(couponId, 1)
            .enqueue(object : ApiCallback<BaseEntity<CouponBean>>() {
                override fun onSuc(response: BaseEntity<CouponBean>?) {
                    mLoadingView?.dismissLoadingView()
                    coupon = response?.data

                    ImageLoader.loadUrlWith(binding.iconDetailCoupon, coupon?.store_icon ?: "", ImageOptions.circleCropBuilder().build())
                    binding.tvNameDetailCoupon.text = coupon?.store_name
                    binding.tvTitleDetailCoupon.text = coupon?.name
                    binding.tvDesDetailCoupon.text = coupon?.remark
                    try {
                        // expire_at is in seconds and is scaled to milliseconds, so 1700000000
                        // becomes 1700000000000. Any conversion or formatting error is swallowed,
                        // which leaves the time text unchanged.
                        val expire = DateUtils.formatTimestamp(coupon?.expire_at?.toLong()
                            ?.times(1000), "yyyy-MM-dd HH:mm:ss")
                        binding.tvTimeDetailCoupon.text = "有效期至$expire"
                    } catch (e: Exception) {

                    }
                    // The merchant and rules sections are hidden when their text is null or empty,
                    // so a coupon without them shows no blank blocks.
                    if (TextUtils.isEmpty(coupon?.store_desc)) {
                        binding.llMerchantDetailCoupon.visibility = View.GONE
                    } else {
                        binding.llMerchantDetailCoupon.visibility = View.VISIBLE
                        binding.tvMerchantDetailCoupon.text = coupon?.store_desc
                    }
                    if (TextUtils.isEmpty(coupon?.desc)) {
                        binding.llRulesDetailCoupon.visibility = View.GONE
                    } else {
                        binding.llRulesDetailCoupon.visibility = View.VISIBLE
                        binding.tvRulesDetailCoupon.text = coupon?.desc
                    }
                }

                override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                override fun onAfter() {

                }

                override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                    showFail(ret)
                }

            })
    }

    /**
     * Takes either an HTTP code from onFail or a return code from onOtherRet. The retry listener
     * is set again on each failure, and retry calls getData directly without reshowing the loading
     * state.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener { onRetryClick(it) }
    }
}
