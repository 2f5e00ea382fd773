/*
 * Binds the title_onclicklogin layout, a LinearLayout root whose bound children are two
 * ImageViews, a RelativeLayout and a plain View. inflate produces the view tree and passes its
 * root to bind. bind fetches the four children by id in a fixed order and builds one instance from
 * them. The first child that cannot be found stops the sequence and is reported by resource name
 * in a NullPointerException, so later ids are not checked.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backTitleImage;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout finishTitleLayout;

  @NonNull
  public final View titleView;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backTitleImage, @NonNull ImageView backIcon,
      @NonNull RelativeLayout finishTitleLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.backTitleImage = backTitleImage;
    this.backIcon = backIcon;
    this.finishTitleLayout = finishTitleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order: back_title_oneclick, backiv_title_oneclick,
      // rl_finish_title_oneclick, view_title_oneclick. When a break happens, id holds the one
      // being checked.
      id = R.id.back_title_oneclick;
      ImageView backTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (backTitleImage == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishTitleLayout == null) {
        break missingId;
      }

      // titleView is typed as View, so any view type carrying this id satisfies the lookup without
      // a cast failure.
      id = R.id.view_title_oneclick;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only the root is cast explicitly, and it must be a LinearLayout.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitleImage, backIcon,
          finishTitleLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
