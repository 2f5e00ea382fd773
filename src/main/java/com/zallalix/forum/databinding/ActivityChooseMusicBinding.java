/*
 * Keeps references to the six named child views of the activity_choose_music layout plus its
 * LinearLayout root. inflate builds the layout, attaches it to a parent only when asked, and hands
 * it to bind. bind resolves each id in turn and either builds the binding or throws an exception
 * that names the first id it could not find. The constructor and getRoot only store and return
 * references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the music picker: the chosen music's name with its cancel button, the song list, and the finish, upload and confirm buttons.
 */
public final class ActivityChooseMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvUploadMusic;

  public ActivityChooseMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCancel,
      @NonNull RecyclerView rvMusic,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvFinish,
      @NonNull TextView tvMusicName,
      @NonNull TextView tvUploadMusic) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rvMusic = rvMusic;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
    this.tvMusicName = tvMusicName;
    this.tvUploadMusic = tvUploadMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs. A non-null parent
    // still gives that root its layout params, and attaching with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order inside a labeled block. Each step first records its id in id,
   * and a null result breaks out, so the code after the block knows exactly which id failed; any
   * ids after it are never looked up.
   */
  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it is the missing one. For example,
    // if rl_cancel is found but rv_music is not, id equals R.id.rv_music and the four later ids
    // are skipped.
    int id;
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_upload_music;
      TextView tvUploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMusic == null) {
        break missingId;
      }

      // Only reachable when all six lookups returned views. The root cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityChooseMusicBinding((LinearLayout) rootView, rlCancel, rvMusic, tvConfirm, tvFinish, tvMusicName, tvUploadMusic);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry. The message
    // then reads "Missing required view with ID: " followed by that name, for instance ending in
    // id/rv_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
