/*
 * Binds the activity_test layout to typed fields for its root LinearLayout, a ChatExpressionView
 * and an EditText. inflate and bind follow the same path as the other bindings: the layout is
 * inflated, the children are found by ID, and the method throws on the first one that is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ChatExpressionView chatExpression;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout rootContainer;

  public ActivityTestBinding(@NonNull LinearLayout rootLayout,
      @NonNull ChatExpressionView chatExpression, @NonNull EditText editText,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.chatExpression = chatExpression;
    this.editText = editText;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, and the root is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break exits to the error report with id set to the chat_expression or edittext ID,
    // whichever was not found.
    missingId: {
      id = R.id.chat_expression;
      ChatExpressionView chatExpression =
          (ChatExpressionView) ViewBindings.findChildViewById(rootView, id);
      if (chatExpression == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup is needed here, because this is the root itself. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // rootContainer is passed both as rootLayout and as rootContainer, so those two fields
      // always refer to the same view.
      return new ActivityTestBinding(rootContainer, chatExpression, editText,
          rootContainer);
    }
    // Turns the failed ID into its resource name, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
