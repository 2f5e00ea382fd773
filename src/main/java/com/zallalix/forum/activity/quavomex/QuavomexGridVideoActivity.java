/*
 * Shows a grid of videos from the content provider under a toolbar whose back area finishes the
 * activity. init binds the views, puts the shared loading view into its loading state, then
 * requests the grid fragment with a listener whose request callbacks drive that view. A first
 * success with items dismisses the loading view, a first success with none shows the empty state,
 * and a failure shows the error with its code. The tag passed when the fragment is made is
 * reported again in onDestroy.
 */
package com.zallalix.forum.activity.quavomex;

import app.quavomex.ContentFragmentProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.quavomex.videoandarticle.VideoListener;
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;
import java.util.Map;

public class QuavomexGridVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;

    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_grid_video)
    TextView titleTv;

    /**
     * Identifies this screen to the provider both when the grid fragment is created and when its
     * destroy is reported.
     */
    public String tag = "QuavomexGridVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quavomex_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Loading is shown before the fragment is requested, so the isLoading check in
        // requestSuccess is true when the first result comes back.
        mLoadingView.showLoading(false);

        Fragment gridFragment = ContentFragmentProvider.getProviderOrDefault().getVideoGridFragment(tag, new VideoListener() {
            @Override
            public void requestStart(Map<String, Object> params) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> params) {
                // A result that arrives when there is no loading view is ignored.
                if (mLoadingView == null) {
                    return;
                }
                // only replace the loading state once the first result arrives
                if (!mLoadingView.isLoading()) {
                    // For example, a first page of 12 items dismisses the loading view; a later
                    // refresh returning 0 items finds isLoading false and leaves the grid in place
                    // instead of showing the empty state.
                    return;
                }
                // Null and an empty list are treated alike and both lead to the empty state.
                if (params != null && params.size() > 0) {
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showEmpty(false);
                }
            }

            @Override
            public void requestFail(int errorCode, String message, @Nullable Map<String, Object> params) {
                // The error state is shown with the error code whether or not the view was still
                // loading; message and params are not used.
                mLoadingView.showFailed(false, errorCode);
            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void videoOver(Map<String, Object> params) {

            }

            @Override
            public void videoPause(Map<String, Object> params) {

            }

            @Override
            public void videoContinue(Map<String, Object> params) {

            }

            @Override
            public void videoPlay(Map<String, Object> params) {

            }

            @Override
            public void videoCompletion(Map<String, Object> params) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> params) {

            }

            @Override
            public void likeClick(boolean isAdd, Map<String, Object> params) {

            }

            @Override
            public void gridItemClick(Map<String, Object> params) {

            }

            @Override
            public void authorNameClick(Map<String, Object> params) {

            }

            @Override
            public void shareClick(Map<String, Object> params) {
                // Only logs the share parameters; no share action starts from here.
                LogUtils.log("===",params.toString());

            }

            @Override
            public void commentClick(Map<String, Object> params) {

            }

            @Override
            public void reportResult(boolean isSuccess) {

            }

            @Override
            public void avatarClick(Map<String, Object> params) {

            }

            @Override
            public void pageChange(int i) {

            }

            @Override
            public void reportResult(boolean success, Map<String, Object> params) {

            }

            @Override
            public void pageChange(int i, Map<String, Object> params) {

            }

            @Override
            public void pageClose() {

            }
        });

        // The grid fragment replaces whatever is in grid_frame, and commitAllowingStateLoss lets
        // the commit go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame,gridFragment).commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports MethodType_Destroy under the same tag given to getVideoGridFragment, after the
        // activity's own destroy has run.
        ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Destroy,tag,false);
    }
}
