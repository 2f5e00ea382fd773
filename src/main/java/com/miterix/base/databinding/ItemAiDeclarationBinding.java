/*
 * Holds typed references to the views of the item_ai_declaration layout: a LinearLayout root, two
 * ImageViews, a TextView and an EditText. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each child by id and fails at once if any is absent,
 * so a binding object always holds all four views.
 */
package com.miterix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for item_ai_declaration.
 */
public final class ItemAiDeclarationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsSelect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView imgPaopao;

  @NonNull
  public final EditText etCustom;

  /**
   * Only stores the references; the lookups and the null checks happen in bind.
   */
  public ItemAiDeclarationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsSelect,
      @NonNull TextView tvTips, @NonNull ImageView imgPaopao, @NonNull EditText etCustom) {
    this.rootView = rootView;
    this.ivIsSelect = ivIsSelect;
    this.tvTips = tvTips;
    this.imgPaopao = imgPaopao;
    this.etCustom = etCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view by hand, so the view passed to bind is the
    // layout root rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDeclarationBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView for each id.
    ImageView ivIsSelect = ViewBindings.findChildViewById(rootView, R.id.iv_is_select);
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    ImageView imgPaopao = ViewBindings.findChildViewById(rootView, R.id.img_paopao);
    EditText etCustom = ViewBindings.findChildViewById(rootView, R.id.et_custom);
    // If any view is missing, this throws NullPointerException naming the layout, so a layout that
    // no longer matches the binding fails at bind time.
    if (ivIsSelect == null || tvTips == null || imgPaopao == null || etCustom == null) {
      throw new NullPointerException("Missing required view in item_ai_declaration");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ItemAiDeclarationBinding((LinearLayout) rootView, ivIsSelect, tvTips, imgPaopao,
        etCustom);
  }
}
