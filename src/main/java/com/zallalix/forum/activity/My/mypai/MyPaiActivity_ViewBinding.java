/*
 * Looks up the activity's close button, tab strip, pager and title by id and expected type and
 * stores them in its fields; unbind sets them back to null. The one-argument constructor searches
 * the whole window through its decor view, while the two-argument one searches any root it is
 * given.
 */
package com.zallalix.forum.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {

    public MyPaiActivity target;

    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity myPaiActivity) {
        this(myPaiActivity, myPaiActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPaiActivity myPaiActivity = this.target;
        // The target is nulled after the first unbind, so a repeated call throws instead of
        // clearing twice.
        if (myPaiActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myPaiActivity.rl_finish = null;
        myPaiActivity.mTabLayout = null;
        myPaiActivity.viewpager = null;
        myPaiActivity.tvTitle = null;
    }

    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity myPaiActivity, View view) {
        // The target is stored before the lookups so unbind can reach the activity later.
        this.target = myPaiActivity;
        myPaiActivity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        myPaiActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'mTabLayout'", QFSlidingTabLayout.class);
        myPaiActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        myPaiActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }
}
