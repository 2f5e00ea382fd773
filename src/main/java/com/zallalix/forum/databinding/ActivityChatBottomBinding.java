/*
 * Binds the chat input bar layout, R.layout.activity_chat_bottom, to a typed holder: inflate
 * creates the tree, and bind looks up each child by id in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id that found no view. The
 * root must be a LinearLayout and is stored both as rootLayout and as llMenu.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.PasteEditText;

/**
 * Every field is final and set once in the constructor, so the binding stays tied to one inflated
 * tree.
 */
public final class ActivityChatBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final RelativeLayout editTextLayout;

  @NonNull
  public final PasteEditText etSendMessage;

  @NonNull
  public final ImageView imvBottomMenu;

  @NonNull
  public final ImageView imvReferenceDelete;

  @NonNull
  public final ImageView ivEmoticonsChecked;

  @NonNull
  public final ImageView ivEmoticonsNormal;

  /**
   * Holds the root view itself, not a separate child, so it is the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as a plain View, so a view of any class carrying the menu_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final RelativeLayout rlReference;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvVoicePress;

  /**
   * Each parameter is assigned to the field of the same name, with rootView going to rootLayout.
   * Several parameters share the type Button or ImageView, so the argument order in bind must
   * match this list exactly.
   */
  public ActivityChatBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout btnPressToSpeak, @NonNull Button btnSend,
      @NonNull Button btnSetModeKeyboard, @NonNull Button btnSetModeVoice,
      @NonNull RelativeLayout editTextLayout, @NonNull PasteEditText etSendMessage,
      @NonNull ImageView imvBottomMenu, @NonNull ImageView imvReferenceDelete,
      @NonNull ImageView ivEmoticonsChecked, @NonNull ImageView ivEmoticonsNormal,
      @NonNull LinearLayout llMenu, @NonNull View menuDivider, @NonNull RelativeLayout rlReference,
      @NonNull TextView tvReference, @NonNull TextView tvVoicePress) {
    this.rootLayout = rootView;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.editTextLayout = editTextLayout;
    this.etSendMessage = etSendMessage;
    this.imvBottomMenu = imvBottomMenu;
    this.imvReferenceDelete = imvReferenceDelete;
    this.ivEmoticonsChecked = ivEmoticonsChecked;
    this.ivEmoticonsNormal = ivEmoticonsNormal;
    this.llMenu = llMenu;
    this.menuDivider = menuDivider;
    this.rlReference = rlReference;
    this.tvReference = tvReference;
    this.tvVoicePress = tvVoicePress;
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

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; parent is still
    // used to build the root's layout params, and the next step does any attaching.
    View root = inflater.inflate(R.layout.activity_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every lookup finds a view and the root casts to LinearLayout; otherwise id
   * holds the failing lookup, and the code after the block reports it.
   */
  @NonNull
  public static ActivityChatBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id set to the lookup that failed.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout btnPressToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      // The ids edittext_layout and et_sendmessage are spelled differently from the camel-case
      // field names, so searching the layout by field name will not find them.
      id = R.id.edittext_layout;
      RelativeLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      PasteEditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.imv_bottom_menu;
      ImageView imvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomMenu == null) {
        break missingId;
      }

      id = R.id.imv_reference_delete;
      ImageView imvReferenceDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvReferenceDelete == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      ImageView ivEmoticonsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsChecked == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      ImageView ivEmoticonsNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticonsNormal == null) {
        break missingId;
      }

      // This cast comes after eleven lookups, so a missing earlier view is reported before a wrong
      // root type. A root that is not a LinearLayout throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout llMenu = (LinearLayout) rootView;

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.rl_reference;
      RelativeLayout rlReference = ViewBindings.findChildViewById(rootView, id);
      if (rlReference == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_voice_press;
      TextView tvVoicePress = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePress == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as llMenu, because both are the same
      // cast object.
      return new ActivityChatBottomBinding((LinearLayout) rootView, btnMore, btnPressToSpeak,
          btnSend, btnSetModeKeyboard, btnSetModeVoice, editTextLayout, etSendMessage,
          imvBottomMenu, imvReferenceDelete, ivEmoticonsChecked, ivEmoticonsNormal, llMenu,
          menuDivider, rlReference, tvReference, tvVoicePress);
    }
    // Reached only by a break. For example, if tv_reference is missing, every lookup up to
    // rl_reference has succeeded, id equals R.id.tv_reference, and getResourceName turns it into
    // that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found so far are dropped, and the caller gets only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
