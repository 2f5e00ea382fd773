package com.zallalix.forum.activity;

import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.fragment.channel.ChannelFragment;

/**
 * A channel (专区) on its own screen: ChannelFragment with the intent's extras ("cid" and the rest
 * that the channel intents pass); for a VIEW link the fragment reads cid and title from the link.
 */
public class ChannelActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, ChannelFragment.newInstance(args, true))
                    .commit();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
