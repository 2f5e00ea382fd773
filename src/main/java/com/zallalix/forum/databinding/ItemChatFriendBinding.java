/*
 * Binds the item_chat_friend layout, whose top view is a RelativeLayout, to typed fields for the
 * header image and the content, name and time text views. inflate builds the tree from the
 * resource and passes its root to bind. bind casts the root first, then resolves the four children
 * by id in order and throws, naming the first one it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemChatFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * rootView and layout refer to the same object when the instance comes from bind.
   */
  public ItemChatFriendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ImageView ivHeader, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added to it below, so
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the layout field.
    RelativeLayout layout = (RelativeLayout) rootView;

    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The root was cast before this block, so a root that is not a RelativeLayout throws
    // ClassCastException before any child is looked up.
    missingId: {
      id = R.id.iv_header;
      // Only descendants of the root are searched, so the root's own id never satisfies this
      // lookup.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again here; both of the first two arguments are the same RelativeLayout.
      return new ItemChatFriendBinding((RelativeLayout) rootView, layout, ivHeader, tvContent,
          tvName, tvTime);
    }
    // Reached only via a break, with id holding the missing child, for example tv_time if the
    // first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
