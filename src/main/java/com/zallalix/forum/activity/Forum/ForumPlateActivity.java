/*
 * Hosts a ForumPlateFragment and reports user action code 4 to FollowHelper in two cases. One is
 * when the screen is opened or re-delivered with the "is_from_publish" extra set. The other is
 * when a DraftPublishEvent arrives on the application bus. Registering on the bus in init is
 * paired with unregistering in onDestroy, so events reach this activity only between those two
 * calls.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.forum.ForumPlateFragment;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.FollowHelper;
import com.miterix.utilslibrary.LogUtils;

import event.DraftPublishEvent;

public class ForumPlateActivity extends BaseActivity {

    public ForumPlateFragment plateFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        // Must stay balanced by the unregister in onDestroy; otherwise the bus keeps a reference
        // to a destroyed activity and keeps delivering events to it.
        MyApplication.getBus().register(this);
        setSlideBack();
        plateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, plateFragment);
        checkFromPublish();
    }

    /**
     * Reads whatever intent is current, so after onNewIntent calls setIntent this sees the new
     * extras; a missing extra defaults to false and nothing is reported.
     */
    public final void checkFromPublish() {
        if (getIntent() == null) {
            return;
        }
        boolean isFromPublish = getIntent().getBooleanExtra("is_from_publish", false);
        if (isFromPublish) {
            FollowHelper.INSTANCE.onUserAction(mContext, 4);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shared FakeDataManager state is reset only on a back press; leaving the screen any other
        // way does not run this line.
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onDestroy() {
        LogUtils.e(getClass().getName(), "activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * The bus calls this for each DraftPublishEvent while the activity is registered. It reports
     * the same action as checkFromPublish without checking any extra.
     */
    public void onEvent(DraftPublishEvent draftPublishEvent) {
        FollowHelper.INSTANCE.onUserAction(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because checkFromPublish reads getIntent(), which would otherwise still return
        // the original launch intent.
        setIntent(intent);

        checkFromPublish();
    }
}
