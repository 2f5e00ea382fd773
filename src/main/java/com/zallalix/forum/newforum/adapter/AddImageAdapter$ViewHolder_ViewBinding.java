/*
 * Looks up four child views of an item view by their ids and stores them in the holder's fields,
 * then sets those fields back to null in unbind. Each lookup throws if the id is missing or the
 * view has another type, and the name string only labels that error.
 */
package com.zallalix.forum.newforum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class AddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.ViewHolder target;

  @UiThread
  public AddImageAdapter$ViewHolder_ViewBinding(AddImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.add_image = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image'", RImageView.class);
    target.imv_play = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imv_play'", ImageView.class);
    target.pgb_holder = Utils.findRequiredViewAsType(source, R.id.pgb_holder, "field 'pgb_holder'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.add_image = null;
    target.imv_play = null;
    target.pgb_holder = null;
  }
}
