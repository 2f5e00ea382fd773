/*
 * Binds the nine child views of activity_add_voting, which sit below a LinearLayout root, into
 * final fields. inflate creates the layout and defers to bind. bind fetches each view by id in a
 * fixed order. At the first view it cannot find, it throws a NullPointerException naming that id,
 * so no partly filled binding is ever built. Otherwise the constructor records what bind found,
 * and getRoot returns the root that was bound.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the vote editor: its options list, add-option row, deadline and vote type rows, and the finish, complete and delete buttons.
 */
public final class ActivityAddVotingBinding implements ViewBinding {
  /**
   * This field is the bound view itself, cast in bind. The layout's top element must be a
   * LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteToupiao;

  @NonNull
  public final LinearLayout llAddOption;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final LinearLayout llVoteType;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvVoteType;

  public ActivityAddVotingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteToupiao,
      @NonNull LinearLayout llAddOption,
      @NonNull LinearLayout llExpirationDate,
      @NonNull LinearLayout llVoteType,
      @NonNull RecyclerView rvOptions,
      @NonNull TextView tvComplete,
      @NonNull TextView tvExpirationDate,
      @NonNull TextView tvFinish,
      @NonNull TextView tvVoteType) {
    this.rootView = rootView;
    this.deleteToupiao = deleteToupiao;
    this.llAddOption = llAddOption;
    this.llExpirationDate = llExpirationDate;
    this.llVoteType = llVoteType;
    this.rvOptions = rvOptions;
    this.tvComplete = tvComplete;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFinish = tvFinish;
    this.tvVoteType = tvVoteType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This behaves the same as the three-argument form with no parent, so the root comes back
   * detached.
   */
  @NonNull
  public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A parent, if given, only shapes the root's
    // layout parameters. The manual addView below requires the parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVotingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the view it was seeking.
    // For example, with rv_options missing, the first four lookups succeed and the fifth breaks
    // with id = R.id.rv_options. The message reports that name, and the four views after it are
    // never looked up.
    missingId: {
      id = R.id.delete_toupiao;
      TextView deleteToupiao = ViewBindings.findChildViewById(rootView, id);
      if (deleteToupiao == null) {
        break missingId;
      }

      id = R.id.ll_add_option;
      LinearLayout llAddOption = ViewBindings.findChildViewById(rootView, id);
      if (llAddOption == null) {
        break missingId;
      }

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpirationDate == null) {
        break missingId;
      }

      id = R.id.ll_vote_type;
      LinearLayout llVoteType = ViewBindings.findChildViewById(rootView, id);
      if (llVoteType == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_vote_type;
      TextView tvVoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteType == null) {
        break missingId;
      }

      return new ActivityAddVotingBinding((LinearLayout) rootView, deleteToupiao, llAddOption, llExpirationDate, llVoteType, rvOptions, tvComplete, tvExpirationDate, tvFinish, tvVoteType);
    }
    // The numeric id is turned back into its resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
