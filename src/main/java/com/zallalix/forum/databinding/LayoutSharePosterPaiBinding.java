/*
 * Binds the short-post share poster to a tree that is already inflated; there is no inflate method
 * here, so callers inflate the layout themselves and pass its root to bind. The private
 * constructor resolves each child in field order through find and stops at the first one that is
 * absent. It then hands the included watermark subtree to LayoutPosterWatermarkBinding for
 * binding. getRoot returns the root ConstraintLayout.
 */
package com.zallalix.forum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NineGridView;

/**
 * Holds the views of layout_share_poster_pai, the short-post poster: author, text, images, app
 * name and QR code, with a watermark over them. clPaiPoster is the root itself.
 */
public final class LayoutSharePosterPaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clPaiPoster;
  @NonNull
  public final CardView cvPaiContent;
  @NonNull
  public final LinearLayout llPaiContent;
  @NonNull
  public final LinearLayout llContentBody;
  @NonNull
  public final ImageView caAvatar;
  @NonNull
  public final TextView tvUsername;
  @NonNull
  public final TextView tvSignature;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final NineGridView nineGridView;
  @NonNull
  public final TextView tvAppName;
  @NonNull
  public final ImageView ivQrCode;
  @NonNull
  public final LayoutPosterWatermarkBinding includeWatermark;

  private LayoutSharePosterPaiBinding(View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException before any child is looked
    // up.
    clPaiPoster = (ConstraintLayout) rootView;
    cvPaiContent = find(rootView, R.id.cv_pai_content);
    llPaiContent = find(rootView, R.id.ll_pai_content);
    llContentBody = find(rootView, R.id.ll_content_body);
    caAvatar = find(rootView, R.id.ca_avatar);
    tvUsername = find(rootView, R.id.tv_username);
    tvSignature = find(rootView, R.id.tv_signature);
    tvContent = find(rootView, R.id.tv_content);
    nineGridView = find(rootView, R.id.nine_grid_view);
    tvAppName = find(rootView, R.id.tv_app_name);
    ivQrCode = find(rootView, R.id.iv_qr_code);
    // The include's own view is found first and then passed to the watermark binding, which
    // requires it to be a FrameLayout containing iv_watermark.
    includeWatermark = LayoutPosterWatermarkBinding.bind(find(rootView, R.id.include_watermark));
  }

  @Override
  @NonNull
  public View getRoot() {
    return clPaiPoster;
  }

  @NonNull
  public static LayoutSharePosterPaiBinding bind(@NonNull View rootView) {
    return new LayoutSharePosterPaiBinding(rootView);
  }

  // The first child missing is reported by name.
  private static <T extends View> T find(View rootView, int id) {
    // The target type is inferred from the caller's assignment, so a view of the wrong class fails
    // with ClassCastException at the field assignment in the constructor, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
