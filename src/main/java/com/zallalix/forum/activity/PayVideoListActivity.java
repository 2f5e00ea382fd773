/*
 * Hosts the paid-video list. init sets the layout, and initView wires the back button, keeps the
 * toolbar title view and loads ContentPayVideoListOutFragment into fl_content. Hosted code can
 * retitle the toolbar through setNewTitle. Back presses first leave any full-screen video before
 * closing the screen.
 */
package com.zallalix.forum.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.video.ContentPayVideoListOutFragment;
import com.zallalix.forum.wedgit.playvideo.ListItemVideoPlayView;
import com.zallalix.forum.base.BaseActivity;

import app.view.debounce.NoDoubleClickListener;

import app.dialog.ForumShareDialog;

public class PayVideoListActivity extends BaseActivity {
    public final static String TAG = "HomeSpecialTopicActivit";
    public ForumShareDialog pageLoader;
    public TextView toolbarTitle;
    public ImageView backButton;
    public boolean isPlayingVideo = false;
    public int position;
    /**
     * Static entry point that starts this activity from any context through ActivityLauncher.
     */
    public static void naveToActivity(Context from){
        ActivityLauncher.start(from,PayVideoListActivity.class);
    }
    private void initView(){
        backButton = (ImageView) findViewById(R.id.iv_back);
        // Debounced so that repeated taps count once. It routes through onBackPressed so the
        // full-screen check also applies to the toolbar button.
        backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        loadRootFragment(R.id.fl_content, ContentPayVideoListOutFragment.newInstance());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Relies on toolbarTitle being set in initView; calling it before init runs dereferences null.
     */
    public void setNewTitle(String title){
        toolbarTitle.setText(title);
    }


    @Override
    public void onBackPressed() {
        ViewGroup contentLayout = findViewById(android.R.id.content);
        // A full-screen video view attached to the content root consumes the back press
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View v = contentLayout.getChildAt(i);
            if (v instanceof ListItemVideoPlayView) {
                ((ListItemVideoPlayView) v).exitFullScreen();
                return;
            }
        }
        // Reached only when no direct child of the content root is a ListItemVideoPlayView.
        super.onBackPressed();

    }
}
