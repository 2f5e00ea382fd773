/*
 * Hosts one ShortVideoFragment, created for the NEW_PAGE type, inside fl_root under the tag "f1",
 * and closes itself on back.
 */
package com.zallalix.forum.activity.video;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.ShortVideoFragment;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.base.BaseActivity;

public class ShortVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding another here would stack a second copy on top of it.
        if (fm.findFragmentByTag("f1") != null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment mCurrentFragment = ShortVideoFragment.newInstance((StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE));
        // The fragment is added only when none is already restored under the
        // same tag.
        transaction.add(R.id.fl_root, mCurrentFragment, "f1");
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly without calling the superclass handler.
        finish();
    }
}
