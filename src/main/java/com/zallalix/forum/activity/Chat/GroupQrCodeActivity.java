/*
 * Shows a group's QR code card from intent extras (avatar, name, description and QR image URL) and
 * lets the user save it or share it as a JPEG. Glide loads the QR image and sets qrCodeLoaded once
 * it is ready. Save and share both check that flag before saveQrCodeToFile renders the card layout
 * into a file. A successful write stores its path in savedPath, so a later share sends that file
 * instead of writing a new one. Leaving through finish clears the share directory, and onDestroy
 * recycles the card's drawing cache.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.SaveImageUtils;
import com.miterix.utilslibrary.StringUtils;
import app.config2.AppConstants;
import app.util.DirectoryUtils;
import image.BitmapUtils;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;//返回
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;//群组头像
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;//群名称
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;//群简介
    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    @BindView(R.id.tv_share)
    TextView tvShare;//分享
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;//按钮区域
    @BindView(R.id.tv_hello)
    TextView tvHello;
    public ImageView qrCodeImage;//二维码图片
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrCodeUrl;
    public RelativeLayout qrCodeLayout;//整个二维码布局
    /**
     * Set only in Glide's onResourceReady, so a pending or failed load leaves it false and both
     * buttons show the loading snackbar instead of capturing the grey placeholder.
     */
    public boolean qrCodeLoaded = false;//二维码是否加载完成
    /**
     * Filled by a successful save from either button; once it is non-empty, share sends this file
     * directly without rendering the card again.
     */
    public String savedPath = "";//二维码保存的地址，用来分享

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();

        // This local shadows the bound toolBar field but resolves the same view id; zero insets
        // let the toolbar content start at the edges.
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setContentInsetsAbsolute(0, 0);
        // A missing extra is null: the avatar and QR loads are then skipped, while the name and
        // description views simply receive null text.
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        // Runs after ButterKnife.bind because initView reads the bound fields.
        initView();
    }

    private void initView() {
        qrCodeImage = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if (groupAvatar != null) {
            AvatarLoader.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrCodeUrl != null) {
            // Placeholder and error both use the same grey color, so a failed load looks like a
            // pending one but never sets qrCodeLoaded.
            Glide.with(qrCodeImage).load(Uri.parse(qrCodeUrl)).placeholder(R.color.color_grey_no_image).error(R.color.color_grey_no_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on to apply the error drawable itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false still lets Glide put the drawable into qrCodeImage.
                    qrCodeLoaded = true;
                    return false;
                }
            }).into(qrCodeImage);
        }

        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    public void back(View view) {
        finish();
    }

    /**
     * Both back() and onBackPressed route through here, so every exit shown in this class clears
     * the share directory before closing.
     */
    @Override
    public void finish() {
        // 清理分享用的临时图片目录
        DirectoryUtils.deleteRecursively(new File(AppConstants.SHARE_IMAGE_DIR));
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeLoaded) {
                    // The millisecond timestamp gives each save its own file name in imagesDir.
                    String path = AppConstants.imagesDir + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory must exist before saveQrCodeToFile writes, which happens right
                    // away.
                    DirectoryUtils.createDirsIfMounted(AppConstants.imagesDir);
                    // The file is written before checkPermissionAndSave is called; that call then
                    // reports the path back through onSuccess or a message through onError.
                    saveQrCodeToFile(path);
                    SaveImageUtils.checkPermissionAndSave(path, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(final String path) {
                            // Remembering the gallery copy lets a later share reuse it.
                            savedPath = path;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    com.zallalix.forum.util.NavigationUtils.openImageFile(GroupQrCodeActivity.this.mContext, path);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                Intent share_intent;
                if (qrCodeLoaded) {
                    // 还没有保存过二维码时，先生成图片再分享
                    if (StringUtils.isEmpty(savedPath)) {
                        DirectoryUtils.createDirsIfMounted(AppConstants.SHARE_IMAGE_DIR);
                        // Share copies go into SHARE_IMAGE_DIR, the directory that finish deletes.
                        String shareFilePath = AppConstants.SHARE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeToFile(shareFilePath);
                        SaveImageUtils.checkPermissionAndSave(shareFilePath, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(final String path) {
                                // Caching the path means the next share skips rendering and
                                // writing again.
                                savedPath = path;
                                Uri uri1 = Uri.fromFile(new File(path));
                                Intent share_intent = new Intent();
                                share_intent.setAction(Intent.ACTION_SEND);
                                share_intent.setType("image/*");
                                share_intent.putExtra(Intent.EXTRA_STREAM, uri1);
                                // The chooser wraps the send intent so the user picks the target
                                // app on every share.
                                share_intent = Intent.createChooser(share_intent, "分享群二维码");
                                startActivity(share_intent);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        // Reuses whichever file the last successful save or share wrote.
                        Uri uri2 = Uri.fromFile(new File(savedPath));
                        share_intent = new Intent();
                        share_intent.setAction(Intent.ACTION_SEND);
                        share_intent.setType("image/*");
                        share_intent.putExtra(Intent.EXTRA_STREAM, uri2);
                        share_intent = Intent.createChooser(share_intent, "分享群二维码");
                        startActivity(share_intent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 将二维码的布局保存到指定地址
     *
     * @param path 保存地址
     */
    public final String saveQrCodeToFile(String path) {
        // The greeting is shown and the button row hidden only for the capture, so the image
        // includes the greeting but no buttons; both are restored afterwards, leaving the screen
        // unchanged.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The cache bitmap built here is the one onDestroy recycles.
        qrCodeLayout.buildDrawingCache();
        // Written at quality 100 to the exact path the caller chose.
        BitmapUtils.saveBitmapToFile(qrCodeLayout.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        // Callers here ignore the return value and keep using the path they passed in.
        return path;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache only exists after a save or share ran; recycling frees its bitmap memory when
        // the screen goes away.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}
