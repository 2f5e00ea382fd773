/*
 * Holds typed references to the views of the older-mode settings layout, built either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. bind stops at the first view it
 * cannot find and throws with that id's resource name, so any binding it returns has every field
 * filled. containerLayout is the root view itself, so it and rootLayout refer to one object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ActivitySettingOlderModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowOlderIcon;

  @NonNull
  public final ImageView arrowStandardIcon;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RRelativeLayout olderModeLayout;

  @NonNull
  public final RRelativeLayout standardModeLayout;

  /**
   * Same object as rootLayout: bind casts the root view for this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views exactly as given and checks none of them; only bind guarantees they were
   * really found in the layout.
   */
  public ActivitySettingOlderModeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView arrowOlderIcon, @NonNull ImageView arrowStandardIcon,
      @NonNull RelativeLayout finishLayout, @NonNull RRelativeLayout olderModeLayout,
      @NonNull RRelativeLayout standardModeLayout, @NonNull LinearLayout containerLayout,
      @NonNull Toolbar toolBar, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.arrowOlderIcon = arrowOlderIcon;
    this.arrowStandardIcon = arrowStandardIcon;
    this.finishLayout = finishLayout;
    this.olderModeLayout = olderModeLayout;
    this.standardModeLayout = standardModeLayout;
    this.containerLayout = containerLayout;
    this.toolBar = toolBar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout, widened to View as the ViewBinding interface
    // requires.
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingOlderModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOlderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attachToRoot
    // stays false and addView below does the attaching, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_older_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOlderModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      id = R.id.ic_arrow_older;
      // findChildViewById searches the views under rootView and its result is cast to ImageView at
      // this assignment, so a view with this id but another class throws ClassCastException before
      // the null check.
      ImageView arrowOlderIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowOlderIcon == null) {
        break missingId;
      }

      id = R.id.ic_arrow_standard;
      ImageView arrowStandardIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowStandardIcon == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_older;
      RRelativeLayout olderModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (olderModeLayout == null) {
        break missingId;
      }

      id = R.id.rl_standard;
      RRelativeLayout standardModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardModeLayout == null) {
        break missingId;
      }

      // No lookup happens here: a root that is not a LinearLayout throws ClassCastException at
      // this cast, not the missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySettingOlderModeBinding((LinearLayout) rootView, arrowOlderIcon,
          arrowStandardIcon, finishLayout, olderModeLayout, standardModeLayout, containerLayout,
          toolBar, titleText);
    }
    // id still holds the lookup that failed; because lookups run in order, if both rl_older and
    // tv_title were absent the message would name rl_older.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this NullPointerException
    // carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
