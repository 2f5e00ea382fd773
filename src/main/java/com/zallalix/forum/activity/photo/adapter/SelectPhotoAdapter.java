/*
 * Pages a list of image path strings in a ViewPager, building a PhotoImageView in code for each
 * page and loading the string directly. Taps pass the page position to an optional
 * OnSelectPhotoListener. Because getItemPosition returns POSITION_NONE, any notifyDataSetChanged
 * rebuilds all pages from the current photos list.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

import listener.OnTapListener;

/**
 * 选择需要预览的图片
 */
public class SelectPhotoAdapter extends PagerAdapter {

    public List<String> photos;
    public Drawable loadingDrawable;
    public Drawable backgroundDrawable;
    public Context context;
    public OnSelectPhotoListener listener;
    public Activity activity;

    /**
     * 图片预览器
     *
     * @param context 上下文对象
     * @param photos  图片列表
     */

    public SelectPhotoAdapter(Context context, Activity activity, List<String> photos) {
        this.context = context;
        this.activity = activity;
        this.photos = photos;
        // Drawables are resolved once at construction from the supplied context.
        loadingDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }


    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so the pager drops and recreates it after the list
        // changes.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Built from the stored context with a null attribute set, so no XML attributes apply.
        PhotoImageView photoView = new PhotoImageView(context, null);
        photoView.loadImage(photos.get(position));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Without a listener, taps do nothing; the position reported is the one this page
                // was created for.
                if (listener != null) {
                    listener.onPhotoTap(position);
                }
            }
        });
        // Unlike PreviewPhotoAdapter, this adapter does not catch exceptions from addView.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }


    /**
     * 图片点击效果
     */
    public interface OnSelectPhotoListener {
        void onPhotoTap(int position);
    }

    /**
     * 设置图片点击监听
     *
     * @param listener 监听对象
     */

    public void setListener(OnSelectPhotoListener listener) {
        this.listener = listener;
    }
}
