/*
 * Wraps the inflated item_person_home_header layout and exposes 31 child views, plus the
 * FrameLayout root, as public final fields. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up every
 * child by resource id in a fixed order and builds the object only when all lookups succeed, so an
 * instance from bind never holds a null field. If any view is absent, bind stops at that view and
 * throws an exception naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ScrollableTextView;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemPersonHomeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to FrameLayout, so the layout's top-level
   * element must be a FrameLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * This and every field below is set once by the constructor. The field is non-null by
   * construction only when the instance comes from bind.
   */
  @NonNull
  public final LayerIconsAvatar avatar;

  @NonNull
  public final RLinearLayout levelLayout;

  @NonNull
  public final RTextView chatButton;

  @NonNull
  public final VariableStateButton followButton;

  @NonNull
  public final VariableStateButton followServiceButton;

  @NonNull
  public final RTextView followedServiceButton;

  @NonNull
  public final VariableStateButton goDetailServiceButton;

  @NonNull
  public final RTextView editInfoButton;

  @NonNull
  public final View avatarFrame;

  @NonNull
  public final ImageView auditIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView chatServiceIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View lineIpAfter;

  @NonNull
  public final LinearLayout chatOptionLayout;

  @NonNull
  public final LinearLayout followOptionLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout moreInfoLayout;

  @NonNull
  public final LinearLayout serviceOptionLayout;

  @NonNull
  public final TextView fanNumText;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final TextView popularNumText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The binding only finds this RecyclerView; nothing here attaches an adapter to it, so that is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView levelRecycler;

  @NonNull
  public final ScrollableTextView signatureText;

  @NonNull
  public final View spaceHead;

  @NonNull
  public final TextView bakNameText;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView popularText;

  @NonNull
  public final TextView usernameText;

  public ItemPersonHomeHeaderBinding(@NonNull FrameLayout rootLayout,
      @NonNull LayerIconsAvatar avatar, @NonNull RLinearLayout levelLayout,
      @NonNull RTextView chatButton, @NonNull VariableStateButton followButton,
      @NonNull VariableStateButton followServiceButton, @NonNull RTextView followedServiceButton,
      @NonNull VariableStateButton goDetailServiceButton, @NonNull RTextView editInfoButton,
      @NonNull View avatarFrame, @NonNull ImageView auditIcon, @NonNull ImageView chatIcon,
      @NonNull ImageView chatServiceIcon, @NonNull ImageView followIcon,
      @NonNull ImageView backgroundImage, @NonNull View lineIpAfter,
      @NonNull LinearLayout chatOptionLayout, @NonNull LinearLayout followOptionLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout moreInfoLayout,
      @NonNull LinearLayout serviceOptionLayout, @NonNull TextView fanNumText,
      @NonNull TextView followNumText, @NonNull TextView popularNumText,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView levelRecycler,
      @NonNull ScrollableTextView signatureText, @NonNull View spaceHead,
      @NonNull TextView bakNameText, @NonNull TextView ipAddressText, @NonNull TextView popularText,
      @NonNull TextView usernameText) {
    // Assignments follow parameter order, which matches the argument order of the call at the end
    // of bind. Adding a view means extending the field list, this parameter list and that call
    // together.
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.levelLayout = levelLayout;
    this.chatButton = chatButton;
    this.followButton = followButton;
    this.followServiceButton = followServiceButton;
    this.followedServiceButton = followedServiceButton;
    this.goDetailServiceButton = goDetailServiceButton;
    this.editInfoButton = editInfoButton;
    this.avatarFrame = avatarFrame;
    this.auditIcon = auditIcon;
    this.chatIcon = chatIcon;
    this.chatServiceIcon = chatServiceIcon;
    this.followIcon = followIcon;
    this.backgroundImage = backgroundImage;
    this.lineIpAfter = lineIpAfter;
    this.chatOptionLayout = chatOptionLayout;
    this.followOptionLayout = followOptionLayout;
    this.infoLayout = infoLayout;
    this.moreInfoLayout = moreInfoLayout;
    this.serviceOptionLayout = serviceOptionLayout;
    this.fanNumText = fanNumText;
    this.followNumText = followNumText;
    this.popularNumText = popularNumText;
    this.topLayout = topLayout;
    this.levelRecycler = levelRecycler;
    this.signatureText = signatureText;
    this.spaceHead = spaceHead;
    this.bakNameText = bakNameText;
    this.ipAddressText = ipAddressText;
    this.popularText = popularText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own root even when inflate attached it to a parent. This root, not the
    // parent, is the view to add, remove or measure for this item.
    return rootLayout;
  }

  @NonNull
  public static ItemPersonHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to build LayoutParams
    // from, so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of
    // parent. When a parent is given, it still supplies LayoutParams for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.item_person_home_header, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand. parent must be non-null whenever attachToParent is true,
      // since a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the lookups scoped to this layout and
    // lets the FrameLayout cast in bind succeed.
    return bind(root);
  }

  /**
   * Accepts any root whose view tree holds all the required ids, including one inflated elsewhere.
   * The root itself must be a FrameLayout.
   */
  @NonNull
  public static ItemPersonHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed. Lookups run in the order written, so only the first missing
    // view is reported. For example, if avatar_person_home is found but bll_level_person_home is
    // not, id equals R.id.bll_level_person_home and no later id is searched.
    missingId: {
      id = R.id.avatar_person_home;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared local type on assignment, so a view of a
      // different class at this id throws ClassCastException before reaching the null check.
      LayerIconsAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bll_level_person_home;
      RLinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.bt_chat_person_home;
      RTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.bt_follow_person_home;
      VariableStateButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.bt_follow_service_person_home;
      VariableStateButton followServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (followServiceButton == null) {
        break missingId;
      }

      id = R.id.bt_followed_service_person_home;
      RTextView followedServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (followedServiceButton == null) {
        break missingId;
      }

      id = R.id.bt_godetail_service_person_home;
      VariableStateButton goDetailServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (goDetailServiceButton == null) {
        break missingId;
      }

      id = R.id.edit_info_person_home;
      RTextView editInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editInfoButton == null) {
        break missingId;
      }

      id = R.id.fl_avatar_person_home;
      // Declared as plain View, like lineIpAfter and spaceHead, so a view of any class at this id
      // passes the lookup.
      View avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_home;
      ImageView auditIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_person_home;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_service_person_home;
      ImageView chatServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_person_home;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.ivbg_person_home;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.line_ip_after;
      View lineIpAfter = ViewBindings.findChildViewById(rootView, id);
      if (lineIpAfter == null) {
        break missingId;
      }

      id = R.id.ll_chat_option_person_home;
      LinearLayout chatOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatOptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_follow_option_person_home;
      LinearLayout followOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (followOptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_info_person_home;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_info;
      LinearLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_option_service_person_home;
      LinearLayout serviceOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionLayout == null) {
        break missingId;
      }

      id = R.id.num_fan_person_home;
      TextView fanNumText = ViewBindings.findChildViewById(rootView, id);
      if (fanNumText == null) {
        break missingId;
      }

      id = R.id.num_follow_person_home;
      TextView followNumText = ViewBindings.findChildViewById(rootView, id);
      if (followNumText == null) {
        break missingId;
      }

      id = R.id.num_popular_person_home;
      TextView popularNumText = ViewBindings.findChildViewById(rootView, id);
      if (popularNumText == null) {
        break missingId;
      }

      id = R.id.rl_top_person_home;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rv_level_person_home;
      RecyclerView levelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (levelRecycler == null) {
        break missingId;
      }

      id = R.id.signature_person_home;
      ScrollableTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.space_person_home_head;
      View spaceHead = ViewBindings.findChildViewById(rootView, id);
      if (spaceHead == null) {
        break missingId;
      }

      id = R.id.tv_bakname;
      TextView bakNameText = ViewBindings.findChildViewById(rootView, id);
      if (bakNameText == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.tv_popular_person_home;
      TextView popularText = ViewBindings.findChildViewById(rootView, id);
      if (popularText == null) {
        break missingId;
      }

      id = R.id.username_person_home;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast requires rootView itself
      // to be a FrameLayout and throws ClassCastException otherwise.
      return new ItemPersonHomeHeaderBinding((FrameLayout) rootView, avatar, levelLayout,
          chatButton, followButton, followServiceButton, followedServiceButton,
          goDetailServiceButton, editInfoButton, avatarFrame, auditIcon, chatIcon,
          chatServiceIcon, followIcon, backgroundImage, lineIpAfter, chatOptionLayout,
          followOptionLayout, infoLayout, moreInfoLayout, serviceOptionLayout, fanNumText,
          followNumText, popularNumText, topLayout, levelRecycler, signatureText, spaceHead,
          bakNameText, ipAddressText, popularText, usernameText);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the
    // missing id together with its package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name, so a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
