/*
 * Wires the rich-text publish activity to its layout. The second constructor looks up each
 * annotated field by id and stores the view on the activity. It then hooks one shared debounced
 * listener to four views, each calling the activity's onViewClicked. unbind reverses both steps
 * and clears its own target reference, so it can run only once. CLICKS and clickViews stay in step
 * by index, which lets unbind detach exactly the listeners the constructor attached.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.widget.PostDetailBottomTextNav2;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.zallalix.forum.wedgit.DeclarationBarView;

/**
 * Binds the rich-text publish page's @BindView fields by id (ButterKnife.bind finds this class by
 * name) and routes clicks on the board title, draft, cancel and publish to onViewClicked.
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * Views whose clicks go to onViewClicked. tv_forum_publish, tv_draft and tv_cancel are also
     * bound to fields below, so those views get both a field and the listener. Adding an id here
     * is enough for both binding and unbinding, since clickViews is sized from this array.
     */
    private static final int[] CLICKS = {R.id.ll_center_title, R.id.tv_draft, R.id.tv_cancel, R.id.tv_forum_publish};

    private NewForumPublish2Activity target;

    private final View[] clickViews = new View[CLICKS.length];

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
        // Looks ids up in the whole window's decor view, so setContentView must already have run
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing from the layout or the view is not of the given class. After a successful
        // constructor none of these fields is null.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvForumPublish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.rl_advance_setting = Utils.findRequiredViewAsType(source, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
        target.declarationBarView = Utils.findRequiredViewAsType(source, R.id.declarationBarView, "field 'declarationBarView'", DeclarationBarView.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        // One listener instance serves all four views. Its debouncing drops clicks that arrive
        // before the main thread gets past the previous one, so a quick double tap reaches
        // onViewClicked once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        for (int i = 0; i < CLICKS.length; i++) {
            // ll_center_title is only looked up here. A missing click view throws, with
            // onViewClicked named in the message.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublish2Activity target = this.target;
        // A second call ends here. target is nulled before anything else, so a later unbind always
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree, so the activity
        // must not touch these views after unbind.
        target.etTitle = null;
        target.tvForumPublish = null;
        target.line = null;
        target.bottomNav = null;
        target.publishForumTitle = null;
        target.v_zhe_zhao = null;
        target.tvTextNumber = null;
        target.zhifuTipMessage = null;
        target.tvWarnMessage = null;
        target.recyclerView = null;
        target.iv_arrow = null;
        target.llTop = null;
        target.tvDraft = null;
        target.tvCancel = null;
        target.rl_bg = null;
        target.topTip = null;
        target.mEditor = null;
        target.rl_tou_piao = null;
        target.rlTitleBar = null;
        target.rl_advance_setting = null;
        target.declarationBarView = null;
        target.tv_draft_state = null;
        target.web_top_view = null;

        // Removing each listener cuts the path from view to listener to activity, which would
        // otherwise outlive the binding. The slots are nulled too.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
