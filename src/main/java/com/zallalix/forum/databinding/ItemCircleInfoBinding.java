/*
 * Gives typed access to the views of the item_circle_info layout, so callers use final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up fifteen children in a fixed order, then passes them and the root, cast to
 * FrameLayout, to the constructor. The first child that cannot be found stops the lookups and
 * becomes a NullPointerException naming its resource, so bind returns a binding only when every
 * field is filled. The fields are final and set once, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.expandablelayout.ExpandableTextview;

public final class ItemCircleInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child found by id; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextview expandTextview;

  @NonNull
  public final RImageView heardIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView otherZhibu;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvGuanli;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYueshu;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that makes sure each
   * one was found under the same root.
   */
  public ItemCircleInfoBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView bgIcon,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextview expandTextview, @NonNull RImageView heardIcon,
      @NonNull LinearLayout llContent, @NonNull TextView otherZhibu, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvMember, @NonNull TextView tvGuanli, @NonNull TextView tvTitle,
      @NonNull TextView tvYueshu) {
    this.rootLayout = rootLayout;
    this.bgIcon = bgIcon;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandTextview = expandTextview;
    this.heardIcon = heardIcon;
    this.llContent = llContent;
    this.otherZhibu = otherZhibu;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlBody = rlBody;
    this.rlTop = rlTop;
    this.rvMember = rvMember;
    this.tvGuanli = tvGuanli;
    this.tvTitle = tvTitle;
    this.tvYueshu = tvYueshu;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a list item
   * view or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams; use
   * the three-argument form when the view will sit inside a RecyclerView or another ViewGroup.
   */
  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build LayoutParams from it
    // while still returning the item root, which bind needs as rootView, rather than the parent.
    View root = inflater.inflate(R.layout.item_circle_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from item_circle_info; if rootView is not a FrameLayout, the
   * cast in the return throws ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static ItemCircleInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves this block at the first missing view, which skips the constructor and reaches
    // the exception below.
    missingId: {
      // Lookups stop at the first miss: if bg_icon is found but expand_collapse is not, id still
      // holds R.id.expand_collapse when the block is left, and the remaining thirteen views are
      // never searched.
      id = R.id.bg_icon;
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandtextview;
      ExpandableTextview expandTextview = ViewBindings.findChildViewById(rootView, id);
      if (expandTextview == null) {
        break missingId;
      }

      id = R.id.heard_icon;
      RImageView heardIcon = ViewBindings.findChildViewById(rootView, id);
      if (heardIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.other_zhibu;
      TextView otherZhibu = ViewBindings.findChildViewById(rootView, id);
      if (otherZhibu == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_guanli;
      TextView tvGuanli = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanli == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yueshu;
      TextView tvYueshu = ViewBindings.findChildViewById(rootView, id);
      if (tvYueshu == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument passed here is
      // non-null.
      return new ItemCircleInfoBinding((FrameLayout) rootView, bgIcon, expandCollapse,
          expandableText, expandTextview, heardIcon, llContent, otherZhibu, rlBack, rlBg, rlBody,
          rlTop, rvMember, tvGuanli, tvTitle, tvYueshu);
    }
    // Turns the numeric id into its package:type/name form, so the message names the layout entry
    // that is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
