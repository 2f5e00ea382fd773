/*
 * Connects the block-style publish activity to its layout. The second constructor stores each
 * looked-up view in a field of the activity, then gives thirteen views one shared debounced
 * listener that forwards to onViewClicked. unbind clears the fields, detaches those listeners and
 * refuses a second call. Every click id except tv_cancel is also a field id, so those views are
 * found twice and reach the activity both as a field and as the clicked argument.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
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
import com.zallalix.forum.newforum.widget.ExpressionView;

/**
 * Binds the block publish page's @BindView fields by id (ButterKnife.bind finds this class by name)
 * and routes clicks on its tool buttons, the board, place and visibility rows, cancel and preview
 * to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Order here fixes only each view's slot in clickViews. onViewClicked receives the view
     * itself, not an index, so reordering changes nothing the activity sees.
     */
    private static final int[] CLICKS = {R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.publish_forum_title,
            R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.tv_cancel, R.id.iv_fengmian, R.id.iv_zaiyao,
            R.id.iv_yingyue, R.id.tv_forum_preview, R.id.iv_delete_address, R.id.iv_dashang};

    private NewForumPublishActivity target;

    private final View[] clickViews = new View[CLICKS.length];

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Searches the entire window, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the field.
        // The list here is found under the id recyclerView, not rv_biao_qian as on the rich-text
        // page.
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // A single listener covers all thirteen views. Its debouncing applies across them, so a
        // tap on one view right after a tap on another can be dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        for (int i = 0; i < CLICKS.length; i++) {
            // Throws with onViewClicked named in the message when a click id is missing from the
            // layout.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAt = null;
        target.ivHuati = null;
        target.expression_view = null;
        target.recyclerView = null;
        target.ivEmoje = null;
        target.llBottom = null;
        target.publishForumTitle = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.tv_choose_watch_limit = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivYingyue = null;
        target.tv_forum_preview = null;
        target.activityPublish = null;
        target.ivDashang = null;
        target.rlTitleBar = null;

        // Detaching the listeners stops a late click from reaching the activity after its fields
        // are null.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
