/*
 * Holds typed references to the views of the item_rv_vip_privileges layout: a purchase button, an
 * agreement TextView, and three LinearLayout cards for month, quarter and year. Each card comes
 * with name, price and monthly-average-price TextViews. Callers either inflate the layout, which
 * then hands the new root to bind, or call bind on a root that is already inflated. bind resolves
 * all fourteen child views once, so later code reads the final fields instead of searching the
 * tree again.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Every field is assigned once in the constructor, so a binding never changes which views it
 * points to.
 */
public final class ItemRvVipPrivilegesBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the root to that type; getRoot
   * and getRootLayout both return this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOpenImmediately;

  /**
   * Found under the id rl_month_card rather than an id matching the field name; the quarter and
   * year cards follow the same pattern with rl_quarter_card and rl_year_card.
   */
  @NonNull
  public final LinearLayout itemRvVipMonthCard;

  @NonNull
  public final LinearLayout itemRvVipQuarterCard;

  @NonNull
  public final LinearLayout itemRvVipYearCard;

  @NonNull
  public final TextView tvAgreementVip;

  /**
   * One of three TextViews per card (average monthly price, name, price); the quarter and year
   * fields repeat this trio.
   */
  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  /**
   * Stores the arguments without checking them; going through bind is what ensures each one was
   * found in the layout and is non-null.
   */
  public ItemRvVipPrivilegesBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenImmediately,
      @NonNull LinearLayout itemRvVipMonthCard, @NonNull LinearLayout itemRvVipQuarterCard,
      @NonNull LinearLayout itemRvVipYearCard, @NonNull TextView tvAgreementVip,
      @NonNull TextView tvMonthCardMonthlyAveragePrice, @NonNull TextView tvMonthCardName,
      @NonNull TextView tvMonthCardPrice, @NonNull TextView tvQuarterCardMonthlyAveragePrice,
      @NonNull TextView tvQuarterCardName, @NonNull TextView tvQuarterCardPrice,
      @NonNull TextView tvYearCardMonthlyAveragePrice, @NonNull TextView tvYearCardName,
      @NonNull TextView tvYearCardPrice) {
    this.rootView = rootView;
    this.btnOpenImmediately = btnOpenImmediately;
    this.itemRvVipMonthCard = itemRvVipMonthCard;
    this.itemRvVipQuarterCard = itemRvVipQuarterCard;
    this.itemRvVipYearCard = itemRvVipYearCard;
    this.tvAgreementVip = tvAgreementVip;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use layout-specific
   * methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from XML get no LayoutParams from a container;
   * inside a RecyclerView or other parent, use the three-argument form instead.
   */
  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies LayoutParams and attaching happens below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_vip_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * After all lookups succeed, a root that is not a LinearLayout fails with ClassCastException at
   * the constructor call.
   */
  @NonNull
  public static ItemRvVipPrivilegesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_open_immediately;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      Button btnOpenImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenImmediately == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      LinearLayout itemRvVipMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRvVipMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      LinearLayout itemRvVipQuarterCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRvVipQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      LinearLayout itemRvVipYearCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRvVipYearCard == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView tvAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementVip == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      return new ItemRvVipPrivilegesBinding((LinearLayout) rootView, btnOpenImmediately,
          itemRvVipMonthCard, itemRvVipQuarterCard, itemRvVipYearCard, tvAgreementVip,
          tvMonthCardMonthlyAveragePrice, tvMonthCardName, tvMonthCardPrice,
          tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
          tvYearCardMonthlyAveragePrice, tvYearCardName, tvYearCardPrice);
    }
    // Example: if btn_open_immediately and rl_month_card are found but rl_quarter_card is not, id
    // still holds R.id.rl_quarter_card and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
