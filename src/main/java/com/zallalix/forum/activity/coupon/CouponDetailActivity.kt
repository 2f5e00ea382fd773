/*
 * Shows the detail screen for one coupon. init reads the coupon id from the launching intent,
 * shows the loading view and calls getData. On success, getData's callback fills both header
 * variants, the QR code, the expiry, merchant and rules sections, then stores the user's status
 * code in status and calls showCon to draw a badge overlay. On failure, the callback routes to
 * showFail, whose retry handler calls getData again for the same couponId.
 */
package com.zallalix.forum.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityCouponDetailBinding
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.util.QrCodeUtil
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.LayoutUtils

import callback.ApiCallback

import imageloader.ImageLoader
import imageloader.ImageOptions

import app.util.date.DateUtils

import network.ApiClient

import api.CouponApi

import retrofit2.Call

class CouponDetailActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout, calls initExtraViews and sets the root as the
     * content view; in init, the back-button line is the first read and so triggers this setup.
     */
    val binding by lazy {
        ActivityCouponDetailBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    /**
     * Holds the code from user_get_status; the success callback writes it and showCon reads it,
     * and it stays 0 until data arrives.
     */
    var status : Int = 0
    var couponId : Int = 0

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra or a null intent both give 0, and that 0 is sent unchanged to
        // userCouponView.
        couponId = intent?.getIntExtra("coupon_id",0) ?: 0
        binding.backCouponDetail.setOnClickListener { finish() }
        mLoadingView.showLoading(true)
        getData()
    }

    fun getData(){
        ApiClient.getInstance().create(CouponApi::class.java)
            .userCouponView(couponId, 0).enqueue(object : ApiCallback<BaseEntity<CouponBean?>?>() {
                override fun onSuc(response: BaseEntity<CouponBean?>?) {
                    if(mLoadingView!=null)
                        mLoadingView.dismissLoadingView()
                    // A null response and missing data both give an empty icon, which selects the
                    // no-image layout below.
                    val icon = response?.data?.icon ?: ""
                    // With an icon, the image header replaces the plain store row and the second
                    // title and description lines are hidden; without one, the reverse, so exactly
                    // one header variant shows.
                    if(!TextUtils.isEmpty(icon)){
                        binding.llStoreNoimgCouponDetail.visibility = View.GONE
                        binding.rlTopCouponDetail.visibility = View.VISIBLE
                        binding.tvDtitleCouponDetail.visibility = View.GONE
                        binding.tvDdesCouponDetail.visibility = View.GONE
                        ImageLoader.loadUrl(binding.ivCouponDetail,icon)
                    }else{
                        binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                        binding.rlTopCouponDetail.visibility = View.GONE
                        binding.tvDtitleCouponDetail.visibility = View.VISIBLE
                        binding.tvDdesCouponDetail.visibility = View.VISIBLE
                    }
                    // 10dp is converted to pixels for the screen density and used as the radius
                    // for every rounded corner.
                    val radius = DensityUtils.dp2px(mContext, 10F).toFloat()
                    // rounded top corners for the header, rounded bottom corners for the body
                    val topRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    LayoutUtils.setRoundBackground(binding.llStoreNoimgCouponDetail, Color.WHITE, topRadii)
                    LayoutUtils.setRoundBackground(binding.rlTopCouponDetail, Color.WHITE, topRadii)
                    val bottomRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    LayoutUtils.setRoundBackground(binding.llBodyCouponDetail, Color.WHITE, bottomRadii)
                    val bean = response?.data
                    // Both header variants get the same circle-cropped store icon and name, so
                    // whichever one was made visible above is complete.
                    ImageLoader.loadUrlWith(binding.iconNoimgCouponDetail,bean?.store_icon ?: "", ImageOptions.circleCropBuilder().build())
                    ImageLoader.loadUrlWith(binding.iconCouponDetail,bean?.store_icon ?: "", ImageOptions.circleCropBuilder().build())
                    binding.tvNameNoimgCouponDetail.setText(bean?.store_name)
                    binding.tvNameCouponDetail.setText(bean?.store_name)
                    binding.tvTitleCouponDetail.setText(bean?.name)
                    binding.tvDesCouponDetail.setText(bean?.remark)
                    binding.tvDtitleCouponDetail.setText(bean?.name)
                    binding.tvDdesCouponDetail.setText(bean?.remark)
                    // These listeners are set again on each successful load, so after a retry they
                    // act on the newly loaded bean.
                    binding.llStoreNoimgCouponDetail.setOnClickListener { openStoreViaIcon(this@CouponDetailActivity,bean, it) }
                    binding.llStoreCouponDetail.setOnClickListener { openStoreViaDetail(this@CouponDetailActivity,bean,it) }
                    // The QR payload is the fixed prefix followed by qr_key, drawn as a square
                    // bitmap 150dp on each side.
                    val codeStr : String = "coupon://"+bean?.qr_key
                    val bitmap = QrCodeUtil.createQrCode(codeStr, DensityUtils.dp2px(mContext, 150F), DensityUtils.dp2px(mContext, 150F))
                    binding.codeCouponDetail.setImageBitmap(bitmap)
                    try {
                        // expire_at is taken as seconds and scaled to milliseconds, so 1700000000
                        // becomes 1700000000000 before formatting.
                        val time :Long? = bean?.expire_at?.toLong()?.times(1000)
                        // The pattern uses HH, a 24-hour clock, so morning and evening times of
                        // the same hour print differently.
                        val timeStr : String = DateUtils.formatTimestamp(time, "yyyy-MM-dd HH:mm:ss")
                        binding.tvDtimeCouponDetail.setText(timeStr+"过期")
                    }catch (e : Exception){

                    }
                    // The merchant and rules sections are hidden entirely when their text is null
                    // or empty.
                    if(TextUtils.isEmpty(bean?.store_desc)){
                        binding.llMerchantCouponDetail.visibility = View.GONE
                    }else{
                        binding.llMerchantCouponDetail.visibility = View.VISIBLE
                        binding.tvMerchantCouponDetail.setText(bean?.store_desc)
                    }
                    if(TextUtils.isEmpty(bean?.desc)){
                        binding.llRulesCouponDetail.visibility = View.GONE
                    }else{
                        binding.llRulesCouponDetail.visibility = View.VISIBLE
                        binding.tvRulesCouponDetail.setText(bean?.desc)
                    }
                    // A missing status becomes 0, which showCon handles the same way as the codes
                    // 1 and 5.
                    status = bean?.user_get_status ?: 0
                    showCon()
                }

                override fun onFail(call: Call<BaseEntity<CouponBean?>?>?, t: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                override fun onOtherRet(rsp: BaseEntity<CouponBean?>?, ret: Int) {
                    showFail(ret)
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * Taps that come too fast after the last one are dropped by isFastClick; otherwise
     * store_direct, or an empty string when it is missing, is passed to the router with false.
     */
    private fun openStoreViaIcon(activity: CouponDetailActivity, bean:CouponBean?, it: View) { //门店 ICON
        if (ClickUtils.isFastClick()) return
        UrlRouter.openLinkWithLogin(
            activity.mContext,
            bean?.store_direct ?: "", false
        )
    }

    /**
     * Behaves the same as openStoreViaIcon, serving the store row of the image header.
     */
    private fun openStoreViaDetail(activity: CouponDetailActivity, bean:CouponBean?,it: View) {//门店详情
        if (ClickUtils.isFastClick()) return
        UrlRouter.openLinkWithLogin(
            activity.mContext,
            bean?.store_direct ?: "", false
        )
    }

    fun showCon(){
        // Codes 0, 1 and 5 show the expiry time with no overlay, while 2, 3 and 4 show the overlay
        // with their badge image and hide the expiry. Any other code matches no branch and leaves
        // the views as they were.
        when(status){
            0,1,5->{
                binding.layerStatusCouponDetail.visibility = View.GONE
                binding.statusCouponDetail.visibility = View.GONE
                binding.tvDtimeCouponDetail.visibility = View.VISIBLE
            }
            2->{//已使用
                binding.layerStatusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.setImageResource(R.mipmap.ic_used)
                binding.tvDtimeCouponDetail.visibility = View.GONE
            }
            3->{//已删除
                binding.layerStatusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.setImageResource(R.mipmap.ic_deleted)
                binding.tvDtimeCouponDetail.visibility = View.GONE
            }
            4->{//已过期
                binding.layerStatusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.visibility = View.VISIBLE
                binding.statusCouponDetail.setImageResource(R.mipmap.ic_expired)
                binding.tvDtimeCouponDetail.visibility = View.GONE
            }
        }
    }

    fun showFail(type:Int){
        // The failure view receives either the HTTP code or the server's ret code, depending on
        // which callback called this method.
        mLoadingView.showFailed(true, type)
        // Tapping the failure view repeats the whole request through getData.
        mLoadingView.setOnFailedClickListener { getData() }
    }

}
