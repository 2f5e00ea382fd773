/*
 * Wires the five views of an article row holder to their layout ids and releases them again. The
 * constructor fills the holder's fields from the inflated row, and unbind nulls them, so a second
 * unbind on the same binding throws.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class PersonArticleItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  public PersonArticleItemAdapter.ItemHolder holder;

  @UiThread
  public PersonArticleItemAdapter$ItemHolder_ViewBinding(PersonArticleItemAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing under the source view or the view has a different
    // type, so a layout change that drops or retypes a view fails here rather than at first use.
    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_article, "field 'titleTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.price_item_article, "field 'priceTv'", TextView.class);
    holder.numTv = Utils.findRequiredViewAsType(source, R.id.num_item_article, "field 'numTv'", TextView.class);
    holder.dateTv = Utils.findRequiredViewAsType(source, R.id.date_item_article, "field 'dateTv'", TextView.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_article, "field 'iv'", RImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleItemAdapter.ItemHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before nulling its fields is what makes a repeated unbind hit the
    // exception above.
    this.holder = null;

    holder.titleTv = null;
    holder.priceTv = null;
    holder.numTv = null;
    holder.dateTv = null;
    holder.iv = null;
  }
}
