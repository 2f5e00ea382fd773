/*
 * Binds MyForumActivity's four annotated view fields by looking up each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the content view must already be set. Every lookup is required and fails if an id is
 * missing or has the wrong type. unbind can run only once, because target is nulled and a second
 * call throws.
 */
package com.zallalix.forum.activity.My.myforums;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;

public class MyForumActivity_ViewBinding implements Unbinder {
    public MyForumActivity target;

    @UiThread
    public MyForumActivity_ViewBinding(MyForumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyForumActivity_ViewBinding(MyForumActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyForumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_finish = null;
        target.mTabLayout = null;
        target.viewpager = null;
    }
}
