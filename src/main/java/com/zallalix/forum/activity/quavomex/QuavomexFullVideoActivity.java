/*
 * Hosts a full-screen video fragment, obtained from the content provider under this activity's
 * tag, in the draw_style1_frame container. Almost all listener callbacks are empty; only the share
 * callback does anything, and it just logs the parameter map and its "cover_list" entry. The same
 * tag string links the fragment request in init with the destroy lifecycle call in onDestroy, so
 * both must carry one value. On save, the fragment entry of the state bundle is overwritten with
 * null, and the theme hook passes false to setStatusBarIconDark.
 */
package com.zallalix.forum.activity.quavomex;

import app.quavomex.ContentFragmentProvider;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.quavomex.videoandarticle.VideoListener;
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;
import java.util.Map;

public class QuavomexFullVideoActivity extends BaseActivity {

    /**
     * Names this screen to the provider: it is passed when the video fragment is created and again
     * when its destroy is reported.
     */
    public String tag = "QuavomexFullVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quavomex_fullvideo);
        setSlideBack();

        // The listener handed over here receives every video event, but none of its callbacks
        // touch this activity's state.
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getVideoFragment(tag,false,false, new VideoListener() {
            @Override
            public void requestStart(Map<String, Object> params) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> params) {

            }

            @Override
            public void requestFail(int errorCode, String message, @Nullable Map<String, Object> params) {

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
                // Logs the whole share parameter map and then the "cover_list" value on its own.
                LogUtils.log("===1",params.toString());
                LogUtils.log("===2",params.get("cover_list").toString());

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


        // commitAllowingStateLoss commits even when the activity's state has already been saved;
        // the cost is that this change can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame,fragment).commitAllowingStateLoss();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after super, so it replaces whatever the superclass stored under
        // "android:support:fragments" with null, and that fragment state is not kept in the
        // bundle.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, this reports MethodType_Destroy under the same tag used in
        // init, so the provider can match it to the fragment it created.
        ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Destroy,tag,false);
    }
}
