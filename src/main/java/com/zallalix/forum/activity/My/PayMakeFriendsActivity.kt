/*
 * Sells two products on one screen: a membership, whose plan is chosen as yearPlanType, and an
 * unlock card, whose count is chosen as timePlanType. The active section is tracked in
 * selectedTab. init checks login, registers with the application bus, wires every click and calls
 * getData, whose callback stores the response in mData and fills the name, validity and price
 * labels. Tab and plan clicks only change fields and restyle views through changeStyle and
 * changePriceStyle. The open button reads those fields in buyVip, which creates an order and
 * passes its id to PayActivity. A PayResultEvent from the bus then posts RewardSuccessEvent and
 * closes the screen.
 */
package com.zallalix.forum.activity.My

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.TextAppendUtil
import com.zallalix.forum.activity.My.adapter.PrivilegesDetailAdapter
import com.zallalix.forum.activity.My.wallet.PayActivity
import com.zallalix.forum.activity.PrivilegeDescripActivity
import com.zallalix.forum.databinding.ActivityPayDatingBinding
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.my.PayResultEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.wallet.PrivilegesPayPriceEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import com.miterix.utilslibrary.StringUtils
import callback.ApiCallback
import network.ApiClient
import retrofit2.Call
import api.AccountApi
import imageloader.ImageLoader
import imageloader.ImageOptions
import app.util.date.DateUtils
import user.UserManager

class PayMakeFriendsActivity : BaseActivity()  {
    val binding by binding<ActivityPayDatingBinding>()
    /**
     * Set only by the two tab clicks and read by buyVip and onEvent; it stays 0 until the second
     * tab is clicked, so an untouched screen buys a membership.
     */
    private var selectedTab = 0  // 0 会员; 1 常聊卡
    /**
     * Set to 1, 2 or 3 by the month, quarter and year clicks; 0 means no plan was clicked, and
     * buyVip then sends 3; switching tabs keeps the value.
     */
    private var yearPlanType: Int = 0
    /**
     * Holds the count from the unlock clicks (10, 5 or 1); 0 means none was clicked, and buyVip
     * then sends 10; switching tabs keeps the value.
     */
    private var timePlanType: Int = 0
    /**
     * Stays null until getData succeeds and the response carries data; while null, the open button
     * takes the dialog path and the protocol click does nothing.
     */
    private var mData: PrivilegesPayPriceEntity.PriceData? = null
    /**
     * Toggled by ivAgreement and forced back to false by every changeStyle call; the open button
     * refuses to order while it is false.
     */
    private var agreementChecked: Boolean = false

    /**
     * Reaches this activity through the application bus after init registers it. Only result code
     * 9000 acts; any other code leaves the screen open and posts nothing.
     */
    fun onEvent(event: PayResultEvent) {
        if (event.resultCode == 9000) {
            val event1 = RewardSuccessEvent()
            // The flag reflects the tab selected when the event arrives, not when the order was
            // made, so switching tabs before the result comes back changes what subscribers are
            // told.
            if (selectedTab == 1) {
                event1.changliaoka = true;
            } else {
                event1.changliaoka = false;
            }
            // Posted before finish, so subscribers hear of the result even though this screen then
            // closes.
            MyApplication.getBus().post(event1);
            finish()
        }


    }

    /**
     * The login check runs first; its early return skips bus registration, the list setup, the
     * price request and every listener below.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(mContext)
            finish()
            return
        }
        MyApplication.getBus().register(this)
        // Privilege items sit in a four-column grid, and nested scrolling is off so the list moves
        // with its parent instead of scrolling on its own.
        binding.recyclerview.setLayoutManager(GridLayoutManager(mContext, 4))
        binding.recyclerview.setHasFixedSize(true)
        val adapter = PrivilegesDetailAdapter(this)
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.isNestedScrollingEnabled = false
        // The request is asynchronous, so the listeners below are attached before the prices
        // arrive, and clicks that read mData may see null until then.
        getData()
        // The lambda ignores whatever the adapter passes, so every item opens the same description
        // page.
        adapter.setOnClickListener { startActivity(Intent(mContext, PrivilegeDescripActivity::class.java)) }
        // The icon is switched together with the flag, so the checkbox image always shows the
        // value the open button will test.
        binding.ivAgreement.setOnClickListener {
            if (agreementChecked) {
                agreementChecked = false;
                binding.ivAgreement.setImageResource(R.mipmap.ic_privacy_nocheck);
            } else {
                agreementChecked = true;
                binding.ivAgreement.setImageResource(R.mipmap.ic_privacy_checked);
            }
        }
        binding.ivBack.setOnClickListener({ finish() })
        // Each tab click restyles the screen through changeStyle, which also unchecks the
        // agreement, so the user must tick it again after switching.
        binding.tvUnlockTimePay.setOnClickListener(OnClickListener {
            selectedTab = 0
            changeStyle(selectedTab)
        })
        binding.tvUnlockChatPay.setOnClickListener(OnClickListener {
            selectedTab = 1
            changeStyle(selectedTab)
        })

        //点击月度
        binding.tvMonth.setOnClickListener(OnClickListener {
            yearPlanType = 1
            changePriceStyle(0, false, false, true)
        })
        //点击季度
        binding.tvQuarter.setOnClickListener(OnClickListener {
            yearPlanType = 2
            changePriceStyle(0, false, true, false)
        })
        //点击年度
        binding.tvYear.setOnClickListener(OnClickListener {
            yearPlanType = 3
            changePriceStyle(0, true, false, false)
        })
        //十次解锁
        binding.tvTenUnlock.setOnClickListener(OnClickListener {
            // The unlock clicks pass section 1; tvTenUnlock sets 10 and passes (1, true, false,
            // false), so the count, not an index, is what buyVip later sends.
            timePlanType = 10
            changePriceStyle(1, true, false, false)
        })
        //五次解锁
        binding.tvFiveUnlock.setOnClickListener(OnClickListener {
            timePlanType = 5
            changePriceStyle(1, false, true, false)
        })
        //一次解锁
        binding.tvOneUnlock.setOnClickListener(OnClickListener {
            timePlanType = 1
            changePriceStyle(1, false, false, true)
        })

        //点击开通会员
        binding.btnOpenVip.setOnClickListener(OnClickListener {
            // The fast-click guard drops repeated taps before any check. After that, the agreement
            // is checked first, then the join status, so an unchecked box shows the toast even
            // when the profile is incomplete.
            if (!(ClickUtils.isFastClick())) {
                if (!agreementChecked) {
                    Toast.makeText(mContext, "请先勾选会员协议", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                // Only join_status_me equal to 1 leads to an order; a null mData, from a pending
                // or failed load, goes to the dialog like any other status.
                if (null != mData && mData!!.join_status_me == 1) {
                    buyVip()
                } else {
                    // The dialog's cancel button only dismisses it. Its confirm button dismisses
                    // and then branches on the enterprise setting: enterprise users get a long
                    // toast, and the others are sent to EditPersonInfoActivity.
                    val dialog = Custom2btnDialog(mContext!!)
                    dialog.showInfo(
                        resources.getString(R.string.no_enter),
                        resources.getString(R.string.go_perfect),
                        resources.getString(R.string.cancel)
                    )

                    dialog.btnCancel.setOnClickListener { dialog.dismiss() }
                    dialog.btnConfirm.setOnClickListener(OnClickListener {
                        dialog.dismiss()
                        if (BaseSettingUtils.getInstance().isEnterprise == 1) {
                            Toast.makeText(
                                mContext,
                                mContext.resources.getString(R.string.is_enterprise_message),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val intent =
                                Intent(mContext, EditPersonInfoActivity::class.java)//直接跳入资料完善页
                            mContext.startActivity(intent)
                        }
                    })
                }
            }
        })

        // The link opens only when the loaded vip_protocol is non-empty, so before getData
        // succeeds this click does nothing.
        binding.tvProtocol.setOnClickListener(OnClickListener {
            if (!StringUtils.isEmpty(mData?.vip_protocol)) {
                UrlRouter.openLinkWithLogin(mContext, mData?.vip_protocol, false)
            }
        })
    }

    /**
     * Turns the screen state into the order's type and count. The card tab sends type 4 with
     * timePlanType as the count, falling back to 10; the membership tab sends yearPlanType as the
     * type, falling back to 3, with the count left at 1. For example, the card tab with five
     * clicked gives (4, 5), and an untouched membership tab gives (3, 1).
     */
    fun buyVip() {
        var type: Int
        var num: Int = 1
        if (selectedTab == 1) {
            type = 4
            num = timePlanType
            if (num == 0) {
                num = 10
            }
        } else {
            type = yearPlanType
            if (type == 0) {
                type = 3
            }
        }
        // The order is created asynchronously; on success, the response data is taken as the order
        // id and handed to PayActivity as the pay_info extra, and this screen stays open until
        // onEvent sees a result.
        ApiClient.getInstance().create(AccountApi::class.java).createVipOrder(type, num)
            .enqueue(object : ApiCallback<BaseEntity<Int>>() {
                override fun onSuc(response: BaseEntity<Int>) {
                    val orderId = response.data
                    val intent = Intent(mContext, PayActivity::class.java)
                    intent.putExtra("pay_info", orderId)
                    mContext.startActivity(intent)
                }

                override fun onFail(call: Call<BaseEntity<Int>>, t: Throwable, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<Int>, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }


    /**
     * Restyles one section's three plan cards: section 0 is the membership cards and section 1 the
     * unlock cards, while any other value changes nothing. A selected card gets 110dp width, the
     * checked background, the gradient behind its average label, white price texts and a brown
     * average text. An unselected card gets 94.5dp, the unchecked background, no label background
     * and dark grey texts. Callers pass exactly one true flag, so one card stands out.
     */
    fun changePriceStyle(
        type: Int,
        yearOrTime10Select: Boolean,
        quarterOrTime5Select: Boolean,
        monthOrTimeSelect: Boolean
    ) {
        when (type) {
            0 -> {
                if (yearOrTime10Select) {
                    // The width is written straight into the existing layout params rather than
                    // through a new params object, and each branch sets every property, so a
                    // card's look never depends on its previous state.
                    binding.tvYear.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvYear.background = getDrawable(R.mipmap.bg_yearpay_check)
                    binding.tvAverageOne.background =
                        getDrawable(R.drawable.bg_gradient_average)
                    binding.tvYearMoney.setTextColor(Color.WHITE)
                    binding.tvCurrentYearMoney.setTextColor(Color.WHITE)
                    binding.tvAverageOne.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvYear.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvYear.background = getDrawable(R.mipmap.bg_yearpay_uncheck)
                    binding.tvAverageOne.setBackground(null)
                    binding.tvYearMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvCurrentYearMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvAverageOne.setTextColor(Color.parseColor("#222222"))
                }

                if (quarterOrTime5Select) {
                    binding.tvQuarter.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvQuarter.background = getDrawable(R.mipmap.bg_yearpay_check)
                    binding.tvQuarterAverage.background =getDrawable(R.drawable.bg_gradient_average)
                    binding.tvQuarterMoney.setTextColor(Color.WHITE)
                    binding.tvQuarterCurrent.setTextColor(Color.WHITE)
                    binding.tvQuarterAverage.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvQuarter.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvQuarter.background = getDrawable(R.mipmap.bg_yearpay_uncheck)
                    binding.tvQuarterAverage.setBackground(null)
                    binding.tvQuarterMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvQuarterCurrent.setTextColor(Color.parseColor("#222222"))
                    binding.tvQuarterAverage.setTextColor(Color.parseColor("#222222"))
                }
                if (monthOrTimeSelect) {
                    binding.tvMonth.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvMonth.background = getDrawable(R.mipmap.bg_yearpay_check)
                    binding.tvMonthAverage.background = getDrawable(R.drawable.bg_gradient_average)
                    binding.tvMonthMoney.setTextColor(Color.WHITE)
                    binding.tvMonthCurrent.setTextColor(Color.WHITE)
                    binding.tvMonthAverage.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvMonth.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvMonth.background = getDrawable(R.mipmap.bg_yearpay_uncheck)
                    binding.tvMonthAverage.setBackground(null)
                    binding.tvMonthMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvMonthCurrent.setTextColor(Color.parseColor("#222222"))
                    binding.tvMonthAverage.setTextColor(Color.parseColor("#222222"))
                }
            }

            1 -> {
                // In this section the flags map to tvTenUnlock, tvFiveUnlock and tvOneUnlock,
                // whose average labels are tvMonthAverageTen, tvWeekAverage and tvDayAverage
                // respectively.
                if (yearOrTime10Select) {
                    binding.tvTenUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvTenUnlock.background = getDrawable(R.mipmap.bg_timepay_check)
                    binding.tvMonthAverageTen.background = getDrawable(R.drawable.bg_gradient_average)
                    binding.tvUnlockTenMoney.setTextColor(Color.WHITE)
                    binding.tvTenCurrent.setTextColor(Color.WHITE)
                    binding.tvMonthAverageTen.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvTenUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvTenUnlock.background = getDrawable(R.mipmap.bg_timepay_uncheck)
                    binding.tvMonthAverageTen.setBackground(null)
                    binding.tvUnlockTenMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvTenCurrent.setTextColor(Color.parseColor("#222222"))
                    binding.tvMonthAverageTen.setTextColor(Color.parseColor("#222222"))
                }

                if (quarterOrTime5Select) {
                    binding.tvFiveUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvFiveUnlock.background = getDrawable(R.mipmap.bg_timepay_check)
                    binding.tvWeekAverage.background =getDrawable(R.drawable.bg_gradient_average)
                    binding.tvWeekMoney.setTextColor(Color.WHITE)
                    binding.tvFiveCurrent.setTextColor(Color.WHITE)
                    binding.tvWeekAverage.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvFiveUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvFiveUnlock.background = getDrawable(R.mipmap.bg_timepay_uncheck)
                    binding.tvWeekAverage.setBackground(null)
                    binding.tvWeekMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvFiveCurrent.setTextColor(Color.parseColor("#222222"))
                    binding.tvWeekAverage.setTextColor(Color.parseColor("#222222"))
                }
                if (monthOrTimeSelect) {
                    binding.tvOneUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 110f)
                    binding.tvOneUnlock.background = getDrawable(R.mipmap.bg_timepay_check)
                    binding.tvDayAverage.background = getDrawable(R.drawable.bg_gradient_average)
                    binding.tvDayMoney.setTextColor(Color.WHITE)
                    binding.tvDayCurrent.setTextColor(Color.WHITE)
                    binding.tvDayAverage.setTextColor(Color.parseColor("#6C4620"))
                } else {
                    binding.tvOneUnlock.layoutParams.width = DensityUtils.dp2px(mContext, 94.5f)
                    binding.tvOneUnlock.background = getDrawable(R.mipmap.bg_timepay_uncheck)
                    binding.tvDayAverage.setBackground(null)
                    binding.tvDayMoney.setTextColor(Color.parseColor("#222222"))
                    binding.tvDayCurrent.setTextColor(Color.parseColor("#222222"))
                    binding.tvDayAverage.setTextColor(Color.parseColor("#222222"))
                }
            }
            else -> {}
        }
    }

    /**
     * 0会员  1常聊卡
     */
    fun changeStyle(index: Int) {
        // Switches the header background and the bold tag between the two sections and swaps which
        // views are visible. Index 0 shows llCompetence, tvOrder and tvValidityTime. Index 1 shows
        // tvChatTips, btnOpenCard and tvCardResidue. btnOpenVip only changes its image and stays
        // the purchase button for both. Plan selections are left as they were.
        when (index) {
            0 -> {
                binding.llVipPayDating.background = getDrawable(R.mipmap.bg_buyvip_meet1)
                binding.ivVipTag.setImageResource(R.mipmap.icon_vip_meet)
                binding.tvWeChatTag.setTextColor(Color.parseColor("#4A043E"))
                binding.tvWeChatTag.setTypeface(Typeface.DEFAULT_BOLD)
                binding.ivChatTag.setImageResource(R.mipmap.icon_chat_meet_white)
                binding.tvChatTag.setTextColor(Color.WHITE)
                binding.tvChatTag.setTypeface(Typeface.DEFAULT)
                binding.tvChatTips.setVisibility(View.GONE)
                binding.llCompetence.setVisibility(View.VISIBLE)
                binding.btnOpenVip.setImageResource(R.mipmap.ic_open_yearvip)
                binding.tvOrder.setVisibility(View.VISIBLE)
                binding.btnOpenCard.setVisibility(View.GONE)
                binding.tvValidityTime.setVisibility(View.VISIBLE)
                binding.tvCardResidue.setVisibility(View.GONE)
            }
            1 -> {
                binding.llVipPayDating.background = getDrawable(R.mipmap.bg_buyvip_meet2)
                binding.ivVipTag.setImageResource(R.mipmap.icon_vip_meet_white)
                binding.tvWeChatTag.setTextColor(Color.WHITE)
                binding.tvWeChatTag.setTypeface(Typeface.DEFAULT)
                binding.ivChatTag.setImageResource(R.mipmap.icon_chat_meet)
                binding.tvChatTag.setTextColor(Color.parseColor("#4A043E"))
                binding.tvChatTag.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvChatTips.setVisibility(View.VISIBLE)
                binding.llCompetence.setVisibility(View.GONE)
                binding.btnOpenVip.setImageResource(R.mipmap.ic_open_timevip)
                binding.tvOrder.setVisibility(View.GONE)
                binding.btnOpenCard.setVisibility(View.VISIBLE)
                binding.tvValidityTime.setVisibility(View.GONE)
                binding.tvCardResidue.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
        // Runs for every index, including unknown ones, so any tab change leaves the agreement
        // unchecked.
        this.agreementChecked = false
        binding.ivAgreement.setImageResource(R.mipmap.ic_privacy_nocheck)
    }


   /**
    * Fetches the price and status data once per init. Because the call is nullable and enqueued
    * through a safe call, a null call sends no request and leaves the screen on its layout
    * defaults.
    */
   fun getData() {
       var mApiService =
           ApiClient.getInstance().create(UserService::class.java)
       val call: Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>? =
           mApiService.privilegesPrice()
       call?.enqueue(object :
           ApiCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
           override fun onSuc(data: BaseEntity<PrivilegesPayPriceEntity.PriceData>?) {
               // mData is assigned before anything else, so every read below and every later click
               // handler sees the new response, which may itself hold null data.
               mData = data?.data
               // Enterprise accounts get the image header, the company row, and the name and
               // avatar taken from the response; everyone else gets a white 15dp rounded header
               // and the name and avatar held by UserManager.
               if (BaseSettingUtils.getInstance().isEnterprise == 1) {
                   binding.llVipPayDating.background = getDrawable(R.mipmap.bg_buyvip_meet1)
                   binding.llCompany.setVisibility(View.VISIBLE)
                   binding.tvUsername.setText(mData?.username.toString())
                   ImageLoader.loadUrlWith(
                       binding.ivAvatarPayDating,
                       mData?.avatar ?: "",
                       ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar)
                           .error(R.mipmap.icon_default_avatar)
                           .build()
                   )
               } else {
                   LayoutUtils.setRoundBackground(
                       binding.llVipPayDating,
                       Color.WHITE,
                       DensityUtils.dp2px(mContext, 15f)
                   )
                   binding.llCompany.setVisibility(View.GONE)
                   binding.tvUsername.setText(UserManager.getInstance().userName)
                   ImageLoader.loadUrlWith(
                       binding.ivAvatarPayDating,
                       UserManager.getInstance().avatar,
                       ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar)
                           .error(R.mipmap.icon_default_avatar)
                           .build()
                   )
               }
               // Only is_meet_vip equal to 0 shows the not-afford text; any other value, and a
               // null mData, shows the validity date built from vip_validity_time in seconds,
               // multiplied by 1000 for milliseconds, with a missing value formatted as 0.
               if (null != mData && mData!!.is_meet_vip == 0) {
                   binding.tvValidityTime.setText(mContext.resources.getText(R.string.vip_not_afford))
               } else {
                   TextAppendUtil.appendTextAndSet(
                       StringBuilder().append(
                           mContext.resources.getString(R.string.current_validity)
                       ),
                       DateUtils.formatTimestamp(
                           (mData?.vip_validity_time ?: 0L) * 1000,
                           "yyyy-MM-dd"
                       ),
                       binding.tvValidityTime
                   )
               }
               // The remaining-count label is hidden here whatever the tab, and only
               // changeStyle(1) shows it. Its text is the residue string, then unlock_card.num or
               // 0 when the card data is missing, then the count word.
               binding.tvCardResidue.visibility = View.GONE
               binding.tvCardResidue.setText(
                   StringBuilder().append(
                       mContext.resources.getString(R.string.chat_card_residue)
                   ).append(
                       if (null != mData && null != mData!!.unlock_card) mData!!.unlock_card.num else 0
                   ).append(mContext.resources.getString(R.string.ci)).toString()
               )
               // One exception anywhere in this block keeps the labels already set and silently
               // skips the rest. Each price string starts with the currency sign, and the 12dp
               // size span covers only that first character.
               try {
                   // dp2px converts 12dp to pixels because this span constructor takes a pixel
                   // size; the same span instance is attached to each price string below.
                   val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f))
                   var sb: SpannableString
                   sb = SpannableString(
                       "￥" + if (null != mData) mData?.vip_year_price else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvCurrentYearMoney.text = sb

                   sb = SpannableString(
                       "￥" + if (null != mData) mData?.vip_quarter_price else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvQuarterCurrent.text = sb

                   sb = SpannableString(
                       "￥" + if (null != mData) mData?.vip_month_price else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvMonthCurrent.text = sb
                   // Each average label is built the same way: the day-average text, then the
                   // value from the response, then the currency word.
                   binding.tvMonthAverage.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(if (null != mData) mData?.vip_month_day_price else null)
                       .append(
                           mContext.resources.getString(R.string.red_packet_yuan)
                       ).toString()
                   binding.tvQuarterAverage.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(
                       if (null != mData) mData?.vip_quarter_day_price else null
                   ).append(mContext.resources.getString(R.string.red_packet_yuan)).toString()
                   binding.tvAverageOne.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(
                       if (null != mData) mData?.vip_year_day_price else null
                   ).append(mContext.resources.getString(R.string.red_packet_yuan)).toString()

                   sb = SpannableString(
                       "￥" + if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.ten_unlock_card else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvTenCurrent.text = sb
                   sb = SpannableString(
                       "￥" + if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.five_unlock_card else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvFiveCurrent.text = sb
                   sb = SpannableString(
                       "￥" + if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.one_unlock_card else null
                   )
                   sb.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                   binding.tvDayCurrent.text = sb
                   // tvDayAverage shows one_unlock_card, the same value tvDayCurrent shows as its
                   // price, while the five and ten labels use the separate five_one_price and
                   // ten_one_price fields.
                   binding.tvDayAverage.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(
                       if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.one_unlock_card else null
                   ).append(mContext.resources.getString(R.string.red_packet_yuan)).toString()
                   binding.tvWeekAverage.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(
                       if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.five_one_price else null
                   ).append(mContext.resources.getString(R.string.red_packet_yuan)).toString()
                   binding.tvMonthAverageTen.text = StringBuilder().append(
                       mContext.resources.getString(R.string.day_average)
                   ).append(
                       if (null != mData && null != mData?.unlock_card) mData?.unlock_card?.ten_one_price else null
                   ).append(mContext.resources.getString(R.string.red_packet_yuan)).toString()
               } catch (e: Exception) {
               }
           }

           // A load failure shows a short message and other return codes are ignored; the screen
           // keeps its layout defaults and mData stays null.
           override fun onFail(
               call: Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?,
               t: Throwable?,
               httpCode: Int
           ) {
               Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
           }

           override fun onAfter() {
           }

           override fun onOtherRet(
               msg: BaseEntity<PrivilegesPayPriceEntity.PriceData>?,
               ret: Int
           ) {
           }
       })
   }

    /**
     * Left empty, so this activity applies no theme of its own at this hook.
     */
    override fun setAppTheme() {

    }
    /**
     * Unregistering ends bus delivery to onEvent once the activity is destroyed; it pairs with the
     * registration in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

}
