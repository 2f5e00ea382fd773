/*
 * Shows HomeHotFragment under a toolbar titled with ConfigHelper.getTodayHotName. On back it
 * either finishes or goes to the main screen, depending on goToMainOnBack. init sets that flag
 * before building the toolbar, which also receives it.
 */
package com.zallalix.forum.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.chat.HomeHotFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class HomeHotActivity extends BaseActivity {

    public Toolbar toolbar;
    public boolean goToMainOnBack = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setSlideBack();
        try {
            // Any exception while reading the intent is swallowed, and the flag keeps whatever
            // value it last had.
            goToMainOnBack = getIntent().getBooleanExtra("isGoToMain", false);
            // A VIEW-action launch overrides the extra: the flag is true only when this activity
            // is the task root.
            if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
                // 由scheme打开且位于任务栈底时，返回时回到首页
                if (this.isTaskRoot()) {
                    goToMainOnBack = true;
                } else {
                    goToMainOnBack = false;
                }
            }
        } catch (Exception e) {
        }

        toolbar = findViewById(R.id.toolbar);
        setBaseBackToolbar(toolbar, ConfigHelper.getTodayHotName(mContext), goToMainOnBack);
        final TextView tv_toolbar_title = toolbar.findViewById(R.id.tv_toolbar_title);
        // The title view is optional in the toolbar layout. When present, it is made visible and
        // styled by setUniversalTitle.
        if (tv_toolbar_title != null) {
            tv_toolbar_title.setVisibility(View.VISIBLE);
            setUniversalTitle(tv_toolbar_title);
        }
        loadRootFragment(R.id.fl_container, HomeHotFragment.newInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Unlike Forum_AllActivity, this goes to main without checking how many activities are on
        // the stack.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }


}
