/*
 * Binds the dialog_person_share layout: a LinearLayout root with a cancel Button and a Button for
 * setting the nickname. The inflate overloads create the view tree and hand it to bind, which
 * resolves both buttons by ID, cancel first, and throws a NullPointerException naming the first
 * one it cannot find. Only a fully resolved tree produces a binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogPersonShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetNickName;

  public DialogPersonShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSetNickName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetNickName = btnSetNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so that
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_person_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the error path can name the exact missing view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_set_nick_name;
      Button btnSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNickName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new DialogPersonShareBinding((LinearLayout) rootView, btnCancel, btnSetNickName);
    }
    // The resource name is looked up from the root's Resources, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
