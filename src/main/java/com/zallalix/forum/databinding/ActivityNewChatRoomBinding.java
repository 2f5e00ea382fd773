/*
 * Wraps the activity_new_chat_room layout in an object with one typed field per required view.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first one it cannot find, so any returned instance has
 * every field set. contentLayout is not looked up, since it is the root itself.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ActivityNewChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editChatRoomIntroduction;

  @NonNull
  public final EditText editChatRoomName;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityNewChatRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editChatRoomIntroduction, @NonNull EditText editChatRoomName,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editChatRoomIntroduction = editChatRoomIntroduction;
    this.editChatRoomName = editChatRoomName;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and the parent only supplies its
    // layout params, so attaching is done by hand. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the failed lookup.
    // For example, if btn_save is found but edit_chat_room_introduction is not, the message names
    // edit_chat_room_introduction and the later lookups never run.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_introduction;
      EditText editChatRoomIntroduction = rootView.findViewById(id);
      if (editChatRoomIntroduction == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_name;
      EditText editChatRoomName = rootView.findViewById(id);
      if (editChatRoomName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It runs
      // after three lookups, so a missing earlier view is reported first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityNewChatRoomBinding((LinearLayout) rootView, btnSave,
          editChatRoomIntroduction, editChatRoomName, contentLayout, toolBar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
