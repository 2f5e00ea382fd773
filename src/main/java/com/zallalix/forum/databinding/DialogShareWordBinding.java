/*
 * Wraps the dialog_share_word layout. inflate builds the view tree, and bind fetches a Button, an
 * ImageView, a RelativeLayout, an RImageView and two TextViews by id. The private constructor
 * stores them with the RelativeLayout root. bind throws a NullPointerException naming the first id
 * it cannot find, so a built instance has all six child fields set.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class DialogShareWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RImageView rivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  private DialogShareWordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJump,
      @NonNull ImageView imvClose, @NonNull RelativeLayout relTop, @NonNull RImageView rivContent,
      @NonNull TextView tvContent, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.imvClose = imvClose;
    this.relTop = relTop;
    this.rivContent = rivContent;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root itself. parent, if given, only
    // supplies layout params unless attachToParent adds the root to it, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The six lookups run in field order and stop at the first null. For example, if tv_content
    // and tv_from are both missing, id is left at tv_content and tv_from is never searched.
    missingId: {
      id = R.id.btn_jump;
      Button btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.riv_content;
      RImageView rivContent = rootView.findViewById(id);
      if (rivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // RelativeLayout throws ClassCastException.
      return new DialogShareWordBinding((RelativeLayout) rootView, btnJump, imvClose, relTop,
          rivContent, tvContent, tvFrom);
    }
    // getResourceName turns the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
