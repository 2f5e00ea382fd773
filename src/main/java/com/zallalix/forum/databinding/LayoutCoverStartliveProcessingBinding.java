/*
 * Gives typed access to ten views under the layout_cover_startlive_processing root, a FrameLayout:
 * two edit fields, two images, a LinearLayout, three plain View fields and two text views.
 * Inflating passes the root to bind, which looks the ten ids up one after another inside a labeled
 * block. The first lookup that comes back null breaks out, and the NullPointerException names the
 * id it was searching for.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the form that edits a running live's cover, title and bulletin.
 */
public final class LayoutCoverStartliveProcessingBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so inflating or binding a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etBulletinStartliveProcessing;

  @NonNull
  public final EditText etTitleStartliveProcessing;

  @NonNull
  public final ImageView ivAddCoverStartliveProcessing;

  @NonNull
  public final ImageView ivCoverStartliveProcessing;

  @NonNull
  public final LinearLayout llCoverStartliveProcessing;

  /**
   * The three psapce fields are typed as plain View, so bind accepts any view class under those
   * ids, and callers get only View methods without a cast.
   */
  @NonNull
  public final View psapceBulletinStartliveProcessing;

  @NonNull
  public final View psapceReserveStartliveProcessing;

  @NonNull
  public final View psapceTitleStartliveProcessing;

  @NonNull
  public final TextView tvBulletinNumStartliveProcessing;

  @NonNull
  public final TextView tvTitleHintStartliveProcessing;

  /**
   * Public and performs no checks, so direct callers must pass non-null views; bind is the path
   * that verifies them.
   */
  public LayoutCoverStartliveProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etBulletinStartliveProcessing,
      @NonNull EditText etTitleStartliveProcessing,
      @NonNull ImageView ivAddCoverStartliveProcessing,
      @NonNull ImageView ivCoverStartliveProcessing,
      @NonNull LinearLayout llCoverStartliveProcessing,
      @NonNull View psapceBulletinStartliveProcessing,
      @NonNull View psapceReserveStartliveProcessing,
      @NonNull View psapceTitleStartliveProcessing,
      @NonNull TextView tvBulletinNumStartliveProcessing,
      @NonNull TextView tvTitleHintStartliveProcessing) {
    this.rootView = rootView;
    this.etBulletinStartliveProcessing = etBulletinStartliveProcessing;
    this.etTitleStartliveProcessing = etTitleStartliveProcessing;
    this.ivAddCoverStartliveProcessing = ivAddCoverStartliveProcessing;
    this.ivCoverStartliveProcessing = ivCoverStartliveProcessing;
    this.llCoverStartliveProcessing = llCoverStartliveProcessing;
    this.psapceBulletinStartliveProcessing = psapceBulletinStartliveProcessing;
    this.psapceReserveStartliveProcessing = psapceReserveStartliveProcessing;
    this.psapceTitleStartliveProcessing = psapceTitleStartliveProcessing;
    this.tvBulletinNumStartliveProcessing = tvBulletinNumStartliveProcessing;
    this.tvTitleHintStartliveProcessing = tvTitleHintStartliveProcessing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cover_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverStartliveProcessingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value survives a break; each step assigns it before
    // searching, so it always names the lookup in progress.
    int id;
    // A break jumps past every later lookup and the return to the error path below. For example,
    // if both edit fields are found but iv_add_cover_startlive_processing is not, id equals that
    // id when the third check breaks, and the remaining seven ids are never searched.
    missingId: {
      id = R.id.et_bulletin_startlive_processing;
      EditText etBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_processing;
      EditText etTitleStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_processing;
      ImageView ivAddCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_processing;
      ImageView ivCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_cover_startlive_processing;
      LinearLayout llCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llCoverStartliveProcessing == null) {
        break missingId;
      }

      // Found as a plain View, so any type of view under this id passes; only its absence fails
      // the bind.
      id = R.id.psapce_bulletin_startlive_processing;
      View psapceBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_reserve_startlive_processing;
      View psapceReserveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceReserveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_title_startlive_processing;
      View psapceTitleStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_processing;
      TextView tvBulletinNumStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_processing;
      TextView tvTitleHintStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveProcessing == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views, so every field of the binding is
      // non-null.
      return new LayoutCoverStartliveProcessingBinding((FrameLayout) rootView, etBulletinStartliveProcessing, etTitleStartliveProcessing, ivAddCoverStartliveProcessing, ivCoverStartliveProcessing, llCoverStartliveProcessing, psapceBulletinStartliveProcessing, psapceReserveStartliveProcessing, psapceTitleStartliveProcessing, tvBulletinNumStartliveProcessing, tvTitleHintStartliveProcessing);
    }
    // getResourceName turns the id into package:type/entry form, so the message ends with id/ and
    // the entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
