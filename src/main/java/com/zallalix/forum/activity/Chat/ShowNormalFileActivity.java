/*
 * Downloads the file attached to a chat message and opens it. init reads the parcelable message
 * body from the "msgbody" extra, takes its local URL as the target path, and asks the chat SDK to
 * fetch the remote URL there. It adds a share-secret header only when the body carries a non-empty
 * secret. The download callback drives the rest: progress updates the bar, success opens the file
 * with the SDK's FileUtils and closes the page, and failure deletes whatever was written, shows
 * the error text and closes.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {
    @BindView(R.id.ll_showfile)
    public View ll_showfile;

    private ProgressBar progressBar;
    /**
     * Same path the download writes to, kept so both the success and error handlers can reach it.
     */
    private File file;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_file);
        setSlideBack();
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        EMNormalFileMessageBody fileMessageBody = getIntent().getParcelableExtra("msgbody");
        file = new File(fileMessageBody.getLocalUrl());
        Map<String, String> headers = new HashMap<String, String>();
        if (!TextUtils.isEmpty(fileMessageBody.getSecret())) {
            headers.put("share-secret", fileMessageBody.getSecret());
        }
        // Callback methods may be invoked off the main thread, so each one posts its view work
        // with runOnUiThread.
        EMClient.getInstance().chatManager().downloadFile(fileMessageBody.getRemoteUrl(),
                fileMessageBody.getLocalUrl(), headers, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                FileUtils.openFile(file, ShowNormalFileActivity.this);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress, String status) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressBar.setProgress(progress);
                            }
                        });

                    }

                    @Override
                    public void onError(int error, String msg) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Removes what the failed download wrote, so no partial file is
                                // left at the local path.
                                if (file != null && file.exists() && file.isFile()) {
                                    file.delete();
                                }
                                String st = getResources().getString(R.string.Failed_to_download_file);
                                // The SDK's error message is appended directly after the localized
                                // failure text.
                                Toast.makeText(ShowNormalFileActivity.this, st + msg, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

}
