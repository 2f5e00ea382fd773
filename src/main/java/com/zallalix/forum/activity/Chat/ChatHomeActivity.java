/*
 * Hosts a ChatFragment in fl_container, created with the argument 2 and the "pagettitle" value
 * read from the launch scheme, leaving setAppTheme empty and enabling slide-back.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.ChatFragment;
import com.zallalix.forum.base.BaseActivity;

public class ChatHomeActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_home);
        setSlideBack();

        loadRootFragment(R.id.fl_container, ChatFragment.newInstance(2, getValueFromScheme("pagettitle")));
    }

}
