/*
 * Binds the identification layout, rooted at a ConstraintLayout, to seventeen typed child
 * references: text labels, name and ID-card inputs, three plain View references, a nested
 * ConstraintLayout, a RecyclerView, a back image and a VariableStateButton. The inflate overloads
 * inflate activity_identification and pass its root to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot resolve. An instance
 * returned by bind therefore has a non-null view in each field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityIdentificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final ImageView backImage;

  /**
   * VariableStateButton comes from outside this package; if the view under bt_identification is of
   * another class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VariableStateButton submitButton;

  @NonNull
  public final TextView cerAreaText;

  @NonNull
  public final TextView desAreaText;

  @NonNull
  public final TextView desText;

  /**
   * Typed only as View, so any widget class under dotted_line_identification passes bind, but
   * callers need a cast for subclass methods.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView idCardText;

  /**
   * A separate child found by id under the root, distinct from rootLayout even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * line1 and line2, like dottedLine, are plain View references, so bind accepts any view class
   * for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView linkPhoneText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noLinkPhoneText;

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Several parameters share a type, such as ten TextViews, so passing two of them in swapped
   * order still compiles but binds the wrong fields; the call in bind must keep this order.
   */
  public ActivityIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaText, @NonNull ImageView backImage,
      @NonNull VariableStateButton submitButton, @NonNull TextView cerAreaText,
      @NonNull TextView desAreaText, @NonNull TextView desText, @NonNull View dottedLine,
      @NonNull EditText idCardEdit, @NonNull EditText nameEdit, @NonNull TextView idCardText,
      @NonNull ConstraintLayout infoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull TextView linkPhoneText, @NonNull TextView nameText,
      @NonNull TextView noLinkPhoneText, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.areaText = areaText;
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.cerAreaText = cerAreaText;
    this.desAreaText = desAreaText;
    this.desText = desText;
    this.dottedLine = dottedLine;
    this.idCardEdit = idCardEdit;
    this.nameEdit = nameEdit;
    this.idCardText = idCardText;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.linkPhoneText = linkPhoneText;
    this.nameText = nameText;
    this.noLinkPhoneText = noLinkPhoneText;
    this.recyclerView = recyclerView;
  }

  /**
   * Same object as getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent and no attachment, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only lends layout parameters, and it must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block reaches the error path with id still set to the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, from area_identification to
      // rv_identification, and that order decides which missing id is reported first.
      id = R.id.area_identification;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.back_identification;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bt_identification;
      VariableStateButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cerarea_identification;
      TextView cerAreaText = ViewBindings.findChildViewById(rootView, id);
      if (cerAreaText == null) {
        break missingId;
      }

      id = R.id.des_area_identification;
      TextView desAreaText = ViewBindings.findChildViewById(rootView, id);
      if (desAreaText == null) {
        break missingId;
      }

      id = R.id.des_identification;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.dotted_line_identification;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      // The ID-card input is looked up before the name input, since et_idcard sorts before
      // et_name.
      id = R.id.et_idcard_identification;
      EditText idCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.et_name_identification;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.idcard_identification;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      // infoLayout is found among the root's descendants by id; it is not the root, which no
      // lookup checks.
      id = R.id.info_identification;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1_identification;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2_identification;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.link_phone_identification;
      TextView linkPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneText == null) {
        break missingId;
      }

      id = R.id.name_identification;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nolink_phone_identification;
      TextView noLinkPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (noLinkPhoneText == null) {
        break missingId;
      }

      // As the last lookup, rv_identification is reported only when all sixteen earlier ids were
      // found.
      id = R.id.rv_identification;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityIdentificationBinding((ConstraintLayout) rootView, areaText, backImage,
          submitButton, cerAreaText, desAreaText, desText, dottedLine, idCardEdit, nameEdit,
          idCardText, infoLayout, line1, line2, linkPhoneText, nameText, noLinkPhoneText,
          recyclerView);
    }
    // For example, if et_name_identification and rv_identification are both absent, the search
    // stops at et_name_identification, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
