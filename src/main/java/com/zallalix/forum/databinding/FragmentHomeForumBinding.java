/*
 * Gives typed references to the views of the fragment_home_forum layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up each required child in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The root itself also fills the swiperefreshlayout field, so that field and
 * rootView refer to one object. The constructor only stores what bind hands it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class FragmentHomeForumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RImageView imgForum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopForum;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvForumName;

  /**
   * Stores the views as given, without checks; bind performs the existence checks before calling
   * this.
   */
  public FragmentHomeForumBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RImageView imgForum, @NonNull ImageView ivArrow,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTopForum, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvDescribe, @NonNull TextView tvEnter, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.imgForum = imgForum;
    this.ivArrow = ivArrow;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.rlTopForum = rlTopForum;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvDescribe = tvDescribe;
    this.tvEnter = tvEnter;
    this.tvForumName = tvForumName;
  }

  @NonNull
  public SwipeRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind casts; attaching is done
    // separately so the returned view is not the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeForumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.img_forum;
      RImageView imgForum = ViewBindings.findChildViewById(rootView, id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_forum;
      RelativeLayout rlTopForum = ViewBindings.findChildViewById(rootView, id);
      if (rlTopForum == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it is cast instead of searched for among
      // the children. This cast comes after five lookups, so a root of another type fails here
      // with ClassCastException only once those children are found.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      // If tv_describe and tv_forum_name are both absent, this check breaks first and the error
      // names tv_describe.
      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      return new FragmentHomeForumBinding((SwipeRefreshLayout) rootView, imgForum, ivArrow,
          mainContent, recyclerView, rlTopForum, swiperefreshlayout, tvDescribe, tvEnter,
          tvForumName);
    }
    // Builds the message from the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
