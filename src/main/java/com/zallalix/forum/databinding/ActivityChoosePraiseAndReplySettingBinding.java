/*
 * Inflates or wraps the praise-and-reply settings layout and exposes its root LinearLayout plus
 * seven child views as final fields. Both inflate overloads end in bind, which looks up each
 * required view by id and builds the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvTitle;

  public ActivityChoosePraiseAndReplySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPublish, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPraise, @NonNull TextView tvComment, @NonNull TextView tvDianzan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.tvComment = tvComment;
    this.tvDianzan = tvDianzan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches here; parent only supplies layout params, and the addView
    // below attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so a break leaves it on the first view not found; the
    // order of lookups below decides which id a layout missing several views reports.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-id error.
      return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) rootView, btnBack,
          btnPublish, llComment, llPraise, tvComment, tvDianzan, tvTitle);
    }
    // For example, if btn_publish is absent the checks stop at it and getResourceName yields a
    // name ending in id/btn_publish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
