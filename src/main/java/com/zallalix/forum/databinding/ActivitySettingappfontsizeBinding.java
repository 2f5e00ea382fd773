/*
 * Binds the app font-size settings layout to typed fields: a seek bar, an avatar image, three
 * sample text views, a title, a finish area and a toolbar. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each of the nine children in a fixed order,
 * breaks out on the first one missing and throws with its resource name, so a returned binding has
 * no null fields. The root LinearLayout is stored twice, as rootLayout and containerLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ActivitySettingappfontsizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Uses the RImageView type from the qfui library; the view under iv_userhead must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final RImageView userHeadImage;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  /**
   * Same object as rootLayout, taken by casting the root instead of by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView content3Text;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the ten views in parameter order without checking them; callers other than bind must
   * supply views that belong to this layout.
   */
  public ActivitySettingappfontsizeBinding(@NonNull LinearLayout rootLayout,
      @NonNull RImageView userHeadImage, @NonNull RelativeLayout finishLayout,
      @NonNull SeekBar fontSizeSeekBar, @NonNull LinearLayout containerLayout,
      @NonNull Toolbar toolBar, @NonNull TextView content1Text, @NonNull TextView content2Text,
      @NonNull TextView content3Text, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.userHeadImage = userHeadImage;
    this.finishLayout = finishLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.containerLayout = containerLayout;
    this.toolBar = toolBar;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.content3Text = content3Text;
    this.titleText = titleText;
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
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_settingappfontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingappfontsizeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup breaks here to the throw; the only normal exit is the return at the end
    // of the block.
    missingId: {
      id = R.id.iv_userhead;
      RImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The view with id seekBar must be a SeekBar; another class throws ClassCastException before
      // the null check.
      SeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      // Cast of the root itself between lookups; a non-LinearLayout root throws ClassCastException
      // even if all the children exist.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView content1Text = ViewBindings.findChildViewById(rootView, id);
      if (content1Text == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView content2Text = ViewBindings.findChildViewById(rootView, id);
      if (content2Text == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView content3Text = ViewBindings.findChildViewById(rootView, id);
      if (content3Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and containerLayout end up identical.
      return new ActivitySettingappfontsizeBinding((LinearLayout) rootView, userHeadImage,
          finishLayout, fontSizeSeekBar, containerLayout, toolBar, content1Text, content2Text,
          content3Text, titleText);
    }
    // Lookups run in order, so with both tv_content2 and tv_title absent the message names
    // tv_content2, the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
