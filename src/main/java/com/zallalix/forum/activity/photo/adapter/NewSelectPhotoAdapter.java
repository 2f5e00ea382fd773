/*
 * Pages through a list of selected local files in a ViewPager. Type 0 files get a zoomable photo
 * view and any other type gets a video player view. Each created page is recorded in a
 * position-keyed SparseArray and removed again when destroyed. Taps on either kind of page are
 * reported by position to an optional OnPageTapListener. The video at the starting position plays
 * automatically the first time its page is built.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.video.VideoPlayView;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.cyrofen.base.entity.photo.FileEntity;

import app.view.debounce.NoDoubleClickListener;

import java.util.List;

import listener.OnTapListener;

public class NewSelectPhotoAdapter extends PagerAdapter {

    public Context context;
    public List<FileEntity> files;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    public OnPageTapListener listener;
    /**
     * Holds only pages currently attached to the pager, keyed by position; destroyItem removes
     * entries.
     */
    public SparseArray<View> views;
    /**
     * Position whose video autoplays on its first creation; -1 means none.
     */
    public int initialPosition;
    public Activity activity;

    public NewSelectPhotoAdapter(Context ctx, Activity activity, List<FileEntity> files, int initialPosition) {
        this.context = ctx;
        this.activity = activity;
        this.initialPosition = initialPosition;
        this.files = files;
        defaultDrawable = ContextCompat.getDrawable(ctx, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
        views = new SparseArray<>(files.size());
    }

    public interface OnPageTapListener {
        void onPageTap(int position);
    }

    public void setListener(OnPageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        views.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page after
        // notifyDataSetChanged instead of keeping existing ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Type 0 is treated as a photo; every other type value takes the video branch.
        if (files.get(position).getType() == 0) {
            final PhotoImageView imageView = new PhotoImageView(context, null);
            imageView.setImagePath(files.get(position).getPath());
            imageView.setOnTapListener(new OnTapListener() {
                @Override
                public void onTap() {
                    if (listener != null) {
                        listener.onPageTap(position);
                    }
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            views.put(position, imageView);
            return imageView;
        } else {
            final VideoPlayView videoPlayView = new VideoPlayView(context);
            videoPlayView.bindVideo(files.get(position).getPath(), files.get(position).getCoverImage());
            videoPlayView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onPageTap(position);
                    }
                }
            });
            container.addView(videoPlayView, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            views.put(position, videoPlayView);
            // This matches at most once, because initialPosition is then set to -1. For example,
            // with a start of 2 the video plays when page 2 is first built, but not after that
            // page is destroyed and rebuilt.
            if (initialPosition == position) {
                videoPlayView.play();
                initialPosition = -1;
            }
            return videoPlayView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are returned directly from instantiateItem, so the key object is the view itself.
        return view == object;
    }

}
