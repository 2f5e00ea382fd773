/*
 * Shows a swipeable row of ad images, with one page for each DiscoverDetailEntity. setData
 * replaces the backing list and notifies the pager. instantiateItem inflates a page, loads the
 * entity's cover behind a randomly chosen placeholder, wires a click that routes to the entity's
 * target and reports the click, and shows the ad badge only when is_ad is 1. Each page object is
 * the inflated view itself, so destroyItem removes it directly and isViewFromObject compares by
 * identity.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.discover.DiscoverDetailEntity;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.util.AdStatisticsUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscoverAdPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<DiscoverDetailEntity> items;
    public Random random;


    public DiscoverAdPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the pager; passing null makes addAll throw.
     */
    public void setData(List<DiscoverDetailEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView adImage = (ImageView) view.findViewById(R.id.ad_image);
        ImageView ad_logo = (ImageView) view.findViewById(R.id.imv_ad);
        // Declared final so the click listener below can capture the entity for this position.
        final DiscoverDetailEntity entity = items.get(position);
        // Created lazily when the first page is built, then reused for every later page.
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so one of the first seven placeholder drawables is shown until
        // the cover finishes loading.
        Drawable placeHolder = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String cover = items.get(position).getCover();
        ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
        builder.placeholderDrawable = placeHolder;
        builder.placeholderId = 0;
        imageLoader.loadUrlWith(adImage, cover, builder.build());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing happens first; both statistics reports then use the same entity id and
                // the fixed code "10".
                UrlRouter.openByTypeCode(context, entity.getBelong_type(), entity.getBelong_id() + "",
                        "", entity.getUrl(), 0, "");
                //广告位点击统计
                AdStatisticsUtils.reportClick(context, 0, "10", String.valueOf(entity.getId()));
                AdStatisticsUtils.reportClickEvent(entity.getId(), "10", entity.getName());
            }
        });

        if (entity.getIs_ad() == 1) {
            ad_logo.setVisibility(View.VISIBLE);
        } else {
            ad_logo.setVisibility(View.GONE);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
