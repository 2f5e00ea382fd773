/*
 * Holds typed references to the views of the fragment_home_topic layout, whose root is a
 * SwipeRefreshLayout. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind looks up each required child by id in a
 * fixed order. It then either returns a binding with all nine references set or throws at the
 * first failed lookup, so a caller never gets a partly filled binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentHomeTopicBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, since bind casts the root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final LinearLayout llTopicTop;

  @NonNull
  public final CoordinatorLayout nestedCoordinatorLayout;

  @NonNull
  public final RecyclerView recyclerViewTopic;

  @NonNull
  public final RImageView smvTopic;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicGo;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure they
   * are all present.
   */
  public FragmentHomeTopicBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull LinearLayout llTopicTop, @NonNull CoordinatorLayout nestedCoordinatorLayout,
      @NonNull RecyclerView recyclerViewTopic, @NonNull RImageView smvTopic,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicGo, @NonNull TextView tvTopicName) {
    this.rootLayout = rootLayout;
    this.llTopicTop = llTopicTop;
    this.nestedCoordinatorLayout = nestedCoordinatorLayout;
    this.recyclerViewTopic = recyclerViewTopic;
    this.smvTopic = smvTopic;
    this.refreshLayout = refreshLayout;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicGo = tvTopicGo;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters, while
    // attaching is always left to the next step; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopicBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so when a lookup returns null and the block is left,
    // id still names the missing view; for example, if recyclerview_topic is absent, the first two
    // lookups pass and the error names recyclerview_topic.
    int id;
    missingId: {
      id = R.id.ll_topic_top;
      LinearLayout llTopicTop = ViewBindings.findChildViewById(rootView, id);
      if (llTopicTop == null) {
        break missingId;
      }

      id = R.id.nested_coordinatorlayout;
      CoordinatorLayout nestedCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_topic;
      RecyclerView recyclerViewTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopic == null) {
        break missingId;
      }

      id = R.id.smv_topic;
      RImageView smvTopic = ViewBindings.findChildViewById(rootView, id);
      if (smvTopic == null) {
        break missingId;
      }

      // The child lookups do not match the root itself, so it is cast instead; a root that is not
      // a SwipeRefreshLayout throws ClassCastException here, but only after the four earlier
      // lookups have succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_go;
      TextView tvTopicGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicGo == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new FragmentHomeTopicBinding((SwipeRefreshLayout) rootView, llTopicTop,
          nestedCoordinatorLayout, recyclerViewTopic, smvTopic, refreshLayout, tvTopicContent,
          tvTopicGo, tvTopicName);
    }
    // Reached only by a break, that is, when one required child was not found; getResourceName
    // turns the numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
