/*
 * Shows a list of attachment images as a three-column grid of equally sized tiles separated by a
 * fixed gap. setAttaches grows or trims a pool of ImageViews to match the list and requests a new
 * layout. onMeasure then derives the tile size from the measured width and sets the height from
 * the number of rows. onLayout places each tile row by row, starts loading its URL and wires a
 * click that reports the tile's index to the PositionClickListener. attaches and imageViews are
 * indexed by the same position, so they are kept the same length.
 */
package com.zallalix.forum.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.AttachesEntity;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.listener.PositionClickListener;

import java.util.ArrayList;
import java.util.List;

import com.miterix.utilslibrary.DensityUtils;

public class AlbumLayout extends ViewGroup {
    /**
     * Tile height is the tile width times this factor.
     */
    public static final float ASPECT_RATIO = 1.113f;
    public static final int COLUMNS = 3;
    /**
     * Gap in pixels, converted from 8dp for the screen density, used both between columns and
     * between rows.
     */
    public final int spacing = DensityUtils.dp2px(getContext(), 8f);
    public int itemWidth;
    public int itemHeight;
    public List<AttachesEntity> attaches;
    public PositionClickListener clickListener;
    public Context context;
    /**
     * Pool of child views in the same order as the ViewGroup's children, so index i here is also
     * child i.
     */
    public List<ImageView> imageViews;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageViews = new ArrayList<>();
    }

    public final void loadImage(ImageView imageView, String url) {
        // An empty URL skips loading, so the view keeps whatever it last showed.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        final ImageLoader instance = ImageLoader.INSTANCE;
        final ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
        // Placeholder and error use the same grey colour resource, with their drawable variants
        // cleared.
        builder.errorId = R.color.color_c3c3c3;
        builder.errorDrawable = null;
        builder.placeholderId = R.color.color_c3c3c3;
        builder.placeholderDrawable = null;

        instance.loadUrl(imageView, url, builder.build());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        int childTop = 0;
        int childRight = itemWidth;
        int childBottom = itemHeight;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.measure(itemWidth, itemHeight);
            imageView.layout(childLeft, childTop, childRight, childBottom);
            // After each third tile (i % 3 == 2) the position wraps to the left edge of the next
            // row. Otherwise it moves right by a tile plus a gap; with 317px tiles and a 24px gap
            // the second tile starts at 341.
            if ((i % COLUMNS) == COLUMNS - 1) {
                childLeft = 0;
                childTop += spacing + itemHeight;
                childRight = itemWidth;
                childBottom = childTop + itemHeight;
            } else {
                childLeft += spacing + itemWidth;
                childRight = childLeft + itemWidth;
            }

            // A final copy of the index is needed so the anonymous click listener can capture it.
            final int position = i;

            if (attaches.get(i) != null)
                loadImage(imageView, attaches.get(i).getUrl());
            // The listener is replaced on every layout pass and reports the tile index, not the
            // view.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Two gaps are removed before dividing by three; with a 1000px width and a 24px gap, tiles
        // are (1000-48)/3 = 317 wide and (int)(317*1.113) = 352 tall.
        itemWidth = (getMeasuredWidth() - spacing * 2) / COLUMNS;
        itemHeight = (int) (itemWidth * ASPECT_RATIO);
        int width = getMeasuredWidth();
        // Rows are (n-1)/3+1 and vertical gaps are one fewer; seven images give 3 rows and 2 gaps.
        int height = itemHeight * ((imageViews.size() - 1) / COLUMNS + 1) + spacing * ((imageViews.size() - 1) / COLUMNS);
        setMeasuredDimension(width, height);
    }

    //设置图片
    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
        // Only the shortfall is created, so existing views are reused rather than rebuilt.
        if (attaches != null && attaches.size() > imageViews.size()) {
            int toAdd = attaches.size() - imageViews.size();
            for (int i = 0; i < toAdd; i++) {
                ImageView imageView = new ImageView(context);
                imageViews.add(imageView);
                addView(imageView);
            }
        } else {

            // Surplus views are removed from the tail so the remaining indices still line up with
            // the list; a null list removes every view.
            try {
                int count = imageViews.size();
                int end = imageViews.size();
                if (attaches != null)
                    end = imageViews.size() - attaches.size();
                for (int i = 0; i < end; i++) {
                    removeViewAt(count - i - 1);
                    imageViews.remove(count - i - 1);
                }
            } catch (Exception e) {

            }
        }
        // A new layout makes onMeasure and onLayout run again with the new count and URLs.
        requestLayout();
    }

    //点击监听
    public void setOnAlbumClickListener(PositionClickListener onAlbumClickListener) {
        clickListener = onAlbumClickListener;
    }
}
