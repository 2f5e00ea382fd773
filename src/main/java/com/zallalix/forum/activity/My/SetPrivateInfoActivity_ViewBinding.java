/*
 * Fills thirty-eight view fields of SetPrivateInfoActivity from the given root view and clears the
 * same thirty-eight in unbind. Each field is found by its layout id with findRequiredViewAsType,
 * so a missing id or a view of another type makes binding throw at that field. No click or other
 * listeners are attached here.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class SetPrivateInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the fields; it is null after the first unbind.
     */
    public SetPrivateInfoActivity target;

    @UiThread
    public SetPrivateInfoActivity_ViewBinding(SetPrivateInfoActivity target) {
        // Form for an activity: it searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPrivateInfoActivity_ViewBinding(SetPrivateInfoActivity target, View source) {
        this.target = target;

        // Most field names are the id in camel case; the lines below note where a name and its id
        // differ.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        target.tvBlackList = Utils.findRequiredViewAsType(source, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
        target.ll_black_list = Utils.findRequiredViewAsType(source, R.id.ll_black_list, "field 'll_black_list'", LinearLayout.class);
        target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tv_all_user, "field 'tvAllUser'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_follow_fans, "field 'tvFollowFans'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
        // tvTenDay, tvOneMonth, tvHalfYear and tvTimeAll are four separate text views;
        // ll_time_range, their likely container by name, is bound later.
        target.tvTenDay = Utils.findRequiredViewAsType(source, R.id.tv_ten_day, "field 'tvTenDay'", TextView.class);
        target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
        target.tvHalfYear = Utils.findRequiredViewAsType(source, R.id.tv_half_year, "field 'tvHalfYear'", TextView.class);
        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
        // The rl_friend_* rows pair with the imv_check_* images in the same order: open, only,
        // private. The fourth pair, rlFriendExit and imvCheckExit, is bound near the end.
        target.rlFriendOpen = Utils.findRequiredViewAsType(source, R.id.rl_friend_open, "field 'rlFriendOpen'", RelativeLayout.class);
        target.rlFriendOnly = Utils.findRequiredViewAsType(source, R.id.rl_friend_only, "field 'rlFriendOnly'", RelativeLayout.class);
        target.rlFriendPrivate = Utils.findRequiredViewAsType(source, R.id.rl_friend_private, "field 'rlFriendPrivate'", RelativeLayout.class);
        target.imvCheckOpen = Utils.findRequiredViewAsType(source, R.id.imv_check_open, "field 'imvCheckOpen'", ImageView.class);
        target.imvCheckFriend = Utils.findRequiredViewAsType(source, R.id.imv_check_friend, "field 'imvCheckFriend'", ImageView.class);
        target.imvCheckPrivate = Utils.findRequiredViewAsType(source, R.id.imv_check_private, "field 'imvCheckPrivate'", ImageView.class);
        target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        // Field named with the id itself in snake case, unlike its camel-case neighbours.
        target.tv_open_vip_for_private_msg = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_for_private_msg, "field 'tv_open_vip_for_private_msg'", TextView.class);
        // Four chat options bound in the order all, follow-fans, follow, none.
        target.tvChatAll = Utils.findRequiredViewAsType(source, R.id.tv_chat_all, "field 'tvChatAll'", TextView.class);
        target.tvChatFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow_fans, "field 'tvChatFollowFans'", TextView.class);
        target.tvChatFollow = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow, "field 'tvChatFollow'", TextView.class);
        target.tvChatNone = Utils.findRequiredViewAsType(source, R.id.tv_chat_none, "field 'tvChatNone'", TextView.class);
        target.ll_home_page = Utils.findRequiredViewAsType(source, R.id.ll_home_page, "field 'll_home_page'", LinearLayout.class);
        target.ll_time_range = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'll_time_range'", LinearLayout.class);
        // The name differs from the id: btn_logout is bound from tv_account_logout, and it is a
        // TextView despite its prefix.
        target.btn_logout = Utils.findRequiredViewAsType(source, R.id.tv_account_logout, "field 'btn_logout'", TextView.class);
        // tvAllowDown and tvForbidDown are bound next to llVideoDownload.
        target.tvAllowDown = Utils.findRequiredViewAsType(source, R.id.tv_allow_down, "field 'tvAllowDown'", TextView.class);
        target.tvForbidDown = Utils.findRequiredViewAsType(source, R.id.tv_forbid_down, "field 'tvForbidDown'", TextView.class);
        target.llVideoDownload = Utils.findRequiredViewAsType(source, R.id.ll_video_download, "field 'llVideoDownload'", LinearLayout.class);
        target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
        // tvMeetBlack comes from tv_meetblack_list and tvDesMeetBlack from tv_des_meetblack_list,
        // so both names drop the list suffix.
        target.tvMeetBlack = Utils.findRequiredViewAsType(source, R.id.tv_meetblack_list, "field 'tvMeetBlack'", TextView.class);
        target.ll_meetblack_list = Utils.findRequiredViewAsType(source, R.id.ll_meetblack_list, "field 'll_meetblack_list'", LinearLayout.class);
        target.tvDesMeetBlack = Utils.findRequiredViewAsType(source, R.id.tv_des_meetblack_list, "field 'tvDesMeetBlack'", TextView.class);
        // Bound after the meet-blacklist views rather than with the other rl_friend_* rows; unbind
        // keeps the same order.
        target.rlFriendExit = Utils.findRequiredViewAsType(source, R.id.rl_friend_exit, "field 'rlFriendExit'", RelativeLayout.class);
        target.imvCheckExit = Utils.findRequiredViewAsType(source, R.id.imv_check_exit, "field 'imvCheckExit'", ImageView.class);
        // This ToggleButton is the app's own widget class from its wedgit package, not
        // android.widget.ToggleButton, and it is bound from tb_protect.
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.tb_protect, "field 'toggleButton'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPrivateInfoActivity target = this.target;
        // target is nulled the first time, so a repeated unbind throws instead of writing to a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound, so a field added to the constructor
        // needs a matching line here.
        target.toolbar = null;
        target.btnBack = null;
        target.tvBlackList = null;
        target.ll_black_list = null;
        target.tvAllUser = null;
        target.tvLogin = null;
        target.tvFollowFans = null;
        target.tvFollow = null;
        target.tvSelf = null;
        target.tvTenDay = null;
        target.tvOneMonth = null;
        target.tvHalfYear = null;
        target.tvTimeAll = null;
        target.rlFriendOpen = null;
        target.rlFriendOnly = null;
        target.rlFriendPrivate = null;
        target.imvCheckOpen = null;
        target.imvCheckFriend = null;
        target.imvCheckPrivate = null;
        target.llFriend = null;
        target.tv_open_vip_for_private_msg = null;
        target.tvChatAll = null;
        target.tvChatFollowFans = null;
        target.tvChatFollow = null;
        target.tvChatNone = null;
        target.ll_home_page = null;
        target.ll_time_range = null;
        target.btn_logout = null;
        target.tvAllowDown = null;
        target.tvForbidDown = null;
        target.llVideoDownload = null;
        target.ll_private = null;
        target.tvMeetBlack = null;
        target.ll_meetblack_list = null;
        target.tvDesMeetBlack = null;
        target.rlFriendExit = null;
        target.imvCheckExit = null;
        target.toggleButton = null;
    }
}
