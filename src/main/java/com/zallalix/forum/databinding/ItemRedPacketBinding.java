/*
 * Holds typed references to the views of the item_red_packet layout so callers can fill them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves 25 child views by id in a fixed order. When all are present, it hands them to the
 * constructor together with the root cast to RRelativeLayout. The first missing id stops the
 * lookup and is reported by name in a NullPointerException, and once built the final fields keep
 * one instance tied to one view tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemRedPacketBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind obtains it by casting the view it was given, so it is the same
   * object that getRoot and getRootLayout return.
   */
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final LinearLayout activeTimeLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout contactsLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout openTimeLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout receiveLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Shares the RRelativeLayout type with the root but is bound to its own child id, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final RRelativeLayout reachAccount;

  @NonNull
  public final RelativeLayout postTipLayout;

  @NonNull
  public final TextView activeLabel;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView confirmReceive;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView postTip;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  /**
   * Stores the views as given without checking them. bind is the path that ensures each argument
   * was found under the root, so code calling this constructor directly must supply non-null views
   * itself.
   */
  public ItemRedPacketBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView stateImage,
      @NonNull LinearLayout activeTimeLayout, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout contactsLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout openTimeLayout, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout receiveLayout, @NonNull LinearLayout rewardLayout,
      @NonNull LinearLayout sourceLayout, @NonNull LinearLayout timeLayout,
      @NonNull RRelativeLayout reachAccount, @NonNull RelativeLayout postTipLayout,
      @NonNull TextView activeLabel, @NonNull TextView activeTime, @NonNull TextView address,
      @NonNull TextView confirmReceive, @NonNull TextView contacts, @NonNull TextView name,
      @NonNull TextView openTime, @NonNull TextView phone, @NonNull TextView postTip,
      @NonNull TextView reward, @NonNull TextView source, @NonNull TextView time) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.activeTimeLayout = activeTimeLayout;
    this.addressLayout = addressLayout;
    this.contactsLayout = contactsLayout;
    this.nameLayout = nameLayout;
    this.openTimeLayout = openTimeLayout;
    this.phoneLayout = phoneLayout;
    this.receiveLayout = receiveLayout;
    this.rewardLayout = rewardLayout;
    this.sourceLayout = sourceLayout;
    this.timeLayout = timeLayout;
    this.reachAccount = reachAccount;
    this.postTipLayout = postTipLayout;
    this.activeLabel = activeLabel;
    this.activeTime = activeTime;
    this.address = address;
    this.confirmReceive = confirmReceive;
    this.contacts = contacts;
    this.name = name;
    this.openTime = openTime;
    this.phone = phone;
    this.postTip = postTip;
    this.reward = reward;
    this.source = source;
    this.time = time;
  }

  /**
   * Returns the root with its concrete RRelativeLayout type, sparing callers the cast that the
   * View returned by getRoot would need.
   */
  @NonNull
  public RRelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies the ViewBinding contract with the same object as getRootLayout, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it to one itself.
   */
  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout parameters for the root, while the false
   * flag keeps it detached. Attaching afterwards ensures bind receives the layout's own root
   * rather than the parent that an attaching inflate would return.
   */
  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_packet, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and can be
    // reported below.
    int id;
    // Each lookup stores its id in id first. A break out of this block skips the return and falls
    // through to the error path, so only a complete set of views reaches the constructor.
    missingId: {
      // Lookups run in this order, so if both imv_state and tv_time were absent the exception
      // would name imv_state, the first one checked.
      id = R.id.imv_state;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root; the break discards every
      // view already found.
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.ll_active_time;
      LinearLayout activeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_open_time;
      LinearLayout openTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.reach_account;
      RRelativeLayout reachAccount = ViewBindings.findChildViewById(rootView, id);
      if (reachAccount == null) {
        break missingId;
      }

      id = R.id.rl_post_tip;
      RelativeLayout postTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (postTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_active_label;
      TextView activeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeLabel == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextView activeTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView confirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_post_tip;
      TextView postTip = ViewBindings.findChildViewById(rootView, id);
      if (postTip == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not an RRelativeLayout fails
      // here with a ClassCastException even after all 25 children were found.
      return new ItemRedPacketBinding((RRelativeLayout) rootView, stateImage, activeTimeLayout,
          addressLayout, contactsLayout, nameLayout, openTimeLayout, phoneLayout, receiveLayout,
          rewardLayout, sourceLayout, timeLayout, reachAccount, postTipLayout, activeLabel,
          activeTime, address, confirmReceive, contacts, name, openTime, phone, postTip, reward,
          source, time);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
