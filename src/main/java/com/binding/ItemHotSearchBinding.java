/*
 * Holds the three text views of one hot-search row and fills them from the row's
 * TopSearchItemModel. bind finds the rank, keyword and label views and fails at once if any is
 * missing. inflate builds the row and then hands it to bind. setViewModel only stores the model;
 * nothing appears on screen until executePendingBindings reads the model's current item and writes
 * the rank, the keyword and the corner label with its background colour.
 */
package com.binding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrofen.base.entity.TopSearchItemEntity;
import com.cyrofen.base.viewmodel.search.TopSearchItemModel;
import com.zallalix.forum.R;

/**
 * Binding for item_hot_search, one row of the hot searches: the rank, the keyword and the
 * optional corner label. viewModel holds the row; executePendingBindings shows it.
 */
public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvSubscript;

  @Nullable
  public TopSearchItemModel viewModel;

  private ItemHotSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvKeyword, @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvKeyword = tvKeyword;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public TopSearchItemModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable TopSearchItemModel viewModel) {
    this.viewModel = viewModel;
  }

  /** Shows the model's item; the corner label only when the item has a label text. */
  public void executePendingBindings() {
    // With no model or no item, the method returns early and the views keep whatever text they
    // showed before.
    TopSearchItemEntity item = viewModel == null ? null : viewModel.getTopSearchItem().getValue();
    if (item == null) {
      return;
    }
    tvRank.setText(String.valueOf(item.getCursor()));
    tvKeyword.setText(item.getKeyword());
    // The label needs both a non-zero subscript and a non-empty text: a subscript of 1 with empty
    // text stays hidden.
    boolean hasLabel = item.getSubscript() != 0 && !TextUtils.isEmpty(item.getSubscript_text());
    tvSubscript.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
    tvSubscript.setText(item.getSubscript_text());
    // Color.parseColor rejects a malformed or missing colour string with a RuntimeException, and
    // this catch turns that into a plain red background.
    try {
      tvSubscript.setBackgroundColor(Color.parseColor(item.getSubscript_bg_color()));
    } catch (RuntimeException badColor) {
      tvSubscript.setBackgroundColor(Color.RED);
    }
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching happens apart, so bind always gets
    // the row's own root and not the parent.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
    TextView tvKeyword = ViewBindings.findChildViewById(rootView, R.id.tv_keyword);
    TextView tvSubscript = ViewBindings.findChildViewById(rootView, R.id.tv_subscript);
    if (tvRank == null || tvKeyword == null || tvSubscript == null) {
      throw new NullPointerException("Missing required view in item_hot_search");
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new ItemHotSearchBinding((LinearLayout) rootView, tvRank, tvKeyword, tvSubscript);
  }
}
