/*
 * Gives typed, ready-made references to the views of the fragment_home layout so callers need no
 * id lookups of their own. Both inflate overloads inflate the layout and end in bind, and a caller
 * can also pass an already inflated tree to bind directly. bind checks each required child id in a
 * fixed order and stops at the first absent one with a NullPointerException naming that id. Only
 * when all eleven children are found does it cast the root and call the constructor, which just
 * stores the views.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

/**
 * Holds one final reference per required view, set once in the constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CrossAnimationButton crossButton;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * Stores the views exactly as given, without checking them; bind is the path that verifies every
   * view exists before calling this.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull CrossAnimationButton crossButton, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCrossButton,
      @NonNull RelativeLayout rlTab, @NonNull FrameLayout rlTabRight,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView tvMsg,
      @NonNull TextView tvRecommend, @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.crossButton = crossButton;
    this.mainTabBar = mainTabBar;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rlTab = rlTab;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, while getRoot returns it as a plain
   * View to satisfy ViewBinding.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs in order to cast it; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here, after inflation; a true flag needs a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup and falls through to the
    // throw; the return inside is the only successful exit.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.crossButton;
      CrossAnimationButton crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTabRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Order decides what is reported: if both tv_msg and viewPager are absent, this check breaks
      // first, so the error names tv_msg and viewPager is never searched.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnEdit, crossButton, mainTabBar,
          rlChannel, rlCrossButton, rlTab, rlTabRight, tabLayout, tvMsg, tvRecommend, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
