/*
 * Binds the dialog_pai_friend_recommend layout: a RelativeLayout root with an avatar ImageView, a
 * VIP ImageView, a name TextView and a RecyclerView. bind looks up the four children by ID and
 * stops at the first one missing, reporting its resource name. containerLayout is not a separate
 * view; it is the root itself cast to RelativeLayout, so rootView and containerLayout always refer
 * to the same object in a binding built by bind. The inflate overloads only create the tree and
 * hand it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogPaiFriendRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatarGreet;

  @NonNull
  public final ImageView ivVipGreet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView when built through bind.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tvNameGreet;

  public DialogPaiFriendRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatarGreet, @NonNull ImageView ivVipGreet,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout containerLayout,
      @NonNull TextView tvNameGreet) {
    this.rootView = rootView;
    this.ivAvatarGreet = ivAvatarGreet;
    this.ivVipGreet = ivVipGreet;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.tvNameGreet = tvNameGreet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some container later sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pai_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, VIP badge, RecyclerView, then name; the first null stops the search with
    // id set to that view's ID.
    missingId: {
      id = R.id.iv_avatar_greet;
      ImageView ivAvatarGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarGreet == null) {
        break missingId;
      }

      id = R.id.iv_vip_greet;
      ImageView ivVipGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGreet == null) {
        break missingId;
      }

      // The ID resource is named recyclerView in camel case, unlike the snake-case IDs around it,
      // so renaming it in the layout must match this reference.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as the container, and id is left unchanged
      // because this step cannot fail a null check.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_name_greet;
      TextView tvNameGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGreet == null) {
        break missingId;
      }

      // Casting rootView a second time gives the same object as containerLayout; a root that is
      // not a RelativeLayout already failed at the earlier cast.
      return new DialogPaiFriendRecommendBinding((RelativeLayout) rootView, ivAvatarGreet,
          ivVipGreet, recyclerView, containerLayout, tvNameGreet);
    }
    // The message carries the full resource name of whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
