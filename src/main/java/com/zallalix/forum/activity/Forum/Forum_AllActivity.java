/*
 * Hosts the all-forums fragment in a container and passes it a page title, read either from a
 * scheme link or from intent extras. init also sets goToMainOnBack, which onBackPressed later
 * reads to decide how the page is left.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.home.HomeAllForumFragment;
import com.zallalix.forum.base.BaseActivity;
import com.miterix.utilslibrary.ActivityStackUtils;

public class Forum_AllActivity extends BaseActivity {

    public boolean goToMainOnBack = false;
    public String pageTitle = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_forum);
        setSlideBack();

        Intent intent = getIntent();
        if (intent != null) {
            goToMainOnBack = intent.getBooleanExtra("isGoToMain", false);
            // For a VIEW-action launch, the isGoToMain extra read above is replaced by whether
            // this activity is the task root.
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                pageTitle = getValueFromScheme("pagettitle");
                // 由scheme打开且位于任务栈底时，返回时回到首页
                if (this.isTaskRoot()) {
                    goToMainOnBack = true;
                } else {
                    goToMainOnBack = false;
                }
            } else {
                if (this.getIntent().getExtras() != null) {
                    pageTitle = getIntent().getExtras().getString("pagettitle");
                }
            }
        }
        // An empty title and the literal text "null" both become an empty string before the
        // fragment is created.
        if (TextUtils.isEmpty(pageTitle) || pageTitle.equals("null")) {
            pageTitle = "";
        }
        loadRootFragment(R.id.fl_container, HomeAllForumFragment.newInstance(pageTitle));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (goToMainOnBack) {
            // Even when going back to main is requested, it only finishes if other activities
            // remain on the tracked stack (a list of size 2, for example). When this is the only
            // one, finishAndGoToMain is used.
            if (ActivityStackUtils.getActivityList().size() > 1) {
                finish();
            } else {
                finishAndGoToMain();
            }
        } else {
            finish();
        }
    }
}
