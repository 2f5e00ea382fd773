/*
 * Gives typed access to the views of the activity_voicecall layout: a background container, title
 * and nickname text, an avatar image and two more images. Inflating hands the root to bind, which
 * looks up the six children, fails if any is missing, and stores them with the root. The binding
 * keeps no state beyond these references.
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
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_voicecall.
 */
public final class ActivityVoicecallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, so it is a separate view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout bgVoiceCallChat;

  @NonNull
  public final TextView titleVoiceCallChat;

  @NonNull
  public final ImageView avatarVoiceCallChat;

  @NonNull
  public final TextView nicknameVoiceCallChat;

  @NonNull
  public final ImageView rejectVoiceCallChat;

  @NonNull
  public final ImageView answerVoiceCallChat;

  public ActivityVoicecallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgVoiceCallChat, @NonNull TextView titleVoiceCallChat,
      @NonNull ImageView avatarVoiceCallChat, @NonNull TextView nicknameVoiceCallChat,
      @NonNull ImageView rejectVoiceCallChat, @NonNull ImageView answerVoiceCallChat) {
    this.rootView = rootView;
    this.bgVoiceCallChat = bgVoiceCallChat;
    this.titleVoiceCallChat = titleVoiceCallChat;
    this.avatarVoiceCallChat = avatarVoiceCallChat;
    this.nicknameVoiceCallChat = nicknameVoiceCallChat;
    this.rejectVoiceCallChat = rejectVoiceCallChat;
    this.answerVoiceCallChat = answerVoiceCallChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from one.
   */
  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it; the check below attaches it explicitly.
    View root = inflater.inflate(R.layout.activity_voicecall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicecallBinding bind(@NonNull View rootView) {
    // Every lookup runs even if an earlier one already came back null, since the nulls are checked
    // only afterwards.
    LinearLayout bgVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.bg_voice_call_chat);
    TextView titleVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.title_voice_call_chat);
    ImageView avatarVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.avatar_voice_call_chat);
    TextView nicknameVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.nickname_voice_call_chat);
    ImageView rejectVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.reject_voice_call_chat);
    ImageView answerVoiceCallChat = ViewBindings.findChildViewById(rootView, R.id.answer_voice_call_chat);
    // Any single missing view fails the whole bind with a message naming the layout but not the
    // id, so no partial binding is ever returned.
    if (bgVoiceCallChat == null || titleVoiceCallChat == null || avatarVoiceCallChat == null ||
        nicknameVoiceCallChat == null || rejectVoiceCallChat == null ||
        answerVoiceCallChat == null) {
      throw new NullPointerException("Missing required view in activity_voicecall");
    }
    return new ActivityVoicecallBinding((LinearLayout) rootView, bgVoiceCallChat,
        titleVoiceCallChat, avatarVoiceCallChat, nicknameVoiceCallChat, rejectVoiceCallChat,
        answerVoiceCallChat);
  }
}
