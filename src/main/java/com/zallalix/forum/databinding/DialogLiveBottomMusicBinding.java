/*
 * Binds the dialog_live_bottom_music layout, a LinearLayout root holding two SeekBars, into typed
 * final fields. inflate creates the tree and passes the root to bind. bind finds both bars by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogLiveBottomMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both bars share a type, so swapping them in a constructor call compiles; bind passes the
   * seekBarM view first and the seekBarP view second.
   */
  @NonNull
  public final SeekBar seekBarMDialogLiveBottomMusic;

  @NonNull
  public final SeekBar seekBarPDialogLiveBottomMusic;

  public DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarMDialogLiveBottomMusic, @NonNull SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it while addView
    // below does the attaching; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The M bar is checked first, so if both are missing the message names
    // seekBarM_dialog_live_bottom_music.
    missingId: {
      id = R.id.seekBarM_dialog_live_bottom_music;
      SeekBar seekBarMDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMDialogLiveBottomMusic == null) {
        break missingId;
      }

      id = R.id.seekBarP_dialog_live_bottom_music;
      SeekBar seekBarPDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPDialogLiveBottomMusic == null) {
        break missingId;
      }

      return new DialogLiveBottomMusicBinding((LinearLayout) rootView,
          seekBarMDialogLiveBottomMusic, seekBarPDialogLiveBottomMusic);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
