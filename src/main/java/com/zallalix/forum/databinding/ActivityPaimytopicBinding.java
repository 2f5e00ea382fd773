/*
 * Collects the views of the activity_paimytopic layout into one object with typed final fields, so
 * callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * view tree and passes its root to bind, or calls bind directly on a tree it already has. bind
 * searches for each required child by ID and either returns a binding with every field set or
 * throws, so a returned instance never holds a null field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityPaimytopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the references it is given. bind is the path that checks that each one was found.
   */
  public ActivityPaimytopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be computed. Attaching happens in the next
    // step with addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paimytopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaimytopicBinding bind(@NonNull View rootView) {
    // The root itself becomes containerLayout, so containerLayout and rootView are the same
    // object. A root that is not a LinearLayout fails here with ClassCastException before any
    // child is searched.
    LinearLayout containerLayout = (LinearLayout) rootView;

    int id;
    // Each step stores the ID before searching, so when a lookup returns null and breaks out of
    // this block, id names the missing view. For example, if tv_name is absent, the first four
    // lookups succeed and id is left at R.id.tv_name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityPaimytopicBinding((LinearLayout) rootView, containerLayout, recyclerView,
          rlFinish, swiperefreshlayout, toolbar, tvName);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
