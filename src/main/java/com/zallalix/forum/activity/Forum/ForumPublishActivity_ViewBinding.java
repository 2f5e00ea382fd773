/*
 * Binds ForumPublishActivity's view fields to views in its layout and sends clicks on seven views
 * to the activity's onClick. The constructor looks up each view by resource id, casts it to the
 * declared type and assigns it to the matching target field. For each clickable view it also
 * stores the view in a field of this class and attaches a DebouncingOnClickListener. unbind
 * reverses this: it clears the target reference, nulls the bound fields on the activity and
 * detaches the stored listeners. A second unbind throws IllegalStateException.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.MyScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; a null value marks the bindings as already cleared.
     */
    public ForumPublishActivity target;

    /**
     * Clickable views are held here apart from the activity fields so unbind can still remove
     * their listeners after those fields are nulled; rl_finish and ll_add_imgtxt have no activity
     * field at all.
     */
    public View viewPublishTitle;

    public View viewFunSplash;

    public View viewAt;

    public View viewAi;

    public View viewNiming;

    public View viewFinish;

    public View viewAddImgTxt;

    @UiThread
    public ForumPublishActivity_ViewBinding(ForumPublishActivity target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // window; setContentView must have run before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPublishActivity_ViewBinding(ForumPublishActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted description is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // For views that are both a field and a click target, the view is found once, cast for the
        // field, and the same instance is kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
        target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        viewPublishTitle = view;
        // The debouncing listener suppresses a rapid repeat tap, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same target.onClick, so the activity must
                // tell sources apart by the view passed in, for example by its id.
                target.onClick(p0);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ChatExpressionView.class);
        target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
        target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
        target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
        // Bound as a plain View without a cast, so a view of any type with this id is accepted.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
        view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
        target.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
        viewFunSplash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
        target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
        viewAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id is img_ai but the field is imvAi; the description names the field, so a lookup
        // failure reports imvAi.
        view = Utils.findRequiredView(source, R.id.img_ai, "field 'imvAi' and method 'onClick'");
        target.imvAi = Utils.castView(view, R.id.img_ai, "field 'imvAi'", ImageView.class);
        viewAi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.declarationBarView = Utils.findRequiredViewAsType(source, R.id.declarationBarView, "field 'declarationBarView'", DeclarationBarView.class);
        target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
        target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
        target.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming'", RTextView.class);
        viewNiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found only to attach its click handler; the description names just the method because no
        // activity field receives this view.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
        viewAddImgTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPublishActivity target = this.target;
        // Guards against a second unbind; clearing this.target right after makes any later call
        // fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references into the view tree so nothing touches these views after
        // unbinding.
        target.toolbar = null;
        target.publish_forum_title = null;
        target.linBottom = null;
        target.linFace = null;
        target.edit_forumPublishTitle = null;
        target.imgPhoto = null;
        target.imgFace = null;
        target.emojiViewpager = null;
        target.tv_forum_publish = null;
        target.ll_sort = null;
        target.rv_themes = null;
        target.ll_classify_info = null;
        target.rv_add_content = null;
        target.sv_root = null;
        target.tv_select_theme = null;
        target.ll_select_theme = null;
        target.v_divider = null;
        target.v_classify_divider = null;
        target.iv_fun_splash = null;
        target.img_at = null;
        target.imvAi = null;
        target.declarationBarView = null;
        target.sv_input_content = null;
        target.activity_publish = null;
        target.rl_tips = null;
        target.tv_tips = null;
        target.iv_arrow = null;
        target.tv_niming = null;

        // Listeners are removed through the views stored on this binding, because the matching
        // activity fields were nulled above.
        viewPublishTitle.setOnClickListener(null);
        viewPublishTitle = null;
        viewFunSplash.setOnClickListener(null);
        viewFunSplash = null;
        viewAt.setOnClickListener(null);
        viewAt = null;
        viewAi.setOnClickListener(null);
        viewAi = null;
        viewNiming.setOnClickListener(null);
        viewNiming = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewAddImgTxt.setOnClickListener(null);
        viewAddImgTxt = null;
    }
}
