/*
 * Hosts PaiFriendFragment in fl_container and passes it the launch extras. It adds flags saying it
 * runs inside an activity and whether the app was opened from outside, plus the page title from a
 * VIEW link. fromAppContext also decides whether back and the swipe-back panel lead to the main
 * screen.
 */
package com.zallalix.forum.activity.Pai;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.PaiFriendFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.FollowHelper;

public class PaiFriendActivity extends BaseActivity {

    public Unbinder unbinder;
    public boolean fromAppContext = false;//是否从客户端唤起

    public boolean enterPaiFriend = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_live);
        unbinder = ButterKnife.bind(this);

        try {
            Bundle bundle = null;
            String title = "";

            if (getIntent() != null) {
                bundle = getIntent().getExtras();
                fromAppContext = getIntent().getBooleanExtra("isFromAppContext", false);
                enterPaiFriend = getIntent().getBooleanExtra("enter_pai_friend",false);

                if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                    // For a VIEW link, the task-root check replaces the isFromAppContext extra, so
                    // only a link that opens a fresh task leads back to main.
                    if (isTaskRoot()) {
                        fromAppContext = true;
                    } else {
                        fromAppContext = false;
                    }
                }
            }

            // Without extras, a new bundle is made so the flags below can still be added.
            if (bundle == null) {
                bundle = new Bundle();
            }

            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                title = getValueFromScheme("pagettitle");
            }

            bundle.putBoolean("isFromActivity", true);
            bundle.putBoolean("isFromAppContext", fromAppContext);
            bundle.putString("pagettitle", title);
            loadRootFragment(R.id.fl_container, PaiFriendFragment.newInstance(bundle));
            // Reports a user action to FollowHelper only when the caller set enter_pai_friend.
            if(enterPaiFriend){
                FollowHelper.INSTANCE.onUserAction(mContext, 3);
            }
        } catch (Exception e) {
        }
        // Runs even when the setup above threw, since those exceptions are swallowed, and uses
        // whatever fromAppContext held by then.
        setSlidrCanBackIsGoMain(fromAppContext, R.id.fl_container);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (fromAppContext) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
