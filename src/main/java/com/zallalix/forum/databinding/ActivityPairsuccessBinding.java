/*
 * Binds the views of the activity_pairsuccess layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID and returns the filled holder, or throws naming
 * the first ID it could not find. The root is cast to LinearLayout, so the layout's top element
 * must be one.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ActivityPairsuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final VariableStateButton btnPairPairsuccess;

  @NonNull
  public final RImageView ivMyPairsuccess;

  @NonNull
  public final RImageView ivOtherPairsuccess;

  @NonNull
  public final LinearLayout llSayhiPairsuccess;

  @NonNull
  public final RelativeLayout rlBackPairsuccess;

  @NonNull
  public final TextView tvDesPairsuccess;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one was found.
   */
  public ActivityPairsuccessBinding(@NonNull LinearLayout root,
      @NonNull VariableStateButton btnPairPairsuccess, @NonNull RImageView ivMyPairsuccess,
      @NonNull RImageView ivOtherPairsuccess, @NonNull LinearLayout llSayhiPairsuccess,
      @NonNull RelativeLayout rlBackPairsuccess, @NonNull TextView tvDesPairsuccess) {
    this.root = root;
    this.btnPairPairsuccess = btnPairPairsuccess;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.llSayhiPairsuccess = llSayhiPairsuccess;
    this.rlBackPairsuccess = rlBackPairsuccess;
    this.tvDesPairsuccess = tvDesPairsuccess;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand when asked, so the result is always
    // the layout's own root. Passing true for attachToParent requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means all six
    // children were found.
    missingId: {
      id = R.id.bt_pair_pairsuccess;
      VariableStateButton btnPairPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnPairPairsuccess == null) {
        break missingId;
      }
      id = R.id.iv_my_pairsuccess;
      RImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPairsuccess == null) {
        break missingId;
      }
      id = R.id.iv_other_pairsuccess;
      RImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPairsuccess == null) {
        break missingId;
      }
      id = R.id.ll_sayhi_pairsuccess;
      LinearLayout llSayhiPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSayhiPairsuccess == null) {
        break missingId;
      }
      id = R.id.rl_back_pairsuccess;
      RelativeLayout rlBackPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPairsuccess == null) {
        break missingId;
      }
      id = R.id.tv_des_pairsuccess;
      TextView tvDesPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPairsuccess == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPairsuccessBinding((LinearLayout) rootView, btnPairPairsuccess,
          ivMyPairsuccess, ivOtherPairsuccess, llSayhiPairsuccess, rlBackPairsuccess,
          tvDesPairsuccess);
    }
    // Turns the numeric ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
