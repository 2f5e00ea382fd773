/*
 * Wraps the create_author_item layout, whose LinearLayout root holds an RImageView, an ImageView
 * and a TextView. inflate builds the tree and bind finds the three children by id, throwing a
 * NullPointerException with the name of the first missing one.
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

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class CreateAuthorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvNewUserName;

  private CreateAuthorItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView icon,
      @NonNull ImageView ivChat, @NonNull TextView tvNewUserName) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivChat = ivChat;
    this.tvNewUserName = tvNewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the item root. Passing a parent with
    // attachToParent false only gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.create_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAuthorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the message: icon is checked first, so a layout missing both icon and
    // tv_new_user_name reports only icon.
    missingId: {
      id = R.id.icon;
      RImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_new_user_name;
      TextView tvNewUserName = rootView.findViewById(id);
      if (tvNewUserName == null) {
        break missingId;
      }

      // The root cast comes after the lookups and throws ClassCastException if the root is not a
      // LinearLayout.
      return new CreateAuthorItemBinding((LinearLayout) rootView, icon, ivChat, tvNewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
