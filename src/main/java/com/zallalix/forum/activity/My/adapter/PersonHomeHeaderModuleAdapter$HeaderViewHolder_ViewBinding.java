/*
 * Connects each view field of the profile header holder to the view with the matching id under the
 * given root view, and clears those fields again on unbind. The constructor does every lookup at
 * once, so the holder's fields can be used as soon as it returns. Unbind may run only once after
 * that, because it clears the stored target and a second call throws.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ScrollableTextView;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RTextView;

public class PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings are already cleared.
   */
  public PersonHomeHeaderModuleAdapter.HeaderViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws an IllegalStateException if the id is missing
   * from the layout or the view has another type. So if the layout loses any one of these ids, the
   * whole holder fails to build. The quoted string names the field in that error.
   */
  @UiThread
  public PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonHomeHeaderModuleAdapter.HeaderViewHolder target, View source) {
    // Stored before the lookups so unbind has the holder to clear later.
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivbg_person_home, "field 'ivHeader'", ImageView.class);
    // This lookup has no type, so flUserHead is a plain View; only its id has to exist.
    target.flUserHead = Utils.findRequiredView(source, R.id.fl_avatar_person_home, "field 'flUserHead'");
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_person_home, "field 'customAvatar'", LayerIconsAvatar.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit_person_home, "field 'ivAudit'", ImageView.class);
    target.optionServiceLl = Utils.findRequiredViewAsType(source, R.id.ll_option_service_person_home, "field 'optionServiceLl'", LinearLayout.class);
    // followedServiceBt and followServiceBt have different types, so the layout must keep an
    // RTextView and a VariableStateButton under these ids.
    target.followedServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_followed_service_person_home, "field 'followedServiceBt'", RTextView.class);
    target.followServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_follow_service_person_home, "field 'followServiceBt'", VariableStateButton.class);
    target.godetailServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_godetail_service_person_home, "field 'godetailServiceBt'", VariableStateButton.class);
    target.chatServiceIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_service_person_home, "field 'chatServiceIv'", ImageView.class);
    target.optionChatLl = Utils.findRequiredViewAsType(source, R.id.ll_chat_option_person_home, "field 'optionChatLl'", LinearLayout.class);
    target.chatBt = Utils.findRequiredViewAsType(source, R.id.bt_chat_person_home, "field 'chatBt'", RTextView.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.iv_follow_person_home, "field 'followIv'", ImageView.class);
    target.optionFollowLl = Utils.findRequiredViewAsType(source, R.id.ll_follow_option_person_home, "field 'optionFollowLl'", LinearLayout.class);
    target.followBt = Utils.findRequiredViewAsType(source, R.id.bt_follow_person_home, "field 'followBt'", VariableStateButton.class);
    target.chatIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_person_home, "field 'chatIv'", ImageView.class);
    target.editInfoTv = Utils.findRequiredViewAsType(source, R.id.edit_info_person_home, "field 'editInfoTv'", RTextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.username_person_home, "field 'tvUsername'", TextView.class);
    target.tvBakname = Utils.findRequiredViewAsType(source, R.id.tv_bakname, "field 'tvBakname'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.tvPopularNum = Utils.findRequiredViewAsType(source, R.id.num_popular_person_home, "field 'tvPopularNum'", TextView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular_person_home, "field 'tvPopular'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.num_follow_person_home, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.num_fan_person_home, "field 'tvFansNum'", TextView.class);
    // The layout must declare a ScrollableTextView here; a plain TextView under this id fails the
    // type check.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.signature_person_home, "field 'tvSign'", ScrollableTextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.rv_level_person_home, "field 'levelLayout'", RecyclerView.class);
    // Like flUserHead, space is looked up without a type.
    target.space = Utils.findRequiredView(source, R.id.space_person_home_head, "field 'space'");
    target.moreinfoLl = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'moreinfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeHeaderModuleAdapter.HeaderViewHolder target = this.target;
    // A second unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call, even a repeated one, sees the cleared
    // state.
    this.target = null;

    // Nulling every field lets the header views be released while the holder lives on. Each field
    // set in the constructor has a line here, so a new binding needs both.
    target.ivHeader = null;
    target.flUserHead = null;
    target.customAvatar = null;
    target.ivAudit = null;
    target.optionServiceLl = null;
    target.followedServiceBt = null;
    target.followServiceBt = null;
    target.godetailServiceBt = null;
    target.chatServiceIv = null;
    target.optionChatLl = null;
    target.chatBt = null;
    target.followIv = null;
    target.optionFollowLl = null;
    target.followBt = null;
    target.chatIv = null;
    target.editInfoTv = null;
    target.tvUsername = null;
    target.tvBakname = null;
    target.tvIpAddress = null;
    target.tvPopularNum = null;
    target.tvPopular = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvSign = null;
    target.levelLayout = null;
    target.space = null;
    target.moreinfoLl = null;
  }
}
