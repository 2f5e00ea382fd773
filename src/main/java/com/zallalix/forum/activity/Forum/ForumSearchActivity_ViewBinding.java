/*
 * Assigns thirteen views of ForumSearchActivity from a layout by id: a search bar, result and
 * novel lists, several web and video frame containers, a progress bar, a root layout, an
 * empty-history panel and a top bar. Every lookup is required, so a missing id or a view of
 * another type stops construction with an exception that names the field. unbind sets the same
 * thirteen fields back to null after clearing its own target, so it can run once. No click
 * listeners are attached here.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

public class ForumSearchActivity_ViewBinding implements Unbinder {
    public ForumSearchActivity target;

    @UiThread
    public ForumSearchActivity_ViewBinding(ForumSearchActivity target) {
        // Without an explicit source, lookups search the activity's window decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumSearchActivity_ViewBinding(ForumSearchActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when a lookup fails.
        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView'", RecyclerView.class);
        target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.rl_no_history_data = Utils.findRequiredViewAsType(source, R.id.rl_no_history_data, "field 'rl_no_history_data'", RelativeLayout.class);
        target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
        target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webviewLayout, "field 'webviewLayout'", FrameLayout.class);
        target.rootCloudCon = Utils.findRequiredViewAsType(source, R.id.root_cloud_con, "field 'rootCloudCon'", LinearLayout.class);
        target.topCloudCon = Utils.findRequiredViewAsType(source, R.id.top_cloud_con, "field 'topCloudCon'", ClassicModuleTopView.class);
        // lineNovel is fetched as a plain View with no cast, so any view type with that id is
        // accepted.
        target.lineNovel = Utils.findRequiredView(source, R.id.line_novel, "field 'lineNovel'");
        target.rvNovelCloudCon = Utils.findRequiredViewAsType(source, R.id.rv_novel_cloud_con, "field 'rvNovelCloudCon'", RecyclerView.class);
        target.tvEmptyNovelCloudCon = Utils.findRequiredViewAsType(source, R.id.tv_empty_novel_cloud_con, "field 'tvEmptyNovelCloudCon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumSearchActivity target = this.target;
        // Checking target before clearing it makes a repeated unbind fail at once, instead of
        // nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding. The order
        // of these assignments does not matter.
        target.searchForumBar = null;
        target.recyclerView = null;
        target.web_layout = null;
        target.progressbar = null;
        target.ll_root = null;
        target.rl_no_history_data = null;
        target.video_fullView = null;
        target.webviewLayout = null;
        target.rootCloudCon = null;
        target.topCloudCon = null;
        target.lineNovel = null;
        target.rvNovelCloudCon = null;
        target.tvEmptyNovelCloudCon = null;
    }
}
