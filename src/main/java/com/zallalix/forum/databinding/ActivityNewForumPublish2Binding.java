/*
 * Binds the activity_new_forum_publish2 layout to twenty-six typed child fields plus the root.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first absent one,
 * throwing with that ID's resource name. Otherwise it hands every view to the constructor in
 * parameter order. Every field is final and set once, so the binding never changes after
 * construction.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.widget.PostDetailBottomTextNav2;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ActivityNewForumPublish2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PostDetailBottomTextNav2 bottomNav;

  @NonNull
  public final DeclarationBarView declarationBarView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTip2;

  /**
   * line and vZheZhao are typed as plain View, so any view class carrying that ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCenterTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final RichEditor richWebView;

  @NonNull
  public final RRelativeLayout rlAdvanceSetting;

  /**
   * Filled by bind with the root itself rather than a looked-up child, so rlContent and rootView
   * are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ImageView rlTouPiao;

  @NonNull
  public final RecyclerView rvBiaoQian;

  @NonNull
  public final RelativeLayout topTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvDraftState;

  @NonNull
  public final TextView tvForumPublish;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvWarnMessage;

  @NonNull
  public final View vZheZhao;

  @NonNull
  public final LinearLayout webTopView;

  @NonNull
  public final TextView zhifuTipMessage;

  /**
   * Parameters are positional and several neighbours share a type, such as the six TextViews from
   * tvCancel to tvWarnMessage, so swapping two arguments still compiles but binds the wrong views.
   */
  public ActivityNewForumPublish2Binding(@NonNull RelativeLayout rootView,
      @NonNull PostDetailBottomTextNav2 bottomNav,
      @NonNull DeclarationBarView declarationBarView, @NonNull EditText etTitle,
      @NonNull FrameLayout flContent, @NonNull ImageView ivArrow, @NonNull ImageView ivTip2,
      @NonNull View line, @NonNull LinearLayout llCenterTitle, @NonNull LinearLayout llTop,
      @NonNull TextView publishForumTitle, @NonNull RichEditor richWebView,
      @NonNull RRelativeLayout rlAdvanceSetting, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlTitleBar, @NonNull ImageView rlTouPiao,
      @NonNull RecyclerView rvBiaoQian, @NonNull RelativeLayout topTip,
      @NonNull TextView tvCancel, @NonNull TextView tvDraft, @NonNull TextView tvDraftState,
      @NonNull TextView tvForumPublish, @NonNull TextView tvTextNumber,
      @NonNull TextView tvWarnMessage, @NonNull View vZheZhao, @NonNull LinearLayout webTopView,
      @NonNull TextView zhifuTipMessage) {
    // Plain field stores with no checks; bind is the path that verifies each view was found.
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.declarationBarView = declarationBarView;
    this.etTitle = etTitle;
    this.flContent = flContent;
    this.ivArrow = ivArrow;
    this.ivTip2 = ivTip2;
    this.line = line;
    this.llCenterTitle = llCenterTitle;
    this.llTop = llTop;
    this.publishForumTitle = publishForumTitle;
    this.richWebView = richWebView;
    this.rlAdvanceSetting = rlAdvanceSetting;
    this.rlContent = rlContent;
    this.rlTitleBar = rlTitleBar;
    this.rlTouPiao = rlTouPiao;
    this.rvBiaoQian = rvBiaoQian;
    this.topTip = topTip;
    this.tvCancel = tvCancel;
    this.tvDraft = tvDraft;
    this.tvDraftState = tvDraftState;
    this.tvForumPublish = tvForumPublish;
    this.tvTextNumber = tvTextNumber;
    this.tvWarnMessage = tvWarnMessage;
    this.vZheZhao = vZheZhao;
    this.webTopView = webTopView;
    this.zhifuTipMessage = zhifuTipMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout to match the layout's root.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater only uses parent for layout params;
    // attaching happens below and needs a non-null parent when attachToParent is true, else
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_forum_publish2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewForumPublish2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the missing view; a full set of views returns from inside and skips the throw.
    missingId: {
      id = R.id.bottom_nav;
      // findChildViewById is generic, so a view with this ID but of another class fails the cast
      // to the declared type with ClassCastException instead of reaching the null check.
      PostDetailBottomTextNav2 bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.declarationBarView;
      DeclarationBarView declarationBarView = ViewBindings.findChildViewById(rootView, id);
      if (declarationBarView == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_center_title;
      LinearLayout llCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCenterTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.rich_webView;
      RichEditor richWebView = ViewBindings.findChildViewById(rootView, id);
      if (richWebView == null) {
        break missingId;
      }

      id = R.id.rl_advance_setting;
      RRelativeLayout rlAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the twelve lookups above passed and the root is
      // not a RelativeLayout, ClassCastException is thrown here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The remaining lookups keep the same pattern; their order decides which ID is reported when
      // several views are missing.
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_tou_piao;
      ImageView rlTouPiao = ViewBindings.findChildViewById(rootView, id);
      if (rlTouPiao == null) {
        break missingId;
      }

      id = R.id.rv_biao_qian;
      RecyclerView rvBiaoQian = ViewBindings.findChildViewById(rootView, id);
      if (rvBiaoQian == null) {
        break missingId;
      }

      id = R.id.top_tip;
      RelativeLayout topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_draft_state;
      TextView tvDraftState = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftState == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvForumPublish == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_warn_message;
      TextView tvWarnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMessage == null) {
        break missingId;
      }

      id = R.id.v_zhe_zhao;
      View vZheZhao = ViewBindings.findChildViewById(rootView, id);
      if (vZheZhao == null) {
        break missingId;
      }

      id = R.id.web_top_view;
      LinearLayout webTopView = ViewBindings.findChildViewById(rootView, id);
      if (webTopView == null) {
        break missingId;
      }

      id = R.id.zhifu_tip_message;
      TextView zhifuTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (zhifuTipMessage == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list, with rootView cast again as the
      // root and rlContent holding that same object.
      return new ActivityNewForumPublish2Binding((RelativeLayout) rootView, bottomNav,
          declarationBarView, etTitle, flContent, ivArrow, ivTip2, line, llCenterTitle, llTop,
          publishForumTitle, richWebView, rlAdvanceSetting, rlContent, rlTitleBar, rlTouPiao,
          rvBiaoQian, topTip, tvCancel, tvDraft, tvDraftState, tvForumPublish, tvTextNumber,
          tvWarnMessage, vZheZhao, webTopView, zhifuTipMessage);
    }
    // For example, if both tv_draft and zhifu_tip_message are missing, only tv_draft is reported,
    // since the break happens at the first failure and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
