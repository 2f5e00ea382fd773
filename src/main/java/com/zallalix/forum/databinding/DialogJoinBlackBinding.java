/*
 * Binds the dialog_join_black layout: a LinearLayout root holding a title text, a message text and
 * two buttons. inflate builds the tree and forwards its root to bind. bind resolves the four
 * children in a fixed order and throws on the first missing one, naming its id. The field names
 * differ from the ids they are bound to: btnCancel uses cancel, tvMessage message, btnOk ok and
 * tvTitle title.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogJoinBlackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvTitle;

  public DialogJoinBlackBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvMessage, @NonNull Button btnOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The root gets no parent-based layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView that follows needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_join_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinBlackBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it identifies the missing child.
    int id;
    missingId: {
      // The lookup order is cancel, message, ok, title. This order decides which id is reported
      // when several are absent.
      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogJoinBlackBinding((LinearLayout) rootView, btnCancel, tvMessage, btnOk,
          tvTitle);
    }
    // For example, if both message and title are absent, the lookup stops at message and only
    // message is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
