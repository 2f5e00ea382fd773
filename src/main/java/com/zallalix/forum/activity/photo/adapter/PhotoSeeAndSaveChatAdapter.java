/*
 * Pages a list of PhotoPreviewEntity items in a ViewPager for viewing chat images. Each page shows
 * the cached original if the file exists; otherwise it shows the thumbnail plus an original-photo
 * button, labelled from an image-info request. Tapping that button hands off to
 * OriginalPhotoClickListener, which downloads into the path from getCachePath and updates the same
 * entity, label and view. Entity state 0, 1 and 2 (not downloaded, downloading, done) is shared by
 * the page, the click listener and the download callbacks, so a page rebuilt during a download
 * reads the current progress from the entity. Taps on or outside the photo send the same message
 * to the FinishHandler.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.entity.QiNiuImageInfo;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import security.SignUtils;

import app.util.FileSizeFormatter;

import photoview.OnOutsidePhotoTapListener;

import java.io.File;
import java.util.List;

import listener.OnFileReadyListener;
import listener.OnTapListener;

import path.PathConstants;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.QiNiuImageApi;

import filecheck.FileCheckUtils;

/**
 * ViewPager 图片展示和保存（聊天时用）
 */
public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public List<PhotoPreviewEntity> photoList;
    /**
     * Handler that receives the tap message from every page.
     */
    public PhotoSeeAndSaveChatActivity.FinishHandler listener;
    public LayoutInflater inflater;
    /**
     * DownloadSuccessTask checks isDestroyed() on this activity before touching the page views
     * after a download.
     */
    public Activity activity;

    /**
     * @param context        上下文对象
     * @param photoList      图片列表
     * @param listener       点击事件回调
     */
    public PhotoSeeAndSaveChatAdapter(Activity context, List<PhotoPreviewEntity> photoList, PhotoSeeAndSaveChatActivity.FinishHandler listener) {
        activity = context;
        this.photoList = photoList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Views are inflated fresh on every call, so the entity object, not the view, carries
        // download state across page recreation.
        final PhotoPreviewEntity entity = photoList.get(position);
        View imageLayout = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = imageLayout.findViewById(R.id.image);
        final RelativeLayout layout = imageLayout.findViewById(R.id.rl_orignal);
        final TextView state = imageLayout.findViewById(R.id.tv_state);

        // The long-click dialog is set up only here, after the photo view reports that its file is
        // ready.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String url) {
                Logger.debug("onFileReady");
                //设置长按事件,播放停止，显示操作对话框
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new ImageLongClickDialog(ActivityStackUtils.getTopActivity()).showImage(entity.getDownLoadPic());
                    }
                });
            }
        });
        // An original exists only when big_src is non-empty and differs from src; otherwise only
        // the thumbnail is shown and the button is hidden.
        if (!StringUtils.isEmpty(entity.big_src) && !entity.big_src.equals(entity.src)) {
            String bigSrcCachePath = getCachePath(entity.big_src);
            // getCachePath gives the same path the download writes to, so a finished download is
            // found here on later visits.
            if (FileCheckUtils.exists(bigSrcCachePath)) { //本地有缓存直接显示
                photoView.loadImage(bigSrcCachePath);
                layout.setVisibility(View.GONE);
            } else { //本地无缓存 加载缩略图 同时显示查看原图按钮
                photoView.loadImage(entity.src);
                String imageInfoUrl;
                // Appends the info suffix with the right separator, e.g. "a.jpg" becomes
                // "a.jpg?imageInfo" and "a.jpg?w=1" becomes "a.jpg?w=1|imageInfo".
                if (entity.big_src.contains("?")) {
                    imageInfoUrl = entity.big_src + "|imageInfo";
                } else {
                    imageInfoUrl = entity.big_src + "?imageInfo";
                }
                ApiClient.getInstance().create(QiNiuImageApi.class).getImageInfo(imageInfoUrl).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Any other status, and a network failure, still show the button, but with
                        // a plain label that has no file size.
                        if (response.raw().code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo data = response.body();
                            // The label follows the entity's download state, so a page created
                            // mid-download shows the stored percentage instead of the size.
                            if (entity.state == 0) { //未下载
                                state.setText("查看原图(" + FileSizeFormatter.formatByteSize(data.size) + ")");
                            } else if (entity.state == 1) { //下载中
                                state.setText(entity.progress);
                            } else { //下载成功
                                state.setText("已完成");
                            }
                        } else { //未查询到信息 不显示文件大小
                            layout.setVisibility(View.VISIBLE);
                            state.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable error) {
                        layout.setVisibility(View.VISIBLE);
                        state.setText("查看原图");
                    }
                });
            }
        } else { //没有原图 直接用缩略图加载就行
            layout.setVisibility(View.GONE);
            photoView.loadImage(entity.src);
        }
        // Attached on every path, including when the layout is GONE; the listener itself acts only
        // while state is 0.
        layout.setOnClickListener(new OriginalPhotoClickListener(this, entity, state, layout, photoView));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps inside and outside the photo both send this same message code to the
                // handler.
                listener.sendEmptyMessage(1203);
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                listener.sendEmptyMessage(1203);
            }
        });
        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageLayout;
    }

    /**
     * 获取原图下载地址
     */
    public String getCachePath(String fileUrl) {
        if (fileUrl.contains(".gif") || fileUrl.contains(".GIF")) { //过滤gif
            return PathConstants.IMAGE_CACHE_DIR + SignUtils.md5(fileUrl) + ".gif";
        } else {
            return PathConstants.IMAGE_CACHE_DIR + SignUtils.md5(fileUrl) + ".png";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; the view returned by instantiateItem is the page key and is
        // matched by identity in isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
