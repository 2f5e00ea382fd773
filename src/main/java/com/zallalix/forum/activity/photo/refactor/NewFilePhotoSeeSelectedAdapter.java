/*
 * Supplies one full-size PhotoImageView page per FileEntity to a ViewPager, loading each entity's
 * path. A tap on a page is passed to the registered PagerItemClickListener with that page's index.
 * Pages are rebuilt from scratch whenever the pager refreshes.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

import listener.OnTapListener;

public class NewFilePhotoSeeSelectedAdapter extends PagerAdapter {
    public Context context;
    public Activity activity;
    public List<FileEntity> fileList;
    public String selectedPath;
    public PagerItemClickListener listener;
    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;

    public NewFilePhotoSeeSelectedAdapter(Context context, Activity activity, List<FileEntity> fileList, String selectedPath) {
        this.context = context;
        this.activity = activity;
        this.selectedPath = selectedPath;
        this.fileList = fileList;


        placeholderDrawable = ContextCompat.getDrawable(context , R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context,R.color.black);
    }

    public interface PagerItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(PagerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so the list must not be null. Any change
        // to it must be followed by notifyDataSetChanged.
        return fileList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the view it added.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        String path = fileList.get(position).getPath();
        // A new view is built for every page and nothing is reused, so each call reloads the image
        // from its path.
        final PhotoImageView photoView = new PhotoImageView(context, null);
       photoView.loadImage(path);
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // The listener is read at tap time, so one set after the page was created still
                // receives taps. The position is the one captured when the page was built.
                if (listener != null) listener.onItemClick(position);
            }
        });
        // The page fills the whole pager in both directions.
        container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
