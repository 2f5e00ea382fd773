/*
 * Inflates or wraps the special-topic chooser layout and holds its root LinearLayout, a text
 * field, a pull-to-refresh list and a text view as final fields. Inflation funnels into bind,
 * which resolves the three children by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityChooseSpecialTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.et_text, not an id matching this field name; error messages report the
   * resource name, so look for et_text in the layout when this lookup fails.
   */
  @NonNull
  public final EditText textInput;

  /**
   * Looked up under R.id.pull_recyclerView, so a missing-view error for it reads
   * id/pull_recyclerView.
   */
  @NonNull
  public final PullRefreshRecycleView tokenRecyclerView;

  @NonNull
  public final TextView tvcancle;

  public ActivityChooseSpecialTopicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText textInput, @NonNull PullRefreshRecycleView tokenRecyclerView,
      @NonNull TextView tvcancle) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.tokenRecyclerView = tokenRecyclerView;
    this.tvcancle = tvcancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the explicit addView below
    // attaches instead, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_choose_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpecialTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_text;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.pull_recyclerView;
      PullRefreshRecycleView tokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvcancle;
      TextView tvcancle = ViewBindings.findChildViewById(rootView, id);
      if (tvcancle == null) {
        break missingId;
      }

      return new ActivityChooseSpecialTopicBinding((LinearLayout) rootView, textInput,
          tokenRecyclerView, tvcancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
