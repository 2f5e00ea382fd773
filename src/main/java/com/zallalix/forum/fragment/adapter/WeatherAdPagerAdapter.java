/*
 * Pages through a list of weather ad entities in a ViewPager, inflating one image page per entry.
 * Each page loads the entry's image with a randomly chosen placeholder drawable. A tap on the page
 * opens the entry's target through UrlRouter and reports the click twice. Entries with is_ad equal
 * to 1 also show an ad badge and a close button that calls the CloseAdListener. setData replaces
 * the whole list and notifies the pager.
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
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.weather.WeatherDetailDataEntity;
import com.cyrofen.base.util.AdStatisticsUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeatherAdPagerAdapter extends PagerAdapter {

    private Context context;
    private List<WeatherDetailDataEntity.WeatherAdEntity> ads;
    private BaseView.CloseAdListener closeAdListener;
    private LayoutInflater inflater;
    private Random random;


    public WeatherAdPagerAdapter(Context context){
        this.context=context;
        random=new Random();
        inflater=LayoutInflater.from(context);
        ads=new ArrayList<>();

    }

    /**
     * Only this constructor sets closeAdListener, which the close button calls.
     */
    public WeatherAdPagerAdapter(Context context, BaseView.CloseAdListener closeAdListener) {

        this(context);
        this.closeAdListener=closeAdListener;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean  isViewFromObject( View view,  Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns.
        return view==object;
    }

    @Override
    public  Object  instantiateItem( ViewGroup container, int position) {
        View view= inflater.inflate(R.layout.item_pai_recommend_ad_img,container,false);
        ImageView obgimg=view.findViewById(R.id.ad_image);
        ImageView ad_icon=view.findViewById(R.id.imv_ad);
        ImageView close_ad=view.findViewById(R.id.image_close_ad);
        final WeatherDetailDataEntity.WeatherAdEntity ad=ads.get(position);
        // random.nextInt(7) below picks an index from 0 to 6 into StaticUtil.placeholderDrawables,
        // so the generator is recreated here if it is null; the chosen drawable becomes the
        // placeholder, with placeholderId set to 0.
        if(random==null){
            random=new Random();
        }
        //随机选取一张占位图
        Drawable defaultdDrawable=StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageOptions.Builder builder=ImageOptions.Companion.centerCropBuilder();
        builder.placeholderDrawable=defaultdDrawable;
        builder.placeholderId=0;
        // Concatenation turns a null image value into the text "null" instead of passing null to
        // the loader.
        ImageLoader.INSTANCE.loadUrl(obgimg,"" + ad.getImg(),builder.build());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap first routes by the entry's type code, id and URL, then sends both click
                // reports with the entry's id.
                UrlRouter.openByTypeCode(context, ad.getTo_type(), ad.getTo_id() + "", "", ad.getUrl(), 0, "");
                AdStatisticsUtils.reportAdClick(context, 0, "11", String.valueOf(ad.getId()));
                AdStatisticsUtils.reportAdClickEvent(ad.getId(),"11",ad.getName());
            }
        });
        // Only entries with is_ad equal to 1 get the badge and the close button; any other value
        // hides both.
        if(ad.getIs_ad()==1){
            ad_icon.setVisibility(View.VISIBLE);
            close_ad.setVisibility(View.VISIBLE);
            close_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAdListener.closeAd(view);
                }
            });

        }else{
            ad_icon.setVisibility(View.GONE);
            close_ad.setVisibility(View.GONE);
        }
        // The page is inserted at index 0 of the container and returned as the key that
        // isViewFromObject and destroyItem receive.
        container.addView(view,0);
        return view;
    }

    /**
     * The page view is removed from the container here, so destroyed pages do not stay attached.
     */
    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the passed list are
     * not seen; getItemPosition is not overridden, so pages that were already created keep their
     * content after the notify.
     */
    public void setData(List<WeatherDetailDataEntity.WeatherAdEntity> data){
        ads.clear();
        ads.addAll(data);
        notifyDataSetChanged();
    }
}
