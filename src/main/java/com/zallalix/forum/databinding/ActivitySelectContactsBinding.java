/*
 * Binds the activity_select_contacts layout to typed fields under a LinearLayout root. The fields
 * cover a back button, cancel text, a search field with its icon, an IndexableListView, an expand
 * icon, search containers, a title text, two RecyclerViews, a toolbar and an RTextView. inflate
 * builds the tree and hands it to bind, which looks up fourteen children in a fixed order and
 * aborts at the first one missing. The root is stored twice, as root and rootCopy, both the same
 * object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.IndexableListView;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivitySelectContactsBinding implements ViewBinding {
  /**
   * The layout's root view. The cast to LinearLayout in bind comes only after several lookups, so
   * its failure point depends on which children exist.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final IndexableListView ilvContent;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final RecyclerView rvStBottom;

  /**
   * Holds the same object as root. bind assigns it by casting rootView partway through the
   * lookups.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvComplete;

  /**
   * Stores references only, with no lookups or null checks. Passing non-null views therefore falls
   * to the caller, normally bind.
   */
  public ActivitySelectContactsBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout btnBack, @NonNull TextView cancel, @NonNull EditText etSearchContent,
      @NonNull ImageView iconSearch, @NonNull IndexableListView ilvContent,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llSearch, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout rlSearchbar, @NonNull RecyclerView rvStBottom,
      @NonNull LinearLayout rootCopy, @NonNull Toolbar toolbar, @NonNull RTextView tvComplete) {
    this.root = root;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.etSearchContent = etSearchContent;
    this.iconSearch = iconSearch;
    this.ilvContent = ilvContent;
    this.ivExpand = ivExpand;
    this.llSearch = llSearch;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.rvStBottom = rvStBottom;
    this.rootCopy = rootCopy;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
  }

  /**
   * Gives the same root as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters and never attaches the view. When
   * attachToParent is true the view is added here, and parent must then be non-null.
   */
  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched for. After a break it identifies the first absent child,
    // which the error message reports.
    int id;
    missingId: {
      // Lookups run top to bottom and each assigns id first. For example, if btn_back, cancel and
      // et_search_content resolve but icon_search does not, the message names icon_search and the
      // remaining eleven ids are never searched.
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ilv_content;
      IndexableListView ilvContent = ViewBindings.findChildViewById(rootView, id);
      if (ilvContent == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      LinearLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.rv_st_bottom;
      RecyclerView rvStBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvStBottom == null) {
        break missingId;
      }

      // This cast follows twelve successful lookups. With a root that is not a LinearLayout, a
      // missing btn_back is still reported as a missing id, while a root with every child present
      // fails here with ClassCastException.
      LinearLayout rootCopy = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      RTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. rootView reaches the
      // binding both directly and through rootCopy.
      return new ActivitySelectContactsBinding((LinearLayout) rootView, btnBack, cancel,
          etSearchContent, iconSearch, ilvContent, ivExpand, llSearch, paiParticipateTitle,
          recyclerView, rlSearch, rlSearchbar, rvStBottom, rootCopy, toolbar, tvComplete);
    }
    // Reached only after a break. It resolves id to its resource name and throws
    // NullPointerException with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
