/*
 * Binds the dialog_regist_bind_phone layout, a LinearLayout root holding two Buttons and a
 * TextView. inflate hands the inflated root to bind. bind looks up cancel, content and ok in that
 * order and throws on the first one missing.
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

public final class DialogRegistBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.cancel. The btn and tv prefixes exist only in the field names, not in the ids
   * cancel, content and ok.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnOk;

  public DialogRegistBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvContent, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvContent = tvContent;
    this.btnOk = btnOk;
  }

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
  public static DialogRegistBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens in the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_regist_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id set to the view just tried, so the error names the first missing one.
    missingId: {
      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Arguments go in lookup order: cancel, content, ok. The root cast throws ClassCastException
      // for a root other than a LinearLayout.
      return new DialogRegistBindPhoneBinding((LinearLayout) rootView, btnCancel, tvContent, btnOk);
    }
    // Example: if ok is missing, the message ends with com.zallalix.forum:id/ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
