/*
 * Binds item_music_info: a RelativeLayout root holding a divider View and three TextViews. Both
 * inflate overloads end in bind, which resolves the four children by id in the order written and
 * throws at the first absent one. Otherwise it returns a binding whose fields are final and never
 * reassigned.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemMusicInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Plain View, so the child under divider may be of any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTime;

  public ItemMusicInfoBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicName, @NonNull TextView tvTime) {
    this.root = root;
    this.divider = divider;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicName = tvMusicName;
    this.tvTime = tvTime;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens by hand on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is divider, tv_music_desc, tv_music_name, tv_time; the first null in that order ends
    // the search.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, or a ClassCastException is thrown after all four
      // children were found.
      return new ItemMusicInfoBinding((RelativeLayout) rootView, divider, tvMusicDesc, tvMusicName,
          tvTime);
    }
    // Reports the missing child by resource name, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
