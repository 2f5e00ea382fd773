/*
 * Opens a standalone screen for the branch list: navToActivity starts this activity through the
 * launcher, and init sets its layout and loads ZhiBuListFragment, built with false, into
 * fl_container.
 */
package com.zallalix.forum.fragment.circle;

import android.content.Context;
import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
import com.zallalix.forum.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {

    public static void navToActivity(Context mActivity) {
        ActivityLauncher.start(mActivity, OtherZhibuActivity.class);
    }

    @Override
    public void init(Bundle root) {
        setContentView(R.layout.activity_other_zhibu);
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    @Override
    public void setAppTheme() {

    }


}
