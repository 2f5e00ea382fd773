/*
 * Builds the forum tab screen by choosing a top tab name and passing it, with a page title read
 * from the launch scheme, to a ForumCustomFragment loaded into the container. When an ACTION_VIEW
 * intent carrying a URI starts the screen, the tab name comes from that URI's "forumname" query
 * parameter. Otherwise the fixed default label is used.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.forum.ForumCustomFragment;
import com.zallalix.forum.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();

        String tabName;
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //在浏览器中打开
            Uri uri = getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null when the URI lacks "forumname", so the fragment
                // can receive a null tab name here; the default label applies only when the URI
                // itself is null.
                tabName = uri.getQueryParameter("forumname");
            } else {
                tabName = "社区";
            }
        } else {
            //内部跳转到此
            tabName = "社区";
        }
        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", tabName);
        // This host always sets "fromActivity" to true.
        bundle.putBoolean("fromActivity", true);
        bundle.putString("pagettitle", getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
