/*
 * Defines the operations an ad view provider must offer: native express views, unified native
 * video ads, banners, reward videos, splash ads and interstitial ads. It also covers SDK init,
 * channel and personalization settings. The methods report their results through listener objects
 * rather than return values, apart from the reward video handle and the getters.
 */
package com.cyrofen.base.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public interface IGDTViewProvider {
    void getNativeExpressADView(Context context, String appId, GDTNativeExpressListener gdtNativeExpressListener);

    void destroyNativeExpressADView(ViewGroup view);

    boolean isNativeExpressADView(ViewGroup view);

    /**
     * videoAdResume, videoAdPause and videoAdDestory take no arguments, so they act on video ad
     * state held by the implementation.
     */
    void videoAdResume();
    void loadNativeADUnifiedVideoAd(@NotNull Context context, String appId, FrameLayout adContainer  , GDTNativeADUnifiedListener gdtNativeADUnifiedListener);

    void videoAdPause();

    void videoAdDestory();

    void addBanner(Activity activity, ViewGroup viewGroup, int height, String dataBgColor, String bgToken, int animationType, GDTAdListener gdtAdListener);

    /**
     * Returns an untyped handle that callers keep and later pass to showRewardVideoAD or
     * checkValidity.
     */
    Object loadRewardVideoAD(Context context, Activity mActivity, String videoid, GDTRewardListener gdtListener, boolean isShow, boolean mHasShowDownloadActive);

    void showRewardVideoAD(Object o, Activity mActivity);

    void destoryBanner(View adView);

    void initWith(Context context, String appId);

    void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String token, GDTSplashADListener gdtlistener, int fetchDelay);

    void showInterstitialAD(Activity mTmgInter1, int adHeight, String token, String appId, int youfuCode, GDTAdListener gdtAdListener);

    void setChannel(int channelId);

    void setPersonalizedState(int personalizedState);

    int getPersonalizedState();

    @AdValidity
    int checkValidity(Object o, long addTime);
}
