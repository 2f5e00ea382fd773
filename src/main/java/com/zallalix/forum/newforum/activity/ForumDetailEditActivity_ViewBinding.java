/*
 * Connects ForumDetailEditActivity to its layout. The constructor fills fourteen view fields from
 * the source view and attaches one shared debouncing listener to the nine ids in CLICKS, keeping
 * each found view. unbind reverses both steps and may run only once. The one-argument constructor
 * binds against the window's decor view.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.zallalix.forum.newforum.widget.PostDetailBottomTextNav;
import com.zallalix.forum.newforum.widget.RichEditor;

/**
 * Binds the text block editor's @BindView fields by id (ButterKnife.bind finds this class by name)
 * and routes clicks on the title bar, the @, topic and emoji buttons and the reward views to
 * onViewClicked.
 */
public class ForumDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * Every id here must exist in the layout, since findRequiredView throws when one is missing.
     * The order only fixes which clickViews slot holds each view.
     */
    private static final int[] CLICKS = {R.id.rl_go_to_dashang, R.id.tv_dashang_permission, R.id.tv_finish,
            R.id.iv_dashang_tip, R.id.iv_back, R.id.iv_go, R.id.iv_at, R.id.iv_huati, R.id.iv_biaoqing};

    private ForumDetailEditActivity target;

    /**
     * Sized from CLICKS, so slot i keeps the view found for CLICKS[i] until unbind removes its
     * listener.
     */
    private final View[] clickViews = new View[CLICKS.length];

    @UiThread
    public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
        // Searches from the decor view, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
        target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivBiaoqing = Utils.findRequiredViewAsType(source, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
        target.tvDashangPermission = Utils.findRequiredViewAsType(source, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
        target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
        target.ivDashangTip = Utils.findRequiredViewAsType(source, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
        target.rlGoToDashang = Utils.findRequiredViewAsType(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
        // One debouncing listener serves every click id; onViewClicked tells the views apart by
        // the clicked view.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        for (int i = 0; i < CLICKS.length; i++) {
            // Stored so unbind can detach the listener later, even after the fields have been
            // nulled.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailEditActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivGo = null;
        target.tvFinish = null;
        target.tvTitle = null;
        target.rlTitleBar = null;
        target.mEditor = null;
        target.choosePic = null;
        target.ivAt = null;
        target.ivHuati = null;
        target.ivBiaoqing = null;
        target.tvDashangPermission = null;
        target.llBottomNav = null;
        target.ivDashangTip = null;
        target.rlGoToDashang = null;

        // Listeners are removed before the slots are nulled, so the views no longer call into the
        // released activity.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
