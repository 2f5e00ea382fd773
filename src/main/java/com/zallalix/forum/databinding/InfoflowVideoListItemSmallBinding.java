/*
 * Gives typed access to the views of the small info-flow video list item. inflate builds the view
 * tree from the layout resource and passes its root to bind, which looks up six child views by ID
 * and hands them to the private constructor. All fields are final, so a binding keeps the same
 * views for its whole life. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class InfoflowVideoListItemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RRelativeLayout bodyLayout;

  @NonNull
  public final TextView lookNumberText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final RImageView videoCover;

  private InfoflowVideoListItemSmallBinding(@NonNull LinearLayout root,
      @NonNull ImageView tagImage, @NonNull RRelativeLayout bodyLayout,
      @NonNull TextView lookNumberText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull RImageView videoCover) {
    this.root = root;
    this.tagImage = tagImage;
    this.bodyLayout = bodyLayout;
    this.lookNumberText = lookNumberText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false keeps the returned view as the layout's own
    // root instead of parent, while parent still supplies layout params; the addView below then
    // attaches it only if asked.
    View root = inflater.inflate(R.layout.infoflow_video_list_item_small, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both iv_tag and tv_time are
      // absent, only iv_tag is reported.
      id = R.id.iv_tag;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RRelativeLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      TextView lookNumberText = rootView.findViewById(id);
      if (lookNumberText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and it is
      // reached only after all six lookups succeed.
      return new InfoflowVideoListItemSmallBinding((LinearLayout) rootView, tagImage, bodyLayout,
          lookNumberText, timeText, titleText, videoCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
