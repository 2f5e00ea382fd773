/*
 * Shows the user's collected videos in a fragment from the content provider, under a toolbar whose
 * back area finishes the activity. init binds the views and sets up the toolbar. It then adds the
 * collect-video page to layout2 under the "favouriteVide" tag, but only when the fragment manager
 * holds no fragment with that tag. After recreation, a fragment the manager restored is therefore
 * reused instead of a second one being stacked beside it.
 */
package com.zallalix.forum.activity.quavomex;

import app.quavomex.ContentFragmentProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;

public class UserCollectVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;

    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_collect_video)
    TextView titleTv;

    /**
     * Passed to the provider as the page identifier when the collect-video fragment is created.
     */
    public String tag = "UserCollectVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // add, not replace, is used, so a fragment with the "favouriteVide" tag is placed
        // into layout2 only when the manager does not already hold one.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getCollectVideoPage(tag);
            // The transaction tag must match the lookup string above; if the two differ, the check
            // never finds the fragment and every init adds another copy.
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fragment, "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen goes only through finish(); no other state is cleared here.
                finish();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }
}
