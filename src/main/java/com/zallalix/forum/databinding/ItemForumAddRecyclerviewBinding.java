/*
 * Binds the item_forum_add_recyclerview layout, a FrameLayout root holding an
 * AspectRatioImageView, a ProgressBar and two ImageViews, to final fields. inflate creates the
 * view tree and passes it to bind. bind resolves the four children by id, fails on the first
 * missing one with its resource name, and otherwise builds the binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.AspectRatioImageView;

public final class ItemForumAddRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconPicDel;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final ProgressBar pgbHolder;

  public ItemForumAddRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView iconPicDel, @NonNull ImageView imvPlay,
      @NonNull AspectRatioImageView itemImage, @NonNull ProgressBar pgbHolder) {
    this.rootView = rootView;
    this.container = container;
    this.iconPicDel = iconPicDel;
    this.imvPlay = imvPlay;
    this.itemImage = itemImage;
    this.pgbHolder = pgbHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while the view
    // stays unattached until addView.
    View root = inflater.inflate(R.layout.item_forum_add_recyclerview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // container needs no lookup because it is the root itself, so it can never be reported
      // missing and is set before any checks run.
      FrameLayout container = (FrameLayout) rootView;

      // The four child lookups run in declaration order; if icon_pic_del is present but imv_play
      // is absent, id stays at R.id.imv_play for the message.
      id = R.id.icon_pic_del;
      ImageView iconPicDel = ViewBindings.findChildViewById(rootView, id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      AspectRatioImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = ViewBindings.findChildViewById(rootView, id);
      if (pgbHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; the earlier cast for container
      // already fails on any other root type.
      return new ItemForumAddRecyclerviewBinding((FrameLayout) rootView, container, iconPicDel,
          imvPlay, itemImage, pgbHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
