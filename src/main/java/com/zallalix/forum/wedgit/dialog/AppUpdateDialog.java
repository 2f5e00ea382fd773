/*
 * Shows a centred update prompt, 310dp wide, with one action button that has three modes.
 * showDownload, showInstall and showUpdate each store what a click will need (a download URL or an
 * APK path), set the content text and a mode label on the button, block cancelling by outside
 * touches and show the dialog. onClick reads the button's current text to pick the action, so the
 * label is the only mode state, and setButtonText can replace it. If one is set, UpdateListener
 * receives the download request for direct APK links and a callback after every press of the
 * action button.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.ApkFileHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.InstallUtil;

import java.io.File;

/**
 * <p>App更新弹框</p>
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * onClick compares the button text against these exact strings, so changing one changes which
     * branch a click takes.
     */
    public static final String UPDATE_LABEL = "去更新";
    public static final String DOWNLOAD_LABEL = "下载更新";
    public static final String INSTALL_LABEL = "去安装";

    public Context context;
    // 关闭按钮 和 内容文本
    public ImageView closeButton;
    public TextView contentView;
    public Button openButton;
    public String apkPath;
    /**
     * Starts empty, so a download click before showDownload does nothing.
     */
    public String downloadUrl = "";
    public UpdateListener listener;
    public ImageView topImage;

    /**
     * <p>提供下载回调和点击回调</p>
     */
    public interface UpdateListener {

        void onDownloadClicked();

        void onInstallClicked();
    }


    public AppUpdateDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The 310dp width is converted to pixels, and the height follows the content.
        window.setLayout(DensityUtils.dp2px(this.context, 310.0F), LayoutParams.WRAP_CONTENT);
        initViews(v);
    }


    /**
     * <p>低版本提示</p>
     * 点空白处不可关闭的dialog
     */
    public void showLowVersionHint(String hint) {
        // 仅进行提示，不能关闭
        closeButton.setVisibility(View.GONE);
        // A null or empty hint falls back to the low_version_hint string resource. This method
        // does not call show(), so the caller must display the dialog. With the close button gone
        // and outside touches disabled, only the back key can cancel it.
        if (!TextUtils.isEmpty(hint)) {
            contentView.setText(hint);
        } else {
            contentView.setText(context.getString(R.string.low_version_hint));
        }
        setCanceledOnTouchOutside(false);
    }

    public final void initViews(View v) {
        openButton = (Button) v.findViewById(R.id.btn_open);
        closeButton = (ImageView) v.findViewById(R.id.iv_close);
        contentView = (TextView) v.findViewById(R.id.tv_content);
        topImage = (ImageView) v.findViewById(R.id.iv_top);
        // Tints the header image with the skin's main colour.
        topImage.setColorFilter(ConfigHelper.getColorMainInt(context));

        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }


    public void setButtonText(String text) {
        // A null or empty text leaves the current label unchanged, and with it the click mode.
        if (!TextUtils.isEmpty(text)) {
            openButton.setText(text);
        }
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }


    /**
     * <p>下载文本</p>
     */
    public void showDownload(String content, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        openButton.setText(DOWNLOAD_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * <p>安装按钮</p>
     */
    public void showInstall(String content, String path) {
        this.apkPath = path;
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        openButton.setText(INSTALL_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showUpdate(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        openButton.setText(UPDATE_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_open:
                // The visible label chooses the mode. Text set through setButtonText that matches
                // none of the three labels skips every branch but still reaches the callback
                // below.
                if (openButton.getText().toString().equals(INSTALL_LABEL)) {
                    try {
                        // A null apkPath makes the File constructor throw, and the catch only logs
                        // it.
                        InstallUtil.installApk(context, new File(apkPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (openButton.getText().toString().equals(DOWNLOAD_LABEL)) {
                    try {
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            // Direct APK links are left to the listener to download. Any other URL
                            // opens in an app that handles ACTION_VIEW, and the resolveActivity
                            // check skips the launch when no such app exists instead of letting
                            // startActivity throw.
                            if (ApkFileHelper.INSTANCE.isApkUrl(downloadUrl)) {
                                if (listener != null) {
                                    listener.onDownloadClicked();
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
                        e.printStackTrace();
                    }
                } else if (openButton.getText().toString().equals(UPDATE_LABEL)) {
                    // 打开对应的App市场页
                    NavigationUtils.openAppMarket(context);
                }
                // Runs after whichever branch ran, so it also fires for download and market
                // clicks. The dialog is not dismissed here.
                if (listener != null) {
                    listener.onInstallClicked();
                }

                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
