/*
 * Shows a centered update prompt whose single open button behaves according to the label that the
 * chosen show method wrote on it. Each show method stores what its mode needs (an APK path or a
 * download URL), sets the label and shows the dialog. onClick reads the label back to decide
 * whether to install the stored APK, hand an APK link to the listener, open a non-APK link in an
 * external viewer, or open the app market. The listener's onFinished runs after every open-button
 * press, while the close icon only dismisses.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.util.ApkFileHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.InstallUtil;
import com.miterix.utilslibrary.DensityUtils;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {
    /**
     * These three labels double as mode keys: onClick compares the button's current text against
     * them, so changing one here changes both the visible text and which branch runs.
     */
    public static final String INSTALL_TEXT = "去安装";
    public static final String DOWNLOAD_UPDATE_TEXT = "下载更新";
    public static final String GO_UPDATE_TEXT = "去更新";

    public Context context;
    public Button btnOpen;
    public ImageView closeView;
    public TextView contentView;
    public ImageView topImage;

    public String apkPath; // apk 文件 路径
    public DownloadListener2 listener;
    public String downloadUrl = "";

    public interface DownloadListener2 {
        void onFinished();

        void onInstallReady();
    }

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Fixed width of 310dp converted to pixels; the height follows the content.
        window.setLayout(DensityUtils.dp2px(this.context, 310.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(root);
    }

    /**
     * Unlike the other show methods, this neither calls show() nor changes the button label, so
     * the caller must set the mode and show the dialog itself; an empty message falls back to the
     * low-version hint string.
     */
    public void showForceUpdate(String message) {
        // 隐藏关闭按钮，且点击外部不能取消
        closeView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message))
            contentView.setText(message);
        else
            contentView.setText(context.getString(R.string.low_version_hint));

        setCanceledOnTouchOutside(false);
    }

    public final void initViews(View view) {
        btnOpen = view.findViewById(R.id.btn_open);
        closeView = view.findViewById(R.id.iv_close);
        contentView = view.findViewById(R.id.tv_content);
        topImage = view.findViewById(R.id.iv_top);
        // Tints the header image with the skin's main color.
        topImage.setColorFilter(ConfigHelper.getColorMainInt(context));
        btnOpen.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Null or empty text is ignored. A label other than the three constants matches no branch in
     * onClick, so a press then only triggers onFinished.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text))
            btnOpen.setText(text);
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * Remembers the link for onClick; with a null or empty dUrl, a later press does nothing but
     * call onFinished.
     */
    public void showDownloadUpdate(String msg, String dUrl) {
        downloadUrl = dUrl;
        if (!TextUtils.isEmpty(msg))
            contentView.setText(msg);
        btnOpen.setText(DOWNLOAD_UPDATE_TEXT);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showInstall(String msg, String apkPath) {
        this.apkPath = apkPath;
        if (!TextUtils.isEmpty(msg))
            contentView.setText(msg);
        btnOpen.setText(INSTALL_TEXT);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showGoUpdate(String msg) {
        if (!TextUtils.isEmpty(msg))
            contentView.setText(msg);
        btnOpen.setText(GO_UPDATE_TEXT);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_open) {
            // Any failure here, including a null apkPath reaching the File constructor, is
            // swallowed and the dialog stays as it was.
            if (btnOpen.getText().toString().equals(INSTALL_TEXT)) {
                try {
                    InstallUtil.installApk(context, new File(apkPath));
                } catch (Exception e) {

                }
            } else if (btnOpen.getText().toString().equals(DOWNLOAD_UPDATE_TEXT)) {
                try {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        // An APK link is not opened here; the listener's onInstallReady takes
                        // over. Other links go to whatever activity handles ACTION_VIEW and are
                        // silently skipped when none resolves.
                        if (ApkFileHelper.INSTANCE.isApkUrl(downloadUrl)) {
                            if (listener != null) {
                                listener.onInstallReady();
                            }
                        } else {
                            Uri uri = Uri.parse("" + downloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            } else if (btnOpen.getText().toString().equals(GO_UPDATE_TEXT)) {
                NavigationUtils.openAppMarket(context);
            }
            // Runs for every open-button branch, including when no label matched; the dialog
            // itself is not dismissed here.
            if (listener != null) {
                listener.onFinished();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

}
