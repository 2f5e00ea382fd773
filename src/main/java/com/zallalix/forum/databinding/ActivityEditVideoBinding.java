/*
 * Gives typed access to the views of the edit-video screen layout. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up seven required
 * children by id and builds the binding only when every one is found. Otherwise it throws an
 * exception naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.video.edit.TwoSideSeekBar;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;

public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final TwoSideSeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AliyunRenderView videoView;

  public ActivityEditVideoBinding(@NonNull LinearLayout rootView, @NonNull Button commitButton,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout finishLayout,
      @NonNull TwoSideSeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.recyclerView = recyclerView;
    this.finishLayout = finishLayout;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off and added by hand afterwards, so the
    // returned root is the layout's own root rather than the parent. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id, so
    // the return inside is reached only when all seven views exist.
    missingId: {
      id = R.id.btn_commit;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      TwoSideSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEditVideoBinding((LinearLayout) rootView, commitButton, recyclerView,
          finishLayout, seekBar, toolbar, titleText, videoView);
    }
    // The int id is turned into its resource name for the message. For example, if rl_finish is
    // absent, the message names rl_finish, and the later lookups for seekBar, toolbar, tv_title
    // and videoView never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
