/*
 * Exposes the base_toolbar layout as typed fields: the Toolbar root, two RelativeLayout containers
 * and the title TextView. Either inflate overload ends in bind, which looks up the three children
 * in a fixed order and throws on the first one absent, naming its resource. The root doubles as
 * the toolbar field, so rootView and toolbar refer to the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPublish;

  /**
   * bind fills this from the root view, so it is the same instance as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  public BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPublish, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlPublish = rlPublish;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      RelativeLayout rlPublish = ViewBindings.findChildViewById(rootView, R.id.rl_publish);
      if (rlPublish == null) {
        id = R.id.rl_publish;
        break missingId;
      }

      // No lookup is done for the toolbar: the root itself is cast, so a layout whose root is not
      // a Toolbar fails here with ClassCastException before the title is checked.
      Toolbar toolbar = (Toolbar) rootView;

      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        id = R.id.tv_toolbar_title;
        break missingId;
      }

      return new BaseToolbarBinding((Toolbar) rootView, rlFinish, rlPublish, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
