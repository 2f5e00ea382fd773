/*
 * Binds the guardian-information layout to typed references for its two text inputs, its finish
 * controls, its toolbar and its error text. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated root straight to bind. bind
 * resolves each required child by resource id and throws a NullPointerException naming the first
 * id it cannot find, so an instance returned by bind holds a non-null view in each of its eight
 * fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.shadow.ShadowLayout;

public final class ActivityGuardianInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This type comes from outside this package; if the view under sl_finish is of another class,
   * the typed assignment in bind fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ShadowLayout finishShadowLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wrongText;

  public ActivityGuardianInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText idCardEdit,
      @NonNull EditText nameEdit, @NonNull RelativeLayout finishLayout,
      @NonNull LinearLayout contentLayout, @NonNull ShadowLayout finishShadowLayout,
      @NonNull Toolbar toolbar, @NonNull TextView wrongText) {
    this.rootLayout = rootView;
    this.idCardEdit = idCardEdit;
    this.nameEdit = nameEdit;
    this.finishLayout = finishLayout;
    this.contentLayout = contentLayout;
    this.finishShadowLayout = finishShadowLayout;
    this.toolbar = toolbar;
    this.wrongText = wrongText;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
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
   * With no parent, the root's layout parameters are not resolved against a container and nothing
   * is attached, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout's own root, and parent only
   * supplies layout parameters; when attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardianInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.et_id_card;
      EditText idCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a separate child, so it and rootLayout are one
      // object; the cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.sl_finish;
      ShadowLayout finishShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishShadowLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityGuardianInfoBinding((LinearLayout) rootView, idCardEdit, nameEdit,
          finishLayout, contentLayout, finishShadowLayout, toolbar, wrongText);
    }
    // Lookup order decides which name is reported: if et_name and tv_wrong are both absent, the
    // search stops at et_name, so id holds R.id.et_name and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
