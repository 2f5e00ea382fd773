/*
 * Binds the item_auth_empty layout, an image and a text inside a LinearLayout root, to typed
 * fields. inflate creates the layout and passes its root to bind. bind finds the two children by
 * id, reuses the root as llContent, and throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemAuthEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmpty;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textLoadingviewEmpty;

  public ItemAuthEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmpty,
      @NonNull LinearLayout llContent, @NonNull TextView textLoadingviewEmpty) {
    this.rootView = rootView;
    this.imvEmpty = imvEmpty;
    this.llContent = llContent;
    this.textLoadingviewEmpty = textLoadingviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.imv_empty;
      ImageView imvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imvEmpty == null) {
        break missingId;
      }

      // llContent is the root itself, cast rather than found, so a root that is not a LinearLayout
      // ends bind with a ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.text_loadingview_empty;
      TextView textLoadingviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingviewEmpty == null) {
        break missingId;
      }

      // Built only after both lookups succeed; rootView and llContent end up as the same view.
      return new ItemAuthEmptyBinding((LinearLayout) rootView, imvEmpty, llContent,
          textLoadingviewEmpty);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
