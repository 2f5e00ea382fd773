/*
 * Copies the fragment's swipe-refresh layout and recycler view out of a given root view into the
 * fragment's fields, and clears both fields again on unbind. Each lookup matches both the view id
 * and the expected class, so a view that is missing or of another type makes the constructor fail.
 */
package com.zallalix.forum.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MyReplyForumListFragment_ViewBinding implements Unbinder {

    public MyReplyForumListFragment target;

    @UiThread
    public MyReplyForumListFragment_ViewBinding(MyReplyForumListFragment myReplyForumListFragment, View view) {
        this.target = myReplyForumListFragment;
        myReplyForumListFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        myReplyForumListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReplyForumListFragment myReplyForumListFragment = this.target;
        // The target is nulled by the first unbind, so any second call lands here and throws
        // instead of clearing twice.
        if (myReplyForumListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myReplyForumListFragment.swipeRefreshLayout = null;
        myReplyForumListFragment.recyclerView = null;
    }
}
