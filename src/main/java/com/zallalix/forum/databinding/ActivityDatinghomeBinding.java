/*
 * Binds the activity_datinghome layout: a LinearLayout root with a status bar view, a Toolbar, a
 * back ImageView, a title, a RecyclerView, and a bottom LinearLayout with three TextViews for hi,
 * chat and gift. inflate builds the tree and passes it to bind. bind resolves nine ids and throws
 * one NullPointerException if any is missing. Otherwise it constructs the binding, which keeps the
 * references and returns the root from getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_datinghome.
 */
public final class ActivityDatinghomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout can use any view class for status_bar without breaking
   * bind.
   */
  @NonNull
  public final View statusBar;

  /**
   * The androidx Toolbar type: the view with id toolbar must be this class, or the lookup's cast
   * fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnHi;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnGift;

  public ActivityDatinghomeBinding(@NonNull LinearLayout rootView, @NonNull View statusBar,
      @NonNull Toolbar toolbar, @NonNull ImageView btnBack, @NonNull TextView tvTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnHi, @NonNull TextView btnChat, @NonNull TextView btnGift) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.btnHi = btnHi;
    this.btnChat = btnChat;
    this.btnGift = btnGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. A non-null parent gives it
    // layout params, and attachToParent true requires that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_datinghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinghomeBinding bind(@NonNull View rootView) {
    View statusBar = ViewBindings.findChildViewById(rootView, R.id.status_bar);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
    TextView btnHi = ViewBindings.findChildViewById(rootView, R.id.btn_hi);
    TextView btnChat = ViewBindings.findChildViewById(rootView, R.id.btn_chat);
    TextView btnGift = ViewBindings.findChildViewById(rootView, R.id.btn_gift);
    // All nine lookups are checked together, so the message does not say which id was missing.
    if (statusBar == null || toolbar == null || btnBack == null || tvTitle == null ||
        recyclerView == null || bottomLayout == null || btnHi == null || btnChat == null ||
        btnGift == null) {
      throw new NullPointerException("Missing required view in activity_datinghome");
    }
    // Reached only when every lookup returned a view. The root cast requires a LinearLayout at the
    // top of the layout.
    return new ActivityDatinghomeBinding((LinearLayout) rootView, statusBar, toolbar, btnBack,
        tvTitle, recyclerView, bottomLayout, btnHi, btnChat, btnGift);
  }
}
