/*
 * Holds direct references to the sixteen views of the activity_bind_exception layout, so callers
 * can read and set them without repeated id lookups. Callers either call inflate, which builds the
 * layout and hands the new tree to bind, or call bind on a tree they already have. bind looks up
 * fifteen child ids under the root and throws a single NullPointerException if any of them is
 * absent. Otherwise it passes the views to the constructor in a fixed order. After that the
 * instance only stores the references and exposes the root through getRoot.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_bind_exception.
 */
public final class ActivityBindExceptionBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the tree it receives to LinearLayout, so the root element of
   * activity_bind_exception must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeBindexception;

  @NonNull
  public final TextView titleBindexception;

  @NonNull
  public final ImageView avatarBindexception;

  @NonNull
  public final TextView usernameBindexception;

  @NonNull
  public final TextView loginTimeBindexception;

  @NonNull
  public final TextView threadNumBindexception;

  @NonNull
  public final TextView sideNumBindexception;

  @NonNull
  public final TextView fenleiNumBindexception;

  @NonNull
  public final TextView cashBindexception;

  @NonNull
  public final TextView encourageBindexception;

  @NonNull
  public final TextView regTimeBindexception;

  @NonNull
  public final TextView tipBindexception;

  @NonNull
  public final TextView relieveBindexception;

  @NonNull
  public final TextView bindBtBindexception;

  @NonNull
  public final TextView loginBindexception;

  /**
   * Stores each reference as given, without checks. bind is the path that guarantees none is null,
   * so any direct caller must keep that rule itself and pass the views in parameter order.
   */
  public ActivityBindExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBindexception, @NonNull TextView titleBindexception,
      @NonNull ImageView avatarBindexception, @NonNull TextView usernameBindexception,
      @NonNull TextView loginTimeBindexception, @NonNull TextView threadNumBindexception,
      @NonNull TextView sideNumBindexception, @NonNull TextView fenleiNumBindexception,
      @NonNull TextView cashBindexception, @NonNull TextView encourageBindexception,
      @NonNull TextView regTimeBindexception, @NonNull TextView tipBindexception,
      @NonNull TextView relieveBindexception, @NonNull TextView bindBtBindexception,
      @NonNull TextView loginBindexception) {
    this.rootView = rootView;
    this.closeBindexception = closeBindexception;
    this.titleBindexception = titleBindexception;
    this.avatarBindexception = avatarBindexception;
    this.usernameBindexception = usernameBindexception;
    this.loginTimeBindexception = loginTimeBindexception;
    this.threadNumBindexception = threadNumBindexception;
    this.sideNumBindexception = sideNumBindexception;
    this.fenleiNumBindexception = fenleiNumBindexception;
    this.cashBindexception = cashBindexception;
    this.encourageBindexception = encourageBindexception;
    this.regTimeBindexception = regTimeBindexception;
    this.tipBindexception = tipBindexception;
    this.relieveBindexception = relieveBindexception;
    this.bindBtBindexception = bindBtBindexception;
    this.loginBindexception = loginBindexception;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view an activity would hand to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. A non-null parent still
   * supplies layout params for the root, and the attach happens afterwards by hand, so bind always
   * receives the layout's own root rather than the parent. When attachToParent is true the parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree. Every id must resolve to a view under rootView, and each view's real
   * class must fit its variable's type (ImageView or TextView), because the lookup's generic
   * result is cast on assignment and a mismatch fails with ClassCastException.
   */
  @NonNull
  public static ActivityBindExceptionBinding bind(@NonNull View rootView) {
    ImageView closeBindexception = ViewBindings.findChildViewById(rootView, R.id.close_bindexception);
    TextView titleBindexception = ViewBindings.findChildViewById(rootView, R.id.title_bindexception);
    ImageView avatarBindexception = ViewBindings.findChildViewById(rootView, R.id.avatar_bindexception);
    TextView usernameBindexception = ViewBindings.findChildViewById(rootView, R.id.username_bindexception);
    TextView loginTimeBindexception = ViewBindings.findChildViewById(rootView, R.id.login_time_bindexception);
    TextView threadNumBindexception = ViewBindings.findChildViewById(rootView, R.id.thread_num_bindexception);
    TextView sideNumBindexception = ViewBindings.findChildViewById(rootView, R.id.side_num_bindexception);
    TextView fenleiNumBindexception = ViewBindings.findChildViewById(rootView, R.id.fenlei_num_bindexception);
    TextView cashBindexception = ViewBindings.findChildViewById(rootView, R.id.cash_bindexception);
    TextView encourageBindexception = ViewBindings.findChildViewById(rootView, R.id.encourage_bindexception);
    TextView regTimeBindexception = ViewBindings.findChildViewById(rootView, R.id.reg_time_bindexception);
    TextView tipBindexception = ViewBindings.findChildViewById(rootView, R.id.tip_bindexception);
    TextView relieveBindexception = ViewBindings.findChildViewById(rootView, R.id.relieve_bindexception);
    TextView bindBtBindexception = ViewBindings.findChildViewById(rootView, R.id.bind_bt_bindexception);
    TextView loginBindexception = ViewBindings.findChildViewById(rootView, R.id.login_bindexception);
    // All lookups run before one combined check, so the exception says only that some view in
    // activity_bind_exception is missing, not which id. Finding the culprit means checking each of
    // the fifteen ids against the layout.
    if (closeBindexception == null || titleBindexception == null || avatarBindexception == null ||
        usernameBindexception == null || loginTimeBindexception == null ||
        threadNumBindexception == null || sideNumBindexception == null ||
        fenleiNumBindexception == null || cashBindexception == null ||
        encourageBindexception == null || regTimeBindexception == null ||
        tipBindexception == null || relieveBindexception == null || bindBtBindexception == null ||
        loginBindexception == null) {
      throw new NullPointerException("Missing required view in activity_bind_exception");
    }
    // Reached only when all fifteen lookups returned views. The cast of rootView is unchecked
    // here, so a root of another type fails with ClassCastException instead of the missing-view
    // message.
    return new ActivityBindExceptionBinding((LinearLayout) rootView, closeBindexception,
        titleBindexception, avatarBindexception, usernameBindexception, loginTimeBindexception,
        threadNumBindexception, sideNumBindexception, fenleiNumBindexception, cashBindexception,
        encourageBindexception, regTimeBindexception, tipBindexception, relieveBindexception,
        bindBtBindexception, loginBindexception);
  }
}
