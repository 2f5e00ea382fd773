/*
 * Static helpers that put ads into caller-supplied containers, mostly by handing work to the
 * RewardVideoLoader singleton. For its own image ads, createAdView builds a banner card and
 * showQfAd fills it, reusing a card already in the container when the container's tag matches.
 * showModuleAd walks module items and picks one path: a cloud lookup, an own image ad, an external
 * banner, or clearing the container. The close controls, the smart tag and the banner close
 * callback all set the static bannerShowing flag to false and, where they own a container, empty
 * it. initGdt should run before the fetch and show methods, since it initialises the loader with
 * the app id.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTAdListener;
import com.cyrofen.base.gdt.GDTNativeExpressListener;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.wedgit.SmartAdTag;
import com.cyrofen.qfui.rlayout.RImageView;
import com.tencent.mmkv.MMKV;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;
import router.Router;
import app.data.DataStore;
import ad.RewardVideoLoader;
import json.JsonParser;

import java.util.List;

public class GDTUtils {
    /**
     * Log tag passed to LogUtils.print in initGdt.
     */
    public static final String TAG = "GDTUtils";
    public static final String APP_ID = "YOUR_GDT_APP_ID";
    /**
     * One process-wide flag shared by every container; each close path shown here sets it to false
     * and nothing in this class sets it back to true.
     */
    public static boolean bannerShowing = true;//广告是否正在显示
    /**
     * Tag that createAdView puts on the image view; showQfAd uses it to find that image again,
     * both inside a new card and inside a reused container.
     */
    public static final String BANNER_TAG = "banner_content_image";

    /**
     * 销毁引用广告banner
     */
    public static void destroyBanner(View container) {
        RewardVideoLoader.getInstance().destoryBanner(container);
    }

    /**
     * 销毁信息流广告view
     */
    public static void destroyNativeExpressADView(ViewGroup container) {
        RewardVideoLoader.getInstance().destroyNativeExpressADView(container);
    }

    /**
     * 拉取开屏广告
     *
     * @param skipContainer 跳过按钮依赖的父容器
     * @param skipView      自定义的跳过按钮View
     * @param appId         广点通appId
     * @param posId         广点通posId
     * @param adListener    广点通回调
     * @param timeout       广点通开屏广告等待时间，单位毫秒
     */
    public static void fetchSplashAD(Activity activity, ViewGroup skipContainer, View skipView, String appId, String posId, GDTSplashADListener adListener, int timeout) {
        RewardVideoLoader.getInstance().fetchSplashAD(activity, skipContainer, skipView, appId, posId, adListener, timeout);
    }

    /**
     * 拉取原生模板广告view
     *
     * @param context
     * @param appId   广告appId
     */
    public static void getNativeExpressADView(Context context, String appId, GDTNativeExpressListener listener) {
        RewardVideoLoader.getInstance().getNativeExpressADView(context, appId, listener);
    }

    /**
     * Builds an unattached card: a RelativeLayout holding the banner image, a text label, an
     * optional close icon (only when isShow is true) and a SmartAdTag, added in that order so the
     * tag is drawn last. When getAdContentType() is 1, the label and close icon are hidden and the
     * tag appears only if getShow_ad() is 1. Otherwise the tag is hidden, the label text is set
     * and shown only if getShow_ad() is 1, and the close icon is shown. Clicking the close icon or
     * the tag sets bannerShowing to false and empties the passed container, not the card.
     */
    @NonNull
    public static ViewGroup createAdView(Context context, boolean isShow, QfAdEntity src, ViewGroup container, float showRatio) {
        //一层
        RelativeLayout layout = null;
        //二层
        RImageView ivBanner = null;
        TextView textView = null;
        ImageView ivClose = null;
        SmartAdTag tagView = null;
        layout = new RelativeLayout(context);
        ivBanner = new RImageView(context, null);
        textView = new TextView(context);
        ivClose = (isShow) ? (new ImageView(context)) : null;
        tagView = new SmartAdTag(context, null, 0);


        ivBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams ivBannerLayoutParams = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        // Height is fixed from the screen width so the banner keeps a 6.25:1 shape; for example,
        // on a 1080px-wide screen, 1080 / 6.25 = 172.8, cast to 172px.
        ivBannerLayoutParams.height = (int) (DensityUtils.getScreenWidth(context) / 6.25F);

        ivBanner.setLayoutParams(ivBannerLayoutParams);
        ivBanner.getHelper().setCornerRadius(DensityUtils.dp2px(context, 2));
        ivBanner.setTag(BANNER_TAG);

        //广告角标
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.corner_qfad_bg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_10));
        textView.setPadding(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 1), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 1));
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = DensityUtils.dp2px(context, 13);
        tvParams.topMargin = DensityUtils.dp2px(context, 6);
        textView.setLayoutParams(tvParams);
        // String tags such as "textView" and "ivClose" let other code find these children with
        // findViewWithTag.
        textView.setTag("textView");

        //智能运营标签
        RelativeLayout.LayoutParams tagViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tagViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        tagViewLayoutParams.rightMargin = DensityUtils.dp2px(context, 3);
        tagViewLayoutParams.bottomMargin = DensityUtils.dp2px(context, 5);
        tagView.setLayoutParams(tagViewLayoutParams);
        //手动处理关闭
        if (ivClose != null) {
            ivClose.setImageResource(R.mipmap.icon_close_red_packet);
            RelativeLayout.LayoutParams ivCloseLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 18));
            // ALIGN_PARENT_RIGHT with the 13dp right margin places the close icon at the
            // top-right, matching the label's 13dp left margin.
            ivCloseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            ivCloseLayoutParams.rightMargin = DensityUtils.dp2px(context, 13);
            ivCloseLayoutParams.topMargin = DensityUtils.dp2px(context, 7);
            ivClose.setLayoutParams(ivCloseLayoutParams);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerShowing = false;
                    container.removeAllViews();
                }
            });
            ivClose.setTag("ivClose");
        }

        // Content type 1 takes the tag-view branch; every other value, including 0, takes the
        // label-and-close branch.
        if (src.getAdContentType() == 1) {
            textView.setVisibility(View.GONE);
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
            if (src.getShow_ad() == 1) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setData(src.getTag_text(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerShowing = false;
                        container.removeAllViews();
                    }
                });
            } else {
                tagView.setVisibility(View.GONE);
            }
        } else {
            tagView.setVisibility(View.GONE);
            if (src.getShow_ad() == 1) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setText("广告");
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        layout.addView(ivBanner);
        layout.addView(textView);
        if (ivClose != null) {
            layout.addView(ivClose);
        }
        layout.addView(tagView);
        // MATCH_PARENT width lets the banner image fill the container; WRAP_CONTENT height lets
        // the card take the image's computed height.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;

    }

    /**
     * 广点通初始化
     *
     * @param context
     * @param appId   广点通appId
     */
    public static void initGdt(Context context, String appId) {
        LogUtils.print(TAG, "intGdt初始化，appId=" + appId);
        // The loader is initialised before the MMKV step, so an MMKV failure or a null store still
        // leaves it initialised.
        RewardVideoLoader.getInstance().initWith(context, appId);
        try {
            MMKV defaultMMKV = MMKV.defaultMMKV();
            if (defaultMMKV == null) {
                return;
            }
            // The stored flag makes setPersonalizedState(1) run only on the first initialisation
            // for this MMKV store; later calls leave whatever state was set afterwards. Any
            // Throwable here is swallowed.
            if (!defaultMMKV.getBoolean("personalized_ad_initialized", false)) {
                RewardVideoLoader.getInstance().setPersonalizedState(1);
                defaultMMKV.putBoolean("personalized_ad_initialized", true);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 判断是否显示动态渲染视图
     */
    public static boolean isNativeExpressADView(ViewGroup container) {
        return RewardVideoLoader.getInstance().isNativeExpressADView(container);
    }

    /**
     * 设置渠道号
     *
     * @param channel 渠道号
     */
    public static void setChannel(int channel) {
        RewardVideoLoader.getInstance().setChannel(channel);
    }

    /**
     * banner广告，依赖AdLoad，在指定的ViewGroup容器上
     *  @param activity  activity
     * @param gdtEntity 广点通entity，必传
     * @param container AdLoad控制banner广告在此容器上显示
     * @param source    传统广告来源
     */
    public static void showBannerAd(Activity activity, GdtAdEntity gdtEntity, ViewGroup container, String source) {
        // Returns without touching the container when the activity or entity is null or either id
        // is empty, so stale content stays in place.
        if (activity == null || gdtEntity == null || TextUtils.isEmpty(gdtEntity.getAndroid_media_id()) || TextUtils.isEmpty(gdtEntity.getAndroid_ad_id())) {
            return;
        }
        RewardVideoLoader.getInstance().addBanner(activity, container,
                gdtEntity.getPlacement_type_ver(), gdtEntity.getAndroid_media_id(), gdtEntity.getAndroid_ad_id(),
                gdtEntity.getRefresh_interval(), new GDTAdListener() {
                    @Override
                    public void onClose() {
                        // Only the shared flag changes on close; clearing the container is left to
                        // the loader.
                        bannerShowing = false;
                    }

                    @Override
                    public void onClick() {
                        // Each click is sent to both statistics calls with the caller's source,
                        // and the ad id is converted to a string for the first.
                        AdStatisticsUtils.trackAdClick(activity, gdtEntity.getAd_type(), source, String.valueOf(gdtEntity.getAndroid_ad_id()));
                        AdStatisticsUtils.reportAdClick(gdtEntity.getAndroid_ad_id(), source, "");
                    }
                });
    }

    /**
     * 信息流广告，依赖AdLoad，在指定的ViewGroup容器上
     *  @param activity  activity
     * @param items     模块中的真实数据
     * @param container AdLoad控制banner广告在此容器上显示
     * @param source    传统广告来源
     */
    public static void showModuleAd(Activity activity, List<ModuleItemEntity> items, ViewGroup container, String source) {
        // The method needs a non-null container: the fallback path calls removeAllViews on it.
        if (activity == null) {
            return;
        }
        QfAdEntity qfAdEntity = null;
        GdtAdEntity gdtAdEntity = null;
        boolean hasCloudAd = false;
        // When several items have the same type, the last one wins, because each case overwrites
        // its variable.
        if (items != null && items.size() > 0) {
            for (ModuleItemEntity item : items) {
                switch (item.getType()) {
                    case 501:
                        gdtAdEntity = JsonParser.parseObject(item.getData(), GdtAdEntity.class);
                        break;
                    case 500:
                        qfAdEntity = JsonParser.parseObject(item.getData(), QfAdEntity.class);
                        break;
                    // Any item of this type sets hasCloudAd, even when parsing gives null or
                    // position type 0. That blocks the fallback below, so the container is left
                    // untouched.
                    case 510:
                        hasCloudAd = true;
                        SmartCloudAdEntity cloudAd = JsonParser.parseObject(item.getData(), SmartCloudAdEntity.class);
                        if (cloudAd != null && cloudAd.getPosition_type() != 0) {
                            CloudAdUtils.INSTANCE.loadAdContent(cloudAd.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void loadEmpty() {
                                    GdtAdEntity gdtEntity = (GdtAdEntity) CloudAdUtils.INSTANCE.parseModuleAd(cloudAd);
                                    if (gdtEntity != null) {
                                        GDTUtils.showBannerAd(activity, gdtEntity, container, source);
                                    }
                                }

                                @Override
                                public void loadFail() {

                                }

                                @Override
                                public void update(AdContentEntity contentEntity) {
                                    // Content with img_show_type 0 is ignored, so the container
                                    // keeps what it had.
                                    if (contentEntity != null && contentEntity.getImg_show_type() != 0) {
                                        QfAdEntity adEntity = CloudAdUtils.INSTANCE.buildQfAdEntity(cloudAd, contentEntity);
                                        if (adEntity != null) {
                                            // Content type 1 makes createAdView use the smart-tag
                                            // layout and makes clicks take the cloud-statistics
                                            // route in showQfAd.
                                            adEntity.setAdContentType(1);
                                            GDTUtils.showQfAd(activity, container, source, adEntity, true, 0);
                                        } else {
                                            container.removeAllViews();
                                        }
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        }
        // Priority without a cloud item: the own image ad first, then the external banner; with
        // neither, the container is emptied.
        if (!hasCloudAd) {
            if (qfAdEntity != null) {
                showQfAd(activity, container, source, qfAdEntity, true, 0);
            } else if (gdtAdEntity != null) {
                showBannerAd(activity, gdtAdEntity, container, source);
            } else {
                container.removeAllViews();
            }
        }
    }

    /**
     * 全屏插屏广告,依赖AdLoad
     *  @param activity  activity
     * @param gdtEntity 广点通entity，必传
     */
    public static void showInterstitialAd(Activity activity, GdtAdEntity gdtEntity) {
        // gdtEntity is dereferenced directly, so it must be non-null.
        RewardVideoLoader.getInstance().showInterstitialAD(activity, gdtEntity.getPlacement_type_ver(), gdtEntity.getAndroid_media_id(), gdtEntity.getAndroid_ad_id(), gdtEntity.getEnable_native_close_btn(), new GDTAdListener() {

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {
                // Interstitial clicks are always reported with the fixed source "2" and an empty
                // name.
                AdStatisticsUtils.trackAdClick(activity, gdtEntity.getAd_type(), "2", String.valueOf(gdtEntity.getAndroid_ad_id()));
                AdStatisticsUtils.reportAdClick(gdtEntity.getAndroid_ad_id(), "2", "");
            }
        });
    }


    /**
     * 内部对外部广告包装（一般为开屏、banner、信息流、浮层），
     * 依赖AdLoad，isShow为false时没有关闭图片。
     *
     * @param context
     * @param container AdLoad控制banner广告在此容器上显示
     * @param source    传统广告来源
     * @param adEntity  后台返回实体，必传
     */
    public static void showQfAd(Context context, ViewGroup container, String source, QfAdEntity adEntity, boolean isShow, float showRatio) {
        // The first attachment must exist and have a non-empty URL; otherwise the container is
        // emptied and nothing is shown.
        if (adEntity == null || adEntity.getAttach() == null || adEntity.getAttach().size() <= 0 || adEntity.getAttach().get(0) == null || TextUtils.isEmpty(adEntity.getAttach().get(0).getUrl())) {
            container.removeAllViews();
            return;
        }
        container.setVisibility(View.VISIBLE);
        // A card built before is reused only when the container's tag matches this ad's content
        // type, show_ad value and isShow flag, so its image is reused instead of rebuilding.
        String cardKey = adEntity.getAdContentType() + "_" + adEntity.getShow_ad() + "_" + isShow;
        // For example, content type 1, show_ad 1 and isShow true give the key "1_1_true". A
        // container tagged with that key goes down the reuse path.
        boolean recycle = cardKey.equals(container.getTag());
        RImageView ivContent;
        if (recycle) {
            ivContent = (RImageView) container.findViewWithTag(BANNER_TAG);
        } else {
            container.removeAllViews();
            // The tag is set only when building fresh, so later calls with a different ad of the
            // same kind still reuse the first card and just reload the image and click handler.
            container.setTag(cardKey);
            ivContent = null;
        }
        // Null here means either a fresh build or a reused container whose image view wasn't
        // found; in both cases a new card is created and added.
        if (ivContent == null) {
            View view = createAdView(context, isShow, adEntity, container, showRatio);
            container.addView(view);
            ivContent = (RImageView) view.findViewWithTag(BANNER_TAG);
        }
        if (ivContent != null) {
            // The image and click handler are set on every call, so a reused card shows the latest
            // entity's picture and target.
            ImageLoader.INSTANCE.loadUrlWith(ivContent, "" + adEntity.getAttach().get(0).getUrl(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3)
                    .centerCrop().build());
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转广告
                    if (adEntity.getAdContentType() == 0) {
                        Router.jumpWithLogin(context, adEntity.getDirect(), false);
                        AdStatisticsUtils.trackAdClick(context, adEntity.getAd_type(), source, String.valueOf(adEntity.getAd_id()));
                        AdStatisticsUtils.reportAdClick(adEntity.getAd_id(), source, adEntity.getName());
                    } else {
                        Router.jump(context, adEntity.getDirect(), 0);
                        DataStore.recordNewRead(String.valueOf(adEntity.getAd_id()));
                        CloudAdUtils.INSTANCE.reportAdStatistics(adEntity.getAd_id(), adEntity.getAd_type(), 1);
                    }

                }
            });
        }
    }

    /**
     * 广告显示回调
     */
    public interface onADLoadedListener {
        void onADLoaded();
    }
}
