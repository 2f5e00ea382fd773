/*
 * Binds the layout resource layout_top_looklive to typed references to twelve views under a
 * RelativeLayout root. These are three ImageViews, three LinearLayouts, one RecyclerView and five
 * TextViews. Each inflate overload builds the tree and hands it to bind. bind resolves every view
 * in a fixed order and passes them all to the constructor at once. Any absent view stops the
 * binding and raises an exception that names it, so a returned binding always holds all twelve
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutTopLookliveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTopLooklive;

  @NonNull
  public final ImageView ivAvaterTopStartliveProcessing;

  @NonNull
  public final ImageView ivFinishTopStartliveProcessing;

  @NonNull
  public final LinearLayout llHotTopStartliveProcessing;

  @NonNull
  public final LinearLayout llInfoTopStartliveProcessing;

  /**
   * This field is declared and looked up as a LinearLayout. A view with this id of another type
   * would not fit the field's type.
   */
  @NonNull
  public final LinearLayout rlInfoTopLooklive;

  /**
   * This is the RecyclerView itself. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvDurationTopStartliveProcessing;

  @NonNull
  public final TextView tvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvNameTopLooklive;

  @NonNull
  public final TextView tvNameTopStartliveProcessing;

  @NonNull
  public final TextView tvNumLookerTopLooklive;

  /**
   * The parameters follow the same order as the lookups in bind, which passes them positionally.
   * Adding or removing a view means keeping both lists aligned.
   */
  public LayoutTopLookliveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddTopLooklive, @NonNull ImageView ivAvaterTopStartliveProcessing,
      @NonNull ImageView ivFinishTopStartliveProcessing,
      @NonNull LinearLayout llHotTopStartliveProcessing,
      @NonNull LinearLayout llInfoTopStartliveProcessing, @NonNull LinearLayout rlInfoTopLooklive,
      @NonNull RecyclerView rvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvDurationTopStartliveProcessing,
      @NonNull TextView tvLeaderboardTopStartliveProcessing, @NonNull TextView tvNameTopLooklive,
      @NonNull TextView tvNameTopStartliveProcessing, @NonNull TextView tvNumLookerTopLooklive) {
    this.rootView = rootView;
    this.ivAddTopLooklive = ivAddTopLooklive;
    this.ivAvaterTopStartliveProcessing = ivAvaterTopStartliveProcessing;
    this.ivFinishTopStartliveProcessing = ivFinishTopStartliveProcessing;
    this.llHotTopStartliveProcessing = llHotTopStartliveProcessing;
    this.llInfoTopStartliveProcessing = llInfoTopStartliveProcessing;
    this.rlInfoTopLooklive = rlInfoTopLooklive;
    this.rvLeaderboardTopStartliveProcessing = rvLeaderboardTopStartliveProcessing;
    this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
    this.tvLeaderboardTopStartliveProcessing = tvLeaderboardTopStartliveProcessing;
    this.tvNameTopLooklive = tvNameTopLooklive;
    this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
    this.tvNumLookerTopLooklive = tvNumLookerTopLooklive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater build layout params from it. addView then
    // runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_top_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopLookliveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The lookups run in the field order, starting with the add icon. With twelve checks, the
      // error names the earliest one in this order that is absent, even if later ones are missing
      // too.
      id = R.id.iv_add_top_looklive;
      ImageView ivAddTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopLooklive == null) {
        break missingId;
      }

      // The id is stored before each lookup, so a break right after the lookup leaves id pointing
      // at the view that was not found.
      id = R.id.iv_avater_top_startlive_processing;
      ImageView ivAvaterTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvaterTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_finish_top_startlive_processing;
      ImageView ivFinishTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishTopStartliveProcessing == null) {
        break missingId;
      }

      // The two LinearLayouts come next. A missing ll_hot_top_startlive_processing stops the
      // search before ll_info_top_startlive_processing is ever looked up.
      id = R.id.ll_hot_top_startlive_processing;
      LinearLayout llHotTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llHotTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_info_top_startlive_processing;
      LinearLayout llInfoTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rl_info_top_looklive;
      LinearLayout rlInfoTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTopLooklive == null) {
        break missingId;
      }

      // If this lookup returns null, the three ImageViews and three LinearLayouts were already
      // found, and the error names rv_leaderboard_top_startlive_processing.
      id = R.id.rv_leaderboard_top_startlive_processing;
      RecyclerView rvLeaderboardTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_duration_top_startlive_processing;
      TextView tvDurationTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top_startlive_processing;
      TextView tvLeaderboardTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_name_top_looklive;
      TextView tvNameTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopLooklive == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView tvNameTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopStartliveProcessing == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twelve views are present and the constructor
      // call below runs.
      id = R.id.tv_num_looker_top_looklive;
      TextView tvNumLookerTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLookerTopLooklive == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other root type throws a ClassCastException here,
      // after all twelve lookups succeeded.
      return new LayoutTopLookliveBinding((RelativeLayout) rootView, ivAddTopLooklive,
          ivAvaterTopStartliveProcessing, ivFinishTopStartliveProcessing,
          llHotTopStartliveProcessing, llInfoTopStartliveProcessing, rlInfoTopLooklive,
          rvLeaderboardTopStartliveProcessing, tvDurationTopStartliveProcessing,
          tvLeaderboardTopStartliveProcessing, tvNameTopLooklive, tvNameTopStartliveProcessing,
          tvNumLookerTopLooklive);
    }
    // For example, if only tv_name_top_looklive is missing, the first nine checks pass, id becomes
    // R.id.tv_name_top_looklive, and the break lands here with the message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
