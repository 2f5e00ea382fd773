/*
 * Gives typed access to the views of the activity_private_protect layout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up eight children by id, throws
 * NullPointerException if any is absent, and hands them with the root to the constructor. The
 * object only holds these references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

/**
 * View binding for activity_private_protect.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts the passed root to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView personInfoGuideEntry;

  @NonNull
  public final TextView revokeAgreementEntry;

  /**
   * The toggles are the app's own ToggleButton from the wedgit package, so the views under these
   * ids must be of that type.
   */
  @NonNull
  public final ToggleButton searchHistoryToggle;

  @NonNull
  public final ToggleButton readHistoryToggle;

  @NonNull
  public final ToggleButton personalizedAdToggle;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final RecyclerView permissionList;

  public ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView personInfoGuideEntry, @NonNull TextView revokeAgreementEntry,
      @NonNull ToggleButton searchHistoryToggle, @NonNull ToggleButton readHistoryToggle,
      @NonNull ToggleButton personalizedAdToggle, @NonNull TextView permissionTitle,
      @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.personInfoGuideEntry = personInfoGuideEntry;
    this.revokeAgreementEntry = revokeAgreementEntry;
    this.searchHistoryToggle = searchHistoryToggle;
    this.readHistoryToggle = readHistoryToggle;
    this.personalizedAdToggle = personalizedAdToggle;
    this.permissionTitle = permissionTitle;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; passing false
    // keeps the root unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    // Each lookup searches the views beneath the root and returns null, rather than throwing, when
    // no view has the id.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    TextView personInfoGuideEntry = ViewBindings.findChildViewById(rootView, R.id.person_info_guide_entry);
    TextView revokeAgreementEntry = ViewBindings.findChildViewById(rootView, R.id.revoke_agreement_entry);
    ToggleButton searchHistoryToggle = ViewBindings.findChildViewById(rootView, R.id.search_history_toggle);
    ToggleButton readHistoryToggle = ViewBindings.findChildViewById(rootView, R.id.read_history_toggle);
    ToggleButton personalizedAdToggle = ViewBindings.findChildViewById(rootView, R.id.personalized_ad_toggle);
    TextView permissionTitle = ViewBindings.findChildViewById(rootView, R.id.permission_title);
    RecyclerView permissionList = ViewBindings.findChildViewById(rootView, R.id.permission_list);
    // All eight lookups run before this single check, and the message names only the layout, so it
    // does not say which of the ids was absent.
    if (backButton == null || personInfoGuideEntry == null || revokeAgreementEntry == null
        || searchHistoryToggle == null || readHistoryToggle == null || personalizedAdToggle == null
        || permissionTitle == null || permissionList == null) {
      throw new NullPointerException("Missing required view in activity_private_protect");
    }
    return new ActivityPrivateProtectBinding((LinearLayout) rootView, backButton, personInfoGuideEntry,
        revokeAgreementEntry, searchHistoryToggle, readHistoryToggle, personalizedAdToggle,
        permissionTitle, permissionList);
  }
}
