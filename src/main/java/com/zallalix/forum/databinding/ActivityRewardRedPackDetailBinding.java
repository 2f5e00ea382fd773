/*
 * Holds direct references to the views of the reward red-packet detail layout, including custom
 * views such as a banner pager with its indicator, a MoveGroupView and an RRelativeLayout. The
 * inflate methods create the hierarchy from the layout resource, optionally attach it to a parent
 * and hand it to bind; bind may also be called on a view inflated elsewhere. bind finds each child
 * by id in a fixed order and leaves at the first missing one with a NullPointerException naming
 * it. Otherwise it casts the root to RelativeLayout and passes everything to the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.redpacket.MoveGroupView;
import com.zallalix.forum.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

  /**
   * Immutable after construction; because bind constructs an instance only when every lookup
   * succeeded, code using an instance built by bind can read any field without null checks.
   */
  public final class ActivityRewardRedPackDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by both getRoot and getRootLayout; bind obtains it by
   * casting the view it is given, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Custom pager type from the banner library; the view with id banner must be this class or a
   * subclass, or bind fails on the cast at assignment.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final NormalIndicator indicatorItemHeadline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBrandName;

  @NonNull
  public final ImageView ivLogger;

  @NonNull
  public final AlignedImageView ivPicBg;

  @NonNull
  public final ImageView ivPicBlue;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as RelativeLayout although its prefix suggests a linear layout; the type here, in the
   * constructor and in bind must match what the layout declares.
   */
  @NonNull
  public final RelativeLayout llBody;

  @NonNull
  public final LinearLayout llBottomBody;

  @NonNull
  public final LinearLayout llRedCoupon;

  @NonNull
  public final MoveGroupView moveGroupView;

  @NonNull
  public final RelativeLayout rlBrandName;

  @NonNull
  public final RRelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopBody;

  @NonNull
  public final TextView tvAwardDesc;

  @NonNull
  public final TextView tvAwardNameMiddle;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvDesRedCoupon;

  @NonNull
  public final TextView tvExpire;

  /**
   * Declared as a LinearLayout despite its prefix, so TextView methods are not available on it;
   * any type change in the layout must be mirrored in this field, the constructor and bind.
   */
  @NonNull
  public final LinearLayout tvGoToAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNameRedCoupon;

  @NonNull
  public final TextView tvOtherJiangli;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvPriceRedCoupon;

  @NonNull
  public final TextView tvReplyJiangli;

  @NonNull
  public final TextView tvStoryDesc;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Assigns each argument to the field of the same name with no checks. Many adjacent parameters
   * are TextViews, so reordering here or in the call from bind still compiles but binds views to
   * the wrong fields.
   */
  public ActivityRewardRedPackDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BannerViewPager banner, @NonNull NormalIndicator indicatorItemHeadline,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivBrandName,
      @NonNull ImageView ivLogger, @NonNull AlignedImageView ivPicBg,
      @NonNull ImageView ivPicBlue, @NonNull ImageView ivShare, @NonNull RelativeLayout llBody,
      @NonNull LinearLayout llBottomBody, @NonNull LinearLayout llRedCoupon,
      @NonNull MoveGroupView moveGroupView, @NonNull RelativeLayout rlBrandName,
      @NonNull RRelativeLayout rlHistory, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopBody, @NonNull TextView tvAwardDesc,
      @NonNull TextView tvAwardNameMiddle, @NonNull TextView tvBrandDesc,
      @NonNull TextView tvBrandName, @NonNull TextView tvDesRedCoupon, @NonNull TextView tvExpire,
      @NonNull LinearLayout tvGoToAccount, @NonNull TextView tvMoney,
      @NonNull TextView tvNameRedCoupon, @NonNull TextView tvOtherJiangli,
      @NonNull TextView tvPacketName, @NonNull TextView tvPriceRedCoupon,
      @NonNull TextView tvReplyJiangli, @NonNull TextView tvStoryDesc,
      @NonNull TextView tvStoryTitle) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.indicatorItemHeadline = indicatorItemHeadline;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivBrandName = ivBrandName;
    this.ivLogger = ivLogger;
    this.ivPicBg = ivPicBg;
    this.ivPicBlue = ivPicBlue;
    this.ivShare = ivShare;
    this.llBody = llBody;
    this.llBottomBody = llBottomBody;
    this.llRedCoupon = llRedCoupon;
    this.moveGroupView = moveGroupView;
    this.rlBrandName = rlBrandName;
    this.rlHistory = rlHistory;
    this.rlTop = rlTop;
    this.rlTopBody = rlTopBody;
    this.tvAwardDesc = tvAwardDesc;
    this.tvAwardNameMiddle = tvAwardNameMiddle;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandName = tvBrandName;
    this.tvDesRedCoupon = tvDesRedCoupon;
    this.tvExpire = tvExpire;
    this.tvGoToAccount = tvGoToAccount;
    this.tvMoney = tvMoney;
    this.tvNameRedCoupon = tvNameRedCoupon;
    this.tvOtherJiangli = tvOtherJiangli;
    this.tvPacketName = tvPacketName;
    this.tvPriceRedCoupon = tvPriceRedCoupon;
    this.tvReplyJiangli = tvReplyJiangli;
    this.tvStoryDesc = tvStoryDesc;
    this.tvStoryTitle = tvStoryTitle;
  }

  /**
   * Returns the root with its concrete RelativeLayout type; getRoot returns the same object typed
   * as View to satisfy ViewBinding.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so no container layout parameters are applied to
   * the root.
   */
  @NonNull
  public static ActivityRewardRedPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRedPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_reward_red_pack_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView before any binding
    // takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after the root may already have been added to the parent,
    // leaving it attached there.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRedPackDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before calling findChildViewById, so when a break leaves the block, id
    // names exactly the view that was missing. The search covers the descendants of rootView, so a
    // match on the root's own id is never found here.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment;
      // a view with this id but of another class throws ClassCastException here instead of the
      // missing-view error. The same holds for every lookup below.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator_item_headline;
      NormalIndicator indicatorItemHeadline = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemHeadline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_brand_name;
      ImageView ivBrandName = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandName == null) {
        break missingId;
      }

      id = R.id.iv_logger;
      ImageView ivLogger = ViewBindings.findChildViewById(rootView, id);
      if (ivLogger == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg;
      // Must resolve to an AlignedImageView, not just any ImageView, or the assignment cast fails.
      AlignedImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.iv_pic_blue;
      ImageView ivPicBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBlue == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_body;
      RelativeLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_bottom_body;
      LinearLayout llBottomBody = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBody == null) {
        break missingId;
      }

      id = R.id.ll_red_coupon;
      LinearLayout llRedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llRedCoupon == null) {
        break missingId;
      }

      id = R.id.move_group_view;
      MoveGroupView moveGroupView = ViewBindings.findChildViewById(rootView, id);
      if (moveGroupView == null) {
        break missingId;
      }

      id = R.id.rl_brand_name;
      RelativeLayout rlBrandName = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandName == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RRelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_body;
      RelativeLayout rlTopBody = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBody == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_award_name_middle;
      TextView tvAwardNameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardNameMiddle == null) {
        break missingId;
      }

      id = R.id.tv_brand_desc;
      TextView tvBrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_des_red_coupon;
      TextView tvDesRedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDesRedCoupon == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_go_to_account;
      // tv_go_to_account is fetched as a LinearLayout; a TextView under that id would fail the
      // assignment cast described above.
      LinearLayout tvGoToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name_red_coupon;
      TextView tvNameRedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRedCoupon == null) {
        break missingId;
      }

      id = R.id.tv_other_jiangli;
      TextView tvOtherJiangli = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherJiangli == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_price_red_coupon;
      TextView tvPriceRedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRedCoupon == null) {
        break missingId;
      }

      id = R.id.tv_reply_jiangli;
      TextView tvReplyJiangli = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyJiangli == null) {
        break missingId;
      }

      id = R.id.tv_story_desc;
      TextView tvStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException only once every child was found.
      return new ActivityRewardRedPackDetailBinding((RelativeLayout) rootView, banner,
          indicatorItemHeadline, ivBack, ivBottom, ivBrandName, ivLogger, ivPicBg, ivPicBlue,
          ivShare, llBody, llBottomBody, llRedCoupon, moveGroupView, rlBrandName, rlHistory, rlTop,
          rlTopBody, tvAwardDesc, tvAwardNameMiddle, tvBrandDesc, tvBrandName, tvDesRedCoupon,
          tvExpire, tvGoToAccount, tvMoney, tvNameRedCoupon, tvOtherJiangli, tvPacketName,
          tvPriceRedCoupon, tvReplyJiangli, tvStoryDesc, tvStoryTitle);
    }
    // Turns the integer id into its full package:type/name resource name; the resources come from
    // rootView, so the name is resolved against the view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException whose message ends with that name; for example,
    // a layout lacking only tv_story_title passes every other lookup and fails at the last one,
    // and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
