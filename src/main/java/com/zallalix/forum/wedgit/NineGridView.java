package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.cyrofen.base.entity.AttachesEntity;

import java.util.List;

import imageloader.ImageLoader;

/**
 * Shows up to nine images of a post in a grid: one column for a single image, two for four images,
 * three otherwise. Each cell is a square a column wide.
 */
public class NineGridView extends GridLayout {
    private static final int MAX_COUNT = 9;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param id       the post the images belong to, kept as the grid's tag
     * @param attaches the images, in order
     * @param listener called with the tapped image view, or null for none
     */
    public void setData(int id, List<AttachesEntity> attaches, OnClickListener listener) {
        removeAllViews();
        setTag(id);
        int count = Math.min(attaches.size(), MAX_COUNT);
        int columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        setColumnCount(columns);
        int width = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width
                : getResources().getDisplayMetrics().widthPixels;
        int size = width / columns;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(imageView, params);
            String url = attaches.get(i).getUrl();
            if (url != null) {
                ImageLoader.INSTANCE.loadUrl(imageView, url);
            }
            imageView.setOnClickListener(listener);
        }
        setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
