/*
 * Plays a chat video in full screen, fetching it first when needed. init reads the localpath,
 * remotepath and secret extras; an existing local file goes straight to VideoPlayActivity,
 * otherwise a usable remote path is downloaded with an optional share-secret header. After a
 * download succeeds, playback also goes through openVideoPlayer and this activity finishes, so the
 * video is never played here.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.VideoPlayActivity;
import com.zallalix.forum.base.BaseActivity;

import com.miterix.utilslibrary.LogUtils;
import lib.media.config.MediaPathConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * download and show the video file
 */
public class ShowVideoActivity extends BaseActivity {
    private static final String TAG = "ShowVideoActivity";
    /**
     * Comes from the intent and may be null; downloadVideo fills it from the remote URL, and the
     * callbacks and openVideoPlayer read whatever value it holds at that moment.
     */
    private String localPath;
    private ProgressBar progressBar;
    private RelativeLayout loadingLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.showvideo_activity);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        localPath = getIntent().getStringExtra("localpath");
        String remotepath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        EMLog.d(TAG, "show video view file:" + localPath + " remotepath:" + remotepath);
        // 本地存在，直接播放
        if (localPath != null && new File(localPath).exists()) {
            // Launches the player and closes this page at once; if anything throws, the page stays
            // open with nothing loading.
            try {
                openVideoPlayer();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")) {
            //当地址不为空时，去下载视频
            EMLog.d(TAG, "download remote video file");
            // Reached only when the remote path is non-empty and not the literal text "null"; when
            // neither this nor the local-file branch applies, no download starts and the page
            // stays open with nothing shown.
            Map<String, String> maps = new HashMap<String, String>();
            if (!TextUtils.isEmpty(secret)) {
                maps.put("share-secret", secret);
            }
            downloadVideo(remotepath, maps);
        }

    }

    /**
     * 下载视频
     *
     * @param remoteUrl
     */
    private void downloadVideo(String remoteUrl, Map<String, String> maps) {
        // With no local path from the intent, one is derived from the remote URL, e.g. remote
        // "a/b/c123" becomes VIDEO_DIR + "c123.mp4".
        if (TextUtils.isEmpty(localPath)) {
            localPath = getLocalFilePath(remoteUrl);
        }

        //本地路径
        File file = new File(localPath);
        // A file already at the derived path is played without downloading again.
        if (file.exists()) {
            playVideo(localPath);
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);

        EMCallBack callback = new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                        playVideo(localPath);
                    }
                });
                // After scheduling playback, this creates a directory named by the current time
                // plus .mp4 under VIDEO_DIR; it is not the path the video was written to.
                String ios_dir4 = MediaPathConfig.VIDEO_DIR + System.currentTimeMillis() + ".mp4";
                File videoFile = new File(ios_dir4);
                if (!videoFile.exists()) {
                    videoFile.mkdirs();
                }
            }

            @Override
            public void onError(int i, String s) {
                // Deletes the partly written file so a retry does not take the file.exists()
                // shortcut above and play a broken video.
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                        Toast.makeText(ShowVideoActivity.this, "视频下载失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });

            }
        };

        EMClient.getInstance().chatManager().downloadFile(remoteUrl, localPath, maps, callback);
    }

    private void openVideoPlayer() {
        Intent intent = new Intent(ShowVideoActivity.this, VideoPlayActivity.class);
        intent.putExtra("video_path", localPath);
        intent.putExtra("show_long_click_dialog", false);
        intent.putExtra("no_loop", false);
        startActivity(intent);
    }

    private void playVideo(String localPath) {
        try {
            openVideoPlayer();
            LogUtils.e("localPath", "" + localPath);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the text after the last slash, or the whole string when there is none, and appends
     * .mp4 under VIDEO_DIR; two URLs ending in the same segment map to the same file.
     */
    public String getLocalFilePath(String remoteUrl) {
        String localPath;

        if (remoteUrl.contains("/")) {
            localPath = MediaPathConfig.VIDEO_DIR
                    + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            localPath = MediaPathConfig.VIDEO_DIR
                    + remoteUrl + ".mp4";
        }

        return localPath;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

}
