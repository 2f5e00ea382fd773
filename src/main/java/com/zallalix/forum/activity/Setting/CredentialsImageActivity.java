/*
 * Shows the quality-certificate image URLs from BaseSettingUtils as a fixed list. naveToActivity
 * opens the screen, and init reads the URL list once into imageList. That same list goes to
 * CredentialsImageAdapter, whose click listeners later read it back through the activity to build
 * a full-screen preview.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import app.view.debounce.NoDoubleClickListener;

import java.util.List;

public class CredentialsImageActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    /**
     * This is the same list object the adapter shows. ImageClickListener reads it through the
     * activity at tap time, so replacing it after init would make taps use a different list than
     * the rows on screen.
     */
    public List<String> imageList;

    public static void naveToActivity(Context context) {
        ActivityLauncher.start(context, CredentialsImageActivity.class);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView backButton = findViewById(R.id.iv_back);
        imageList = BaseSettingUtils.getInstance().getQualityCertImages();
        recyclerView = findViewById(R.id.recyclerView);
        backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("相关许可证");
        // Pull-to-refresh and load-more are turned off because the list is read once in init and
        // never reloaded on this screen.
        recyclerView.setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .setAdapter(new CredentialsImageAdapter(this, R.layout.item_image_for_renzhegn, imageList));
        recyclerView.setmPageSize(999);
    }


    @Override
    public void setAppTheme() {

    }
}
