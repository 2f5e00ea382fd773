/*
 * Shows recommended-friend banner ads as ViewPager pages, one inflated page per entry in items.
 * setData replaces the list and notifies the pager, which then calls getCount and instantiateItem
 * for the pages it needs. Each page loads its image, opens the entry's link and reports the click
 * when tapped, and shows an ad badge and close button only for entries marked as ads. The close
 * button only forwards to the listener passed to the second constructor, so removing the ad is
 * left to that listener.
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
import com.zallalix.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.util.AdStatisticsUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiFriendAdPagerAdapter extends PagerAdapter {
    /**
     * Backing list for the pages; it is created once in the constructor and only refilled by
     * setData, so a page's position is its index here.
     */
    List<PaiFriendRecommendAdEntity.DataBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Picks a placeholder drawable per page.
     */
    private Random random;
    /**
     * Receives close-button taps on ad pages.
     */
    private BaseView.CloseAdListener closeAdListener;

    public PaiFriendAdPagerAdapter(Context context) {
        this.context = context;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * Same setup as the one-argument constructor, plus the listener that close-button taps are
     * forwarded to.
     */
    public PaiFriendAdPagerAdapter(Context context, BaseView.CloseAdListener onCloseAdListener) {
        this(context);
        this.closeAdListener = onCloseAdListener;
    }

    @Override
    public int getCount() {
        return items.size();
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
        ImageView imageCloseAd = view.findViewById(R.id.image_close_ad);
        // position comes from the pager and lies in 0 to getCount() - 1, so it indexes items
        // directly.
        final PaiFriendRecommendAdEntity.DataBean item = items.get(position);
        // Recreates the generator if it was cleared, so nextInt below does not throw.
        if (null == random) {
            random = new Random();
        }
        // random placeholder color while the ad image loads
        Drawable errorDrawable =
                StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
        options.placeholderDrawable = errorDrawable;
        options.placeholderId = 0;
        ImageLoader.INSTANCE
                .loadUrlWith(
                        ivImg,
                        "" + item.getImg(),
                        options.build());
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the entry's link through the login-aware router, then sends two
                        // click reports tagged "6_1" with the entry id.
                        UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
                        AdStatisticsUtils.reportClick(context, 0, "6_1", String.valueOf(item.getId()));
                        AdStatisticsUtils.reportClickEvent(item.getId(), "6_1", item.getName());
                    }
                });
        // Only entries whose is_ad is 1 get the badge and close button; any other value hides both
        // with GONE so they take no space.
        if (item.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
            imageCloseAd.setVisibility(View.VISIBLE);
            imageCloseAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the tapped close view to the listener, which decides what to remove.
                    closeAdListener.closeAd(view);
                }
            });
        } else {
            imvAd.setVisibility(View.GONE);
            imageCloseAd.setVisibility(View.GONE);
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

    /**
     * Copies the given entries into the existing list rather than keeping the caller's list, then
     * tells the pager to re-query its count.
     */
    public void setData(List<PaiFriendRecommendAdEntity.DataBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
}
