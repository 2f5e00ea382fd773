/*
 * Binds the seven views of a nearby-people row into ChatNearbyAdapter.ItemViewHolder and clears
 * them again in unbind. The constructor must receive the holder's inflated row view as source.
 * Each required lookup throws an exception naming the field if its id is missing or holds a view
 * of another type. After unbind the holder's fields are null, and this binding can't be used
 * again.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;

public class ChatNearbyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChatNearbyAdapter.ItemViewHolder target;

  @UiThread
  public ChatNearbyAdapter$ItemViewHolder_ViewBinding(ChatNearbyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.la_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    // The sex_nearby id is bound as a UserLevelLayout, so the view under that id in the layout
    // must be of that type or the type check throws.
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
    target.signMessage = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'signMessage'", TextView.class);
    target.nearbyTime = Utils.findRequiredViewAsType(source, R.id.nearby_time, "field 'nearbyTime'", TextView.class);
    target.nearbyDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'nearbyDistance'", TextView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.nearby_List_item_container, "field 'listItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNearbyAdapter.ItemViewHolder target = this.target;
    // Clearing the target first makes this call one-shot, so a repeated unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.signMessage = null;
    target.nearbyTime = null;
    target.nearbyDistance = null;
    target.listItemContainer = null;
  }
}
