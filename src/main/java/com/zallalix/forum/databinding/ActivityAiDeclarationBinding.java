/*
 * Exposes the close button, the list and the confirm button of activity_ai_declaration as final
 * fields on a LinearLayout root. inflate creates the layout and passes it to bind, which checks
 * all three views together before the constructor stores them.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_ai_declaration.
 */
public final class ActivityAiDeclarationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The constructor only stores what bind found; no checks happen here.
   */
  public ActivityAiDeclarationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerView, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached. It is added to the parent by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDeclarationBinding bind(@NonNull View rootView) {
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    // One check covers all three lookups, so the message names the layout rather than the missing
    // id.
    if (btnClose == null || recyclerView == null || btnConfirm == null) {
      throw new NullPointerException("Missing required view in activity_ai_declaration");
    }
    // The root cast requires the layout's top view to be a LinearLayout.
    return new ActivityAiDeclarationBinding((LinearLayout) rootView, btnClose, recyclerView,
        btnConfirm);
  }
}
