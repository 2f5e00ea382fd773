/*
 * Bottom sheet with save and cancel buttons that copies a video file through VideoSaveUtils. The
 * constructor inflates long_click_dialog, finds both buttons, creates the progress dialog, and
 * makes the window as wide as the screen. The buttons do nothing until bindVideoUrl attaches their
 * listeners. The save listener passes the bound string to saveVideoFile as a file path. Both save
 * callbacks show a toast and then close the progress dialog and this dialog.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.cyrofen.base.util.VideoSaveUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import app.dialog.ProgressDialogFactory;

import java.io.File;

public class SaveVideoDialog extends Dialog {
    public String videoUrl;

    public Context context;
    public TextView saveButton;
    public TextView cancelButton;
    public ProgressDialog progressDialog;

    public SaveVideoDialog(@NonNull Context context) {
        // The one-argument form always uses the quick_option_dialog style.
        this(context, R.style.quick_option_dialog);
    }

    public SaveVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setMessage("保存中...");
        // The layout must be set before findViewById, or both buttons would be null.
        setContentView(R.layout.long_click_dialog);
        saveButton = findViewById(R.id.tv_save);
        cancelButton = findViewById(R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveButton.setText("保存视频");
        // The width is set to the full screen width in pixels, and the height wraps the content.
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The context argument goes to VideoSaveUtils, while the toasts use the context stored at
     * construction.
     */
    public final void saveVideoFile(Context context, File file) {
        VideoSaveUtils.saveVideo(context, file.getPath(), new VideoUtils.SaveCallback() {
            @Override
            public void onFailure() {
                Toast.makeText(SaveVideoDialog.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(SaveVideoDialog.this.context, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }
        });
    }

    /**
     * Each call replaces both listeners. The save listener captures the parameter videoUrl, so the
     * most recent call decides which file is saved.
     */
    public void bindVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string is wrapped in a File and only its path is used, so it has to name a
                // local file, not a remote address.
                saveVideoFile(SaveVideoDialog.this.context, new File(videoUrl));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
