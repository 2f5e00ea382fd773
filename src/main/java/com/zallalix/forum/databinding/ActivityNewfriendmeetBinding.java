/*
 * Holds references to the views of R.layout.activity_newfriendmeet. The inflate overloads create
 * the tree and pass its root to bind, which finds the nine child views by ID and gives them with
 * the root to the constructor. bind searches for every view before checking any, and a failure
 * names only the layout, not which ID was absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_newfriendmeet.
 */
public final class ActivityNewfriendmeetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ftitleBack;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvMeet;

  /**
   * Keeps the given references without checking them; only bind verifies that they are non-null.
   */
  public ActivityNewfriendmeetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ftitleBack, @NonNull TextView tvSwitch, @NonNull ImageView ivClose,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvMeet) {
    this.rootView = rootView;
    this.ftitleBack = ftitleBack;
    this.tvSwitch = tvSwitch;
    this.ivClose = ivClose;
    this.flContent = flContent;
    this.rvContent = rvContent;
    this.llEmpty = llEmpty;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvMeet = tvMeet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_newfriendmeet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding bind(@NonNull View rootView) {
    // Each lookup searches the children of rootView and their descendants, not rootView itself,
    // and returns null when the ID is absent. The generic result is cast to the local's type, so a
    // view of another class under that ID throws a ClassCastException here rather than yielding
    // null.
    ImageView ftitleBack = ViewBindings.findChildViewById(rootView, R.id.ftitle_back);
    TextView tvSwitch = ViewBindings.findChildViewById(rootView, R.id.tv_switch);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
    LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
    TextView tvMeet = ViewBindings.findChildViewById(rootView, R.id.tv_meet);
    // This is one combined test. If, say, only tv_time is missing, all nine lookups still run and
    // the message below gives no hint which one failed.
    if (ftitleBack == null || tvSwitch == null || ivClose == null || flContent == null ||
        rvContent == null || llEmpty == null || tvContent == null || tvTime == null ||
        tvMeet == null) {
      throw new NullPointerException("Missing required view in activity_newfriendmeet");
    }
    // rootView must be a LinearLayout for this cast to succeed.
    return new ActivityNewfriendmeetBinding((LinearLayout) rootView, ftitleBack, tvSwitch, ivClose,
        flContent, rvContent, llEmpty, tvContent, tvTime, tvMeet);
  }
}
