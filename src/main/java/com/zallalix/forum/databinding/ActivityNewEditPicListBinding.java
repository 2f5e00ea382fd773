/*
 * Binds the activity_new_edit_pic_list layout. inflate builds the tree and passes its root to
 * bind, which finds the commit button, finish area, selection text and picture pager by ID. It
 * packs them, with the root, into one immutable object, and throws instead if any of them is
 * absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.EditPicViewPager;

public final class ActivityNewEditPicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Not a separate child: bind fills this with the root itself, so it and rootView reference the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final EditPicViewPager viewpager;

  public ActivityNewEditPicListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvCurrentSelect, @NonNull EditPicViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.rlFinish = rlFinish;
    this.tvCurrentSelect = tvCurrentSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachToParent true with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_edit_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditPicListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the view that was not found, and the code after this labeled block
    // builds the error from it.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, throwing ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      EditPicViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityNewEditPicListBinding((LinearLayout) rootView, btnCommit, contentLayout,
          rlFinish, tvCurrentSelect, viewpager);
    }
    // For example, if viewpager is missing, the first three lookups pass, id holds R.id.viewpager
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
