/*
 * Binds the activity_datinggiftpopu layout: a LinearLayout root with eight child views, among them
 * a back ImageView, a title, a QFSlidingTabLayout with a ViewPager, and a nested bottomButton
 * LinearLayout beside rank, avatar and username views. inflate builds the tree and passes it to
 * bind. bind looks up all eight ids first, then throws one NullPointerException if any is missing,
 * and otherwise constructs the binding. The instance only stores the references and returns the
 * root from getRoot.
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
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import com.zallalix.forum.R;

/**
 * View binding for activity_datinggiftpopu.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView tvUsername;

  /**
   * Assigns references without checks. bind guarantees all eight are non-null, so direct callers
   * must supply real views in parameter order.
   */
  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvTitle, @NonNull QFSlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull LinearLayout bottomButton, @NonNull TextView tvRank,
      @NonNull ImageView ivavatarBottomDatingpopu, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomButton = bottomButton;
    this.tvRank = tvRank;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. With attachToParent true the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // This LinearLayout is a child found by id, separate from the rootView field; both share the
    // LinearLayout type.
    LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, R.id.bottom_button);
    TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
    ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, R.id.ivavatar_bottom_datingpopu);
    TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
    // All eight results are checked in one condition, so the exception names only the layout and
    // not the missing id.
    if (back == null || tvTitle == null || tabLayout == null || viewPager == null ||
        bottomButton == null || tvRank == null || ivavatarBottomDatingpopu == null ||
        tvUsername == null) {
      throw new NullPointerException("Missing required view in activity_datinggiftpopu");
    }
    // The cast of rootView is unchecked, so the layout's root element must be a LinearLayout, or
    // this throws ClassCastException.
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, back, tvTitle, tabLayout,
        viewPager, bottomButton, tvRank, ivavatarBottomDatingpopu, tvUsername);
  }
}
