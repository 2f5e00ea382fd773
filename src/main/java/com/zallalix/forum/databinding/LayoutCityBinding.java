/*
 * Binds the layout_city layout: a LinearLayout root holding a CityPicker under city_layout_address
 * and a ProPicker under pro_layout_address. Neither id matches its field name. inflate builds the
 * tree and passes its root to bind. bind finds both pickers in that order and constructs the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.dialog.address.CityPicker;
import com.zallalix.forum.wedgit.dialog.address.ProPicker;

public final class LayoutCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CityPicker cityPicker;

  @NonNull
  public final ProPicker proPicker;

  public LayoutCityBinding(@NonNull LinearLayout rootLayout, @NonNull CityPicker cityPicker,
      @NonNull ProPicker proPicker) {
    this.rootLayout = rootLayout;
    this.cityPicker = cityPicker;
    this.proPicker = proPicker;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The view under this id must be a CityPicker, or the assignment throws ClassCastException.
      // If it is missing, the ProPicker lookup never runs.
      id = R.id.city_layout_address;
      CityPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      // This lookup is reached only after the CityPicker is found. A view of another type under
      // pro_layout_address throws ClassCastException.
      id = R.id.pro_layout_address;
      ProPicker proPicker = ViewBindings.findChildViewById(rootView, id);
      if (proPicker == null) {
        break missingId;
      }

      // The root is cast only after both pickers are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutCityBinding((LinearLayout) rootView, cityPicker, proPicker);
    }
    // This line is reached only through a break, with id holding the first picker id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
