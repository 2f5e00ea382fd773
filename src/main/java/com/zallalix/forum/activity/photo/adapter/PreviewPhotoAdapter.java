/*
 * Pages SelectImageEntity items in a ViewPager; each page is a new PhotoImageView, created in code
 * and loaded from the entity's path. Taps are forwarded with the page position to an optional
 * OnPhotoTapListener set through setListener. getItemPosition always returns POSITION_NONE, so
 * every notifyDataSetChanged call rebuilds all pages instead of keeping the existing views.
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
import com.zallalix.forum.entity.photo.SelectImageEntity;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

import listener.OnTapListener;

public class PreviewPhotoAdapter extends PagerAdapter {
    public List<SelectImageEntity> photos;
    public Drawable loadingDrawable;
    public Drawable backgroundDrawable;
    public Context context;
    public OnPhotoTapListener listener;

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> photos) {
        this.context = context;
        this.photos = photos;
        // Both drawables are resolved once from the given context at construction.
        loadingDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager destroy and recreate each page after the
        // list changes, so edits to photos appear without any position tracking.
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
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoImageView photoView = new PhotoImageView(container.getContext(), null);
        photoView.loadImage(photos.get(position).getPath());
        // position is captured when the page is created; pages are rebuilt on every data change,
        // so the index reported matches the list at that time.
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onPhotoTap(position);
                }
            }
        });

        //添加视图时的异常直接忽略
        try {
            // Any exception from adding the view is swallowed, and the photo view is still
            // returned as the page key.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
        return photoView;
    }

    /**
     * 点击图片回调
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(int position);
    }
}
