/*
 * Connects PaiPublishActivity's view fields to views in its layout by id, and disconnects them
 * again. A binder is built either from the activity, searching its window's decor view, or from an
 * explicit root view. Each field is looked up and cast to its declared type, including the custom
 * widgets PasteEditText, TopicView, ChatExpressionView, MyScrollView, JsReplyProgressBar and
 * DeclarationBarView. unbind clears target first and then nulls each field, so a second call
 * throws.
 */
package com.zallalix.forum.activity.Pai;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.MyScrollView;
import com.zallalix.forum.wedgit.topicview.TopicView;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public class PaiPublishActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; it is null after unbind, which is how a
     * repeated unbind is detected.
     */
    public PaiPublishActivity target;

    @UiThread
    public PaiPublishActivity_ViewBinding(PaiPublishActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this binder is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiPublishActivity_ViewBinding(PaiPublishActivity target, View source) {
        this.target = target;

        // Lookups run in this order, and a missing id or a wrong type throws at that line, leaving
        // the fields below it unassigned.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btnBack must be a Button, while btnPublish below only has to be a TextView.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", TextView.class);
        target.paiPublishEtInput = Utils.findRequiredViewAsType(source, R.id.pai_publish_et_input, "field 'paiPublishEtInput'", PasteEditText.class);
        // photoGrid is requested as a RecyclerView, so the view with this id in the layout must be
        // a RecyclerView or a subclass of it.
        target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photoGrid'", RecyclerView.class);
        target.topicView = Utils.findRequiredViewAsType(source, R.id.topicView, "field 'topicView'", TopicView.class);
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
        target.imvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imvFace'", ImageView.class);
        target.llHideKeyBoard = Utils.findRequiredViewAsType(source, R.id.ll_hide_keyboard, "field 'llHideKeyBoard'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imvDelAddress = Utils.findRequiredViewAsType(source, R.id.imv_del_address, "field 'imvDelAddress'", ImageView.class);
        // emojiViewPager must be a ChatExpressionView, whatever the field name suggests.
        target.emojiViewPager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewPager'", ChatExpressionView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // sdvCover is requested only as an ImageView, so any ImageView subclass placed at this id
        // satisfies it.
        target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover, "field 'sdvCover'", ImageView.class);
        target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
        target.llAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
        target.tvHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tvHotTopic'", TextView.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        // The field jsReplyProgressBar is found under the plain id progressBar; renaming either
        // the field or the id does not rename the other.
        target.jsReplyProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'jsReplyProgressBar'", JsReplyProgressBar.class);
        target.iv_go_to_advance = Utils.findRequiredViewAsType(source, R.id.iv_go_to_advance, "field 'iv_go_to_advance'", ImageView.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.llBottomTopic = Utils.findRequiredViewAsType(source, R.id.ll_bottom_topic, "field 'llBottomTopic'", LinearLayout.class);
        target.llAi = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'llAi'", LinearLayout.class);
        target.imvAi = Utils.findRequiredViewAsType(source, R.id.imv_ai, "field 'imvAi'", ImageView.class);
        // This is the last lookup; once it succeeds, every listed field of the activity is
        // non-null.
        target.declarationBarView = Utils.findRequiredViewAsType(source, R.id.declarationBarView, "field 'declarationBarView'", DeclarationBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiPublishActivity target = this.target;
        // Guards against a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binder no longer refers to the activity even
        // while the fields are being nulled.
        this.target = null;

        // From here on, activity code that reads any of these fields sees null.
        target.llRoot = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.btnBack = null;
        target.btnPublish = null;
        target.paiPublishEtInput = null;
        target.photoGrid = null;
        target.topicView = null;
        target.tvTopic = null;
        target.llFace = null;
        target.imvFace = null;
        target.llHideKeyBoard = null;
        target.tvAddress = null;
        target.imvDelAddress = null;
        target.emojiViewPager = null;
        target.scrollView = null;
        target.rlVideo = null;
        target.sdvCover = null;
        target.imvPlay = null;
        target.llAt = null;
        target.tvHotTopic = null;
        target.llTopic = null;
        target.jsReplyProgressBar = null;
        target.iv_go_to_advance = null;
        target.rl_tips = null;
        target.tv_tips = null;
        target.iv_arrow = null;
        target.llBottomTopic = null;
        target.llAi = null;
        target.imvAi = null;
        // This list must match the constructor's assignments; a field bound above but left out
        // here would keep its view after unbind.
        target.declarationBarView = null;
    }
}
