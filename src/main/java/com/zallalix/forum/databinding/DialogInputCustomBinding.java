/*
 * Binds the dialog_input_custom layout: a LinearLayout root holding an EditText for free text
 * input and two buttons for cancelling or confirming. inflate produces the tree and hands it to
 * bind, which locates the three children by id and throws if any is missing. Unlike most layouts
 * here, the field names differ from the layout ids, so a rename on either side must be matched by
 * hand.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogInputCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button btnOk;

  public DialogInputCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText etContent, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etContent = etContent;
    this.btnOk = btnOk;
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
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. No parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a missing child can be reported by its resource name.
    int id;
    missingId: {
      // btnCancel is bound to the id cancel, etContent to content and btnOk to ok, not to ids that
      // match the field names.
      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content;
      // The content view must be an EditText or a subclass of it.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // All three children were found. The cast requires the root to be a LinearLayout.
      return new DialogInputCustomBinding((LinearLayout) rootView, btnCancel, etContent, btnOk);
    }
    // For example, if only ok is absent, the message names that id, because both earlier lookups
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
