/*
 * Inflates the item_activity_result_rv layout, whose root is a CardView, and binds its two
 * TextViews for a result and its parameters. inflate produces the tree and bind resolves the two
 * children by id, throwing with the resource name of whichever one is absent first.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemActivityResultRvBinding implements ViewBinding {
  /**
   * The bound root, cast to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultParamText;

  public ItemActivityResultRvBinding(@NonNull CardView rootView, @NonNull TextView resultText,
      @NonNull TextView resultParamText) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.resultParamText = resultParamText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so the inflater returns the CardView root for bind.
    View root = inflater.inflate(R.layout.item_activity_result_rv, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityResultRvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // item_activity_result_rv_tv is checked before the _param id, so if both are missing the
      // error names item_activity_result_rv_tv.
      id = R.id.item_activity_result_rv_tv;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.item_activity_result_rv_tv_param;
      TextView resultParamText = ViewBindings.findChildViewById(rootView, id);
      if (resultParamText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a CardView.
      return new ItemActivityResultRvBinding((CardView) rootView, resultText, resultParamText);
    }
    // getResourceName gives the full name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
