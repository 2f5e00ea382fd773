/*
 * Binds the children of the post_bottom_text_nav2 layout to typed final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads create the hierarchy and end in bind,
 * and a caller that already has the inflated root can call bind directly. bind looks up twenty-two
 * children by resource id in a fixed order, casts the root to FrameLayout, and passes every view
 * to the constructor. If any child is absent, it throws a NullPointerException naming the first
 * missing id. The binding only holds view references and keeps no other state.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class PostBottomTextNav2Binding implements ViewBinding {
  /**
   * The inflated root itself, cast from the view given to bind; getRootLayout and getRoot both
   * return this object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ChatExpressionView expressionView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView choosePicImage;

  @NonNull
  public final ImageView chooseTopicIcon;

  @NonNull
  public final ImageView chooseVideoImage;

  @NonNull
  public final ImageView deleteAddressImage;

  @NonNull
  public final ImageView deleteTopicImage;

  @NonNull
  public final ImageView addressArrowImage;

  @NonNull
  public final ImageView fontImage;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final ImageView hideKeyboardImage;

  @NonNull
  public final ImageView moreImage;

  /**
   * Declared as RTextView rather than ImageView, so the view that bind finds under iv_niming must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView anonymousText;

  @NonNull
  public final ImageView paySettingImage;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final RRelativeLayout bottomAddressLayout;

  @NonNull
  public final RRelativeLayout chooseAddressLayout;

  @NonNull
  public final RelativeLayout chooseTopicLayout;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final TextView chooseAddressText;

  @NonNull
  public final TextView chooseTopicText;

  /**
   * Stores each view as given, with no checks; the non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  public PostBottomTextNav2Binding(@NonNull FrameLayout rootLayout,
      @NonNull ChatExpressionView expressionView, @NonNull ImageView backImage,
      @NonNull ImageView emojiImage, @NonNull ImageView choosePicImage,
      @NonNull ImageView chooseTopicIcon, @NonNull ImageView chooseVideoImage,
      @NonNull ImageView deleteAddressImage, @NonNull ImageView deleteTopicImage,
      @NonNull ImageView addressArrowImage, @NonNull ImageView fontImage,
      @NonNull ImageView goImage, @NonNull ImageView hideKeyboardImage,
      @NonNull ImageView moreImage, @NonNull RTextView anonymousText,
      @NonNull ImageView paySettingImage, @NonNull LinearLayout navLayout,
      @NonNull RRelativeLayout bottomAddressLayout, @NonNull RRelativeLayout chooseAddressLayout,
      @NonNull RelativeLayout chooseTopicLayout, @NonNull RelativeLayout maskLayout,
      @NonNull TextView chooseAddressText, @NonNull TextView chooseTopicText) {
    this.rootLayout = rootLayout;
    this.expressionView = expressionView;
    this.backImage = backImage;
    this.emojiImage = emojiImage;
    this.choosePicImage = choosePicImage;
    this.chooseTopicIcon = chooseTopicIcon;
    this.chooseVideoImage = chooseVideoImage;
    this.deleteAddressImage = deleteAddressImage;
    this.deleteTopicImage = deleteTopicImage;
    this.addressArrowImage = addressArrowImage;
    this.fontImage = fontImage;
    this.goImage = goImage;
    this.hideKeyboardImage = hideKeyboardImage;
    this.moreImage = moreImage;
    this.anonymousText = anonymousText;
    this.paySettingImage = paySettingImage;
    this.navLayout = navLayout;
    this.bottomAddressLayout = bottomAddressLayout;
    this.chooseAddressLayout = chooseAddressLayout;
    this.chooseTopicLayout = chooseTopicLayout;
    this.maskLayout = maskLayout;
    this.chooseAddressText = chooseAddressText;
    this.chooseTopicText = chooseTopicText;
  }

  /**
   * Returns the root with its concrete FrameLayout type, so callers need no cast from the View
   * that getRoot returns.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies ViewBinding with the same object as getRootLayout, so code that only knows the
   * interface can still attach the hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the layout attributes on the XML root are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only generates LayoutParams from the XML root, and
    // the inflated root itself is returned rather than the parent; bind needs that root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.post_bottom_text_nav2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNav2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the first absent view in this order is the one
      // reported. For example, if expression_view is present and iv_back is absent, id equals
      // R.id.iv_back at the break.
      id = R.id.expression_view;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches; its generic result is cast to the declared type at this assignment.
      ChatExpressionView expressionView = ViewBindings.findChildViewById(rootView, id);
      if (expressionView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.iv_choose_pic;
      ImageView choosePicImage = ViewBindings.findChildViewById(rootView, id);
      if (choosePicImage == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_icon;
      ImageView chooseTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseTopicIcon == null) {
        break missingId;
      }

      id = R.id.iv_choose_video;
      ImageView chooseVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_address;
      ImageView deleteAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_topic;
      ImageView deleteTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteTopicImage == null) {
        break missingId;
      }

      id = R.id.iv_dizhi_arrow;
      ImageView addressArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (addressArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView fontImage = ViewBindings.findChildViewById(rootView, id);
      if (fontImage == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView goImage = ViewBindings.findChildViewById(rootView, id);
      if (goImage == null) {
        break missingId;
      }

      id = R.id.iv_hide_keyboard;
      ImageView hideKeyboardImage = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      RTextView anonymousText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.iv_pay_setting;
      ImageView paySettingImage = ViewBindings.findChildViewById(rootView, id);
      if (paySettingImage == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_address;
      RRelativeLayout bottomAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_choose_address;
      RRelativeLayout chooseAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_choose_topic;
      RelativeLayout chooseTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTopicLayout == null) {
        break missingId;
      }

      id = R.id.rl_zhe_zao;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView chooseAddressText = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressText == null) {
        break missingId;
      }

      id = R.id.tv_choose_topic;
      TextView chooseTopicText = ViewBindings.findChildViewById(rootView, id);
      if (chooseTopicText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; a root that is not a FrameLayout still
      // fails at this cast with ClassCastException, not with the missing-view error.
      return new PostBottomTextNav2Binding((FrameLayout) rootView, expressionView, backImage,
          emojiImage, choosePicImage, chooseTopicIcon, chooseVideoImage, deleteAddressImage,
          deleteTopicImage, addressArrowImage, fontImage, goImage, hideKeyboardImage, moreImage,
          anonymousText, paySettingImage, navLayout, bottomAddressLayout, chooseAddressLayout,
          chooseTopicLayout, maskLayout, chooseAddressText, chooseTopicText);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, no binding exists unless every @NonNull field has a view behind it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
