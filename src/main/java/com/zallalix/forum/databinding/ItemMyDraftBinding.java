/*
 * Binds item_my_draft, whose root is a SwipeMenuLayout from an external library. Eight children
 * are required and looked up by id in order, among them a RelativeLayout under rl_delete, an
 * RTextView under draft_type and an RLinearLayout under root_view. The root_view child is a
 * separate view found below the root, so the rootView field differs from root, unlike the layouts
 * here that reuse the root for a field. inflate and bind follow the usual path: inflate,
 * optionally attach, then bind, which throws at the first missing id.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemMyDraftBinding implements ViewBinding {
  /**
   * The outermost view; getRoot and getRootLayout both return it.
   */
  @NonNull
  public final SwipeMenuLayout root;

  @NonNull
  public final TextView draftDelete;

  @NonNull
  public final TextView draftPublish;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final RTextView draftType;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Child found under root_view below the root; despite the name it is not the object getRoot
   * returns.
   */
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Assigns the given views unchecked; only bind performs lookups and null checks.
   */
  public ItemMyDraftBinding(@NonNull SwipeMenuLayout root, @NonNull TextView draftDelete,
      @NonNull TextView draftPublish, @NonNull TextView draftTime, @NonNull TextView draftTitle,
      @NonNull RTextView draftType, @NonNull RelativeLayout rlDelete,
      @NonNull RLinearLayout rootView, @NonNull TextView tvContent) {
    this.root = root;
    this.draftDelete = draftDelete;
    this.draftPublish = draftPublish;
    this.draftTime = draftTime;
    this.draftTitle = draftTitle;
    this.draftType = draftType;
    this.rlDelete = rlDelete;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public SwipeMenuLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the SwipeMenuLayout root and not
    // parent.
    View root = inflater.inflate(R.layout.item_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from draft_delete through tv_content, and each sets id first so a break always
    // reports the child that failed.
    missingId: {
      id = R.id.draft_delete;
      TextView draftDelete = ViewBindings.findChildViewById(rootView, id);
      if (draftDelete == null) {
        break missingId;
      }

      id = R.id.draft_publish;
      TextView draftPublish = ViewBindings.findChildViewById(rootView, id);
      if (draftPublish == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView draftTime = ViewBindings.findChildViewById(rootView, id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.draft_title;
      TextView draftTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftTitle == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView draftType = ViewBindings.findChildViewById(rootView, id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootViewLayout because the parameter rootView already uses that name; this is the
      // child with id root_view, and a null result breaks out like any other missing view.
      RLinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires rootView to be a SwipeMenuLayout; another root class throws ClassCastException
      // here.
      return new ItemMyDraftBinding((SwipeMenuLayout) rootView, draftDelete, draftPublish,
          draftTime, draftTitle, draftType, rlDelete, rootViewLayout, tvContent);
    }
    // id holds the first of the eight ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
