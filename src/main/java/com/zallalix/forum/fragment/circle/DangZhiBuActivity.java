/*
 * Hosts one DangZhiBuFragment in fl_container, chosen from the tid query parameter of the
 * launching intent's data URI. onNewIntent repeats the same choice for each new intent.
 */
package com.zallalix.forum.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.miterix.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
        /**
         * Stays -1 unless a URI supplies a tid.
         */
        public int tid = -1;

    public DangZhiBuFragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        // Without a data URI no fragment is created here, so fragment keeps its previous value
        // when passed to loadRootFragment; on a first launch that value is null.
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newFromMainActivity(false);
            } else {
                // Integer.valueOf throws NumberFormatException when tid is present but is not a
                // decimal integer.
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newWithTribeId(tid, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newFromMainActivity(false);
            } else {
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newWithTribeId(tid, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }


    @Override
    public void setAppTheme() {
    }


}
