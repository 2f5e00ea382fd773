/*
 * Uses ButterKnife to bind MyFriendActivity's title text, back button area, TabLayout and
 * ViewPager by ID. unbind sets them back to null and throws if called twice.
 */
package com.zallalix.forum.activity.My.myFriends;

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

public class MyFriendActivity_ViewBinding implements Unbinder {

    public MyFriendActivity target;

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
        // Each lookup is required: a missing ID or wrong view type fails at bind time rather than
        // leaving a null field.
        this.target = target;
        this.target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        this.target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        this.target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        this.target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // `target` is cleared before the fields, so a second unbind finds null and throws.
        MyFriendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_title = null;
            target.rl_finish = null;
            target.mTabLayout = null;
            target.viewpager = null;
        }
    }
}
