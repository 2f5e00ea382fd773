/*
 * Binds the activity_search_city layout to typed fields. The layout holds a city input field, a
 * search icon, a search container, two RecyclerViews and a cancel text, under a LinearLayout root.
 * inflate builds the view tree and delegates to bind, which resolves each child by id and stops at
 * the first one absent. The root is exposed twice, as root and rootCopy, and both refer to the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same object as root, because bind fills both from one rootView.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final EditText etInputCity;

  @NonNull
  public final ImageView imvSearchIcon;

  @NonNull
  public final RelativeLayout relSearchTopic;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  public ActivitySearchCityBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootCopy,
      @NonNull EditText etInputCity, @NonNull ImageView imvSearchIcon,
      @NonNull RelativeLayout relSearchTopic, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCancel) {
    this.root = root;
    this.rootCopy = rootCopy;
    this.etInputCity = etInputCity;
    this.imvSearchIcon = imvSearchIcon;
    this.relSearchTopic = relSearchTopic;
    this.rvCity = rvCity;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
  }

  /**
   * Gives the same root that getRoot returns, but with its concrete LinearLayout type.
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
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build layout parameters, but the inflater does not attach the
   * view. Attaching happens afterwards when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing-id check.
      LinearLayout rootCopy = (LinearLayout) rootView;
      // id is set ahead of each search so that a break leaves it naming the view not found. For
      // example, with et_input_city through rel_search_topic present and rv_city absent, the error
      // reports rv_city, and rv_content and tv_cancel are never searched.
      id = R.id.et_input_city;
      EditText etInputCity = ViewBindings.findChildViewById(rootView, id);
      if (etInputCity == null) {
        break missingId;
      }

      id = R.id.imv_search_icon;
      ImageView imvSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvSearchIcon == null) {
        break missingId;
      }

      id = R.id.rel_search_topic;
      RelativeLayout relSearchTopic = ViewBindings.findChildViewById(rootView, id);
      if (relSearchTopic == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is passed again as its own argument, while rootCopy comes from the earlier cast,
      // so both fields hold rootView.
      return new ActivitySearchCityBinding((LinearLayout) rootView, rootCopy, etInputCity,
          imvSearchIcon, relSearchTopic, rvCity, rvContent, tvCancel);
    }
    // Reached only through a break. It converts id to a resource name and raises
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
