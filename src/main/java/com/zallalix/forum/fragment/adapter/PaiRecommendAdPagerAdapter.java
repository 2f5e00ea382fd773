/*
 * Shows recommended top-ad banners as ViewPager pages, one inflated page per entry in topAds.
 * setData replaces the list and notifies the pager; because getItemPosition always returns
 * POSITION_NONE, every shown page is then destroyed and rebuilt from the new data. Each page loads
 * the ad's tag image with a randomly chosen placeholder that also serves as the error image, opens
 * its target by type code when tapped and sends two click reports. An ad badge appears only for
 * entries marked as ads.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.pai.PaiRecommendEntity.DataEntity.TopAdEntity;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.util.AdStatisticsUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiRecommendAdPagerAdapter extends PagerAdapter {
    /**
     * Backing list for the pages, created once and refilled only by setData.
     */
    List<TopAdEntity> topAds;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Picks the placeholder and error drawable per page.
     */
    private Random random;

    public PaiRecommendAdPagerAdapter(Context context) {
        this.context = context;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
        this.topAds = new ArrayList<TopAdEntity>();
    }

    @Override
    public int getCount() {
        return topAds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity is the whole
        // match.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView ivImg = view.findViewById(R.id.ad_image);
        ImageView imvAd = view.findViewById(R.id.imv_ad);
        final TopAdEntity topAd = topAds.get(position);
        // Recreates the generator if it was cleared, so nextInt below does not throw.
        if (null == random) {
            random = new Random();
        }
        // random placeholder color, also shown when the image fails to load
        Drawable errorDrawable =
                StaticUtil.placeholderDrawables[random.nextInt(7)];
        // Concatenating with an empty string turns a null tag image into the text "null" before
        // parsing, so Uri.parse is not given null.
        Uri imageUri = Uri.parse("" + topAd.getTag_img());
        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
        options.placeholderDrawable = errorDrawable;
        options.placeholderId = 0;
        options.errorDrawable = errorDrawable;
        options.errorId = 0;
        ImageLoader.INSTANCE
                .loadUriWith(
                        ivImg,
                        imageUri,
                        options.build());
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes by the ad's type code, passing the thread id as a string and the
                        // ad's URL, then reports the click twice under "5_1" with the tag id.
                        UrlRouter.openByTypeCode(context,
                                topAd.getAd_type(),
                                "" + topAd.getBbs_tid(),
                                "",
                                topAd.getUrl(),
                                0,
                                "");
                        AdStatisticsUtils.reportClick(context, 0, "5_1", String.valueOf(topAd.getTag_id()));
                        AdStatisticsUtils.reportClickEvent(topAd.getTag_id(), "5_1", topAd.getTag_name());
                    }
                });
        // Only is_ad equal to 1 shows the badge; any other value hides it with GONE.
        if (topAd.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
        } else {
            imvAd.setVisibility(View.GONE);
        }
        // The page is added at child index 0 and returned as its own key, matching
        // isViewFromObject and destroyItem.
        container.addView(view, 0);
        return view;
    }

    /**
     * Removes the page view added by instantiateItem from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes notifyDataSetChanged rebuild all live pages instead
        // of keeping views bound to old data.
        return POSITION_NONE;
    }

    /**
     * Copies the given entries into the existing list, then notifies the pager to rebuild its
     * pages.
     */
    public void setData(List<TopAdEntity> data) {
        topAds.clear();
        topAds.addAll(data);
        notifyDataSetChanged();
    }
}
