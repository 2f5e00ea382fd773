/*
 * Binds the chat activity's views: the constructor finds each view by resource id under a root
 * view, checks its class, and assigns it to a field of the activity, and unbind nulls every one of
 * those fields. The one-argument constructor supplies the window's decor view as the root and
 * delegates to the two-argument one. Besides Android and AndroidX widgets, several lookups expect
 * project widget classes, so the layout must declare those exact classes or subclasses of them.
 * Unbind may run once; a second call throws because the stored target is already null.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.GuidePushLine;
import com.zallalix.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RFrameLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * released.
   */
  public ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the top of the window's view tree, so this form works only after the
    // activity's content view is set, when all the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    // The target is stored before any lookup, although a failed lookup throws out of the
    // constructor and leaves no usable binding.
    this.target = target;

    // The id and the field prefix differ here: rl_chat_top is filled from R.id.ll_chat_top and
    // checked as a LinearLayout, so the activity's field must be a type that accepts a
    // LinearLayout.
    target.rl_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_chat_top, "field 'rl_chat_top'", LinearLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
    target.imv_finish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imv_finish'", ImageView.class);
    target.btn_more_detail = Utils.findRequiredViewAsType(source, R.id.btn_more_detail, "field 'btn_more_detail'", ImageView.class);
    // Lookups that name AndroidX classes such as SwipeRefreshLayout and RecyclerView fail with an
    // error naming the field if the layout uses a different class at that id.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    // The message input is checked as PasteEditText, a widget from the base library, so a plain
    // EditText at R.id.et_sendmessage would fail this lookup.
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", PasteEditText.class);
    target.buttonSetModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'buttonSetModeKeyboard'", Button.class);
    target.edittext_layout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittext_layout'", RelativeLayout.class);
    target.buttonSetModeVoice = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice'", Button.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'buttonSend'", Button.class);
    target.buttonPressToSpeak = Utils.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'", LinearLayout.class);
    // expressionViewpager is filled from R.id.vPager and must be a ChatExpressionView, not a
    // ViewPager.
    target.expressionViewpager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'expressionViewpager'", ChatExpressionView.class);
    target.emojiIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'emojiIconContainer'", LinearLayout.class);
    target.iv_emoticons_normal = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    target.iv_emoticons_checked = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.iv_horn = Utils.findRequiredViewAsType(source, R.id.iv_horn, "field 'iv_horn'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    target.tv_no_black = Utils.findRequiredViewAsType(source, R.id.tv_no_black, "field 'tv_no_black'", TextView.class);
    target.tv_blacked = Utils.findRequiredViewAsType(source, R.id.tv_blacked, "field 'tv_blacked'", TextView.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.tv_no_follow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tv_no_follow'", TextView.class);
    target.tv_followed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tv_followed'", TextView.class);
    // ll_keyboard must be a KeyBoardChangeRelativeLayout, a project subclass, so the layout has to
    // use that class at R.id.ll_keyboard.
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyBoardChangeRelativeLayout.class);
    target.tv_voice_press = Utils.findRequiredViewAsType(source, R.id.tv_voice_press, "field 'tv_voice_press'", TextView.class);
    target.tv_record_text = Utils.findRequiredViewAsType(source, R.id.tv_record_text, "field 'tv_record_text'", TextView.class);
    target.tv_bak_name = Utils.findRequiredViewAsType(source, R.id.tv_bak_name, "field 'tv_bak_name'", TextView.class);
    target.llUnreadMsg = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg, "field 'llUnreadMsg'", LinearLayout.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // flUserGuide is checked as RFrameLayout from the qfui library.
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.fl_user_guide, "field 'flUserGuide'", RFrameLayout.class);
    target.ivGuideClose = Utils.findRequiredViewAsType(source, R.id.iv_guide_close, "field 'ivGuideClose'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rlvRecommendKey = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_key, "field 'rlvRecommendKey'", RecyclerView.class);
    target.imvBottomMenu = Utils.findRequiredViewAsType(source, R.id.imv_bottom_menu, "field 'imvBottomMenu'", ImageView.class);
    // menuDivider is found without a class, so any view type at R.id.menu_divider is accepted and
    // it is stored as a plain View.
    target.menuDivider = Utils.findRequiredView(source, R.id.menu_divider, "field 'menuDivider'");
    target.llBottomChat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_chat, "field 'llBottomChat'", LinearLayout.class);
    target.imvKeyboard = Utils.findRequiredViewAsType(source, R.id.imv_keyboard, "field 'imvKeyboard'", ImageView.class);
    // Each of the three bottom menu slots has an image, a text and a container, bound in the same
    // order; a further slot would need three new ids, fields and matching lines in unbind.
    target.imvMenuOne = Utils.findRequiredViewAsType(source, R.id.imv_menu_one, "field 'imvMenuOne'", ImageView.class);
    target.tvMenuOne = Utils.findRequiredViewAsType(source, R.id.tv_menu_one, "field 'tvMenuOne'", TextView.class);
    target.llMenuOne = Utils.findRequiredViewAsType(source, R.id.ll_menu_one, "field 'llMenuOne'", LinearLayout.class);
    target.imvMenuTwo = Utils.findRequiredViewAsType(source, R.id.imv_menu_two, "field 'imvMenuTwo'", ImageView.class);
    target.tvMenuTwo = Utils.findRequiredViewAsType(source, R.id.tv_menu_two, "field 'tvMenuTwo'", TextView.class);
    target.llMenuTwo = Utils.findRequiredViewAsType(source, R.id.ll_menu_two, "field 'llMenuTwo'", LinearLayout.class);
    target.imvMenuThree = Utils.findRequiredViewAsType(source, R.id.imv_menu_three, "field 'imvMenuThree'", ImageView.class);
    target.tvMenuThree = Utils.findRequiredViewAsType(source, R.id.tv_menu_three, "field 'tvMenuThree'", TextView.class);
    target.llMenuThree = Utils.findRequiredViewAsType(source, R.id.ll_menu_three, "field 'llMenuThree'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    // guidePushLine must be the project's GuidePushLine widget.
    target.guidePushLine = Utils.findRequiredViewAsType(source, R.id.guide_push_line, "field 'guidePushLine'", GuidePushLine.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    // ivUnread comes from R.id.iv_unread_msg, a separate view from the llUnreadMsg container and
    // the tvUnreadMsg text bound above.
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread_msg, "field 'ivUnread'", ImageView.class);
    target.rlTopMeetTip = Utils.findRequiredViewAsType(source, R.id.rl_top_tips_meet, "field 'rlTopMeetTip'", RelativeLayout.class);
    target.rlTopProtectTip = Utils.findRequiredViewAsType(source, R.id.rl_top_tips_protect, "field 'rlTopProtectTip'", RelativeLayout.class);
    target.tvProtectHint = Utils.findRequiredViewAsType(source, R.id.tv_protect_hint, "field 'tvProtectHint'", TextView.class);
    target.rlReference = Utils.findRequiredViewAsType(source, R.id.rl_reference, "field 'rlReference'", RelativeLayout.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    // After this last lookup the binding holds only the target reference; the views themselves are
    // held by the activity's fields.
    target.imvReferenceDelete = Utils.findRequiredViewAsType(source, R.id.imv_reference_delete, "field 'imvReferenceDelete'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper requires, or this class's
   * fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be cleared first while the view fields are still
    // reachable through the local.
    ChatActivity target = this.target;
    // A second unbind on the same binding throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, one line per assignment in the
    // constructor; a field bound but not listed here would keep its view alive after unbind.
    target.rl_chat_top = null;
    target.tool_bar = null;
    target.tv_name = null;
    target.tv_group_number = null;
    target.imv_finish = null;
    target.btn_more_detail = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.recordingContainer = null;
    target.micImage = null;
    target.recordingHint = null;
    target.mEditTextContent = null;
    target.buttonSetModeKeyboard = null;
    target.edittext_layout = null;
    target.buttonSetModeVoice = null;
    target.buttonSend = null;
    target.buttonPressToSpeak = null;
    target.expressionViewpager = null;
    target.emojiIconContainer = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_checked = null;
    target.btnMore = null;
    target.more = null;
    target.iv_horn = null;
    target.ll_top = null;
    target.ll_black = null;
    target.tv_no_black = null;
    target.tv_blacked = null;
    target.ll_follow = null;
    target.tv_no_follow = null;
    target.tv_followed = null;
    target.ll_keyboard = null;
    target.tv_voice_press = null;
    target.tv_record_text = null;
    target.tv_bak_name = null;
    target.llUnreadMsg = null;
    target.tvUnreadMsg = null;
    target.flUserGuide = null;
    target.ivGuideClose = null;
    target.llRecommend = null;
    target.rlvRecommendKey = null;
    target.imvBottomMenu = null;
    target.menuDivider = null;
    target.llBottomChat = null;
    target.imvKeyboard = null;
    target.imvMenuOne = null;
    target.tvMenuOne = null;
    target.llMenuOne = null;
    target.imvMenuTwo = null;
    target.tvMenuTwo = null;
    target.llMenuTwo = null;
    target.imvMenuThree = null;
    target.tvMenuThree = null;
    target.llMenuThree = null;
    target.llBottomMenu = null;
    target.guidePushLine = null;
    target.tvGuide = null;
    target.rvContainer = null;
    target.ivUnread = null;
    target.rlTopMeetTip = null;
    target.rlTopProtectTip = null;
    target.tvProtectHint = null;
    target.rlReference = null;
    target.tvReference = null;
    // Once this runs, the activity holds no view reference from this binding, and this binding no
    // longer holds the activity.
    target.imvReferenceDelete = null;
  }
}
