/*
 * Binds the activity_selectphoto layout to typed fields under a FrameLayout root. The fields are a
 * delete button, finish and top containers, a selection text and a MultiTouchViewPager. inflate
 * creates the view tree and delegates to bind, which resolves five children by id in order and
 * aborts at the first missing one. root and rootCopy refer to the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MultiTouchViewPager;

public final class ActivitySelectphotoBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts rootView to FrameLayout after the btn_del, rl_finish and
   * rl_top lookups.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Holds the same object as root, assigned from the same rootView cast in bind.
   */
  @NonNull
  public final FrameLayout rootCopy;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final MultiTouchViewPager viewpager;

  public ActivitySelectphotoBinding(@NonNull FrameLayout root, @NonNull Button btnDel,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlTop,
      @NonNull FrameLayout rootCopy, @NonNull TextView tvSelect,
      @NonNull MultiTouchViewPager viewpager) {
    this.root = root;
    this.btnDel = btnDel;
    this.rlFinish = rlFinish;
    this.rlTop = rlTop;
    this.rootCopy = rootCopy;
    this.tvSelect = tvSelect;
    this.viewpager = viewpager;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, and attaching is done here. A
   * true attachToParent with a null parent cannot be attached.
   */
  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selectphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectphotoBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. It is left on the first absent child when the block breaks.
    int id;
    missingId: {
      // Lookups are ordered. For example, if btn_del is found but rl_finish is not, the message
      // names rl_finish and the remaining three ids are skipped.
      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This cast sits after three lookups. A non-FrameLayout root fails with ClassCastException
      // only if btn_del, rl_finish and rl_top were all found.
      FrameLayout rootCopy = (FrameLayout) rootView;

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySelectphotoBinding((FrameLayout) rootView, btnDel, rlFinish, rlTop,
          rootCopy, tvSelect, viewpager);
    }
    // Reached only after a break. It converts id to its resource name and throws
    // NullPointerException naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
