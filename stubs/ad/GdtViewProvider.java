/*
 * Stand-in for the GDT (Tencent) ad SDK behind IGDTViewProvider, which can't be had here (an ad
 * service). It loads no ad: every request reports that there is none, and nothing is shown.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrofen.base.gdt.GDTAdListener;
import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;
import com.cyrofen.base.gdt.GDTNativeExpressListener;
import com.cyrofen.base.gdt.GDTRewardListener;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.gdt.IGDTViewProvider;

public class GdtViewProvider implements IGDTViewProvider {

    private int personalizedState;

    @Override
    public void getNativeExpressADView(Context context, String appId, GDTNativeExpressListener listener) {
    }

    @Override
    public void destroyNativeExpressADView(ViewGroup view) {
        view.removeAllViews();
    }

    @Override
    public boolean isNativeExpressADView(ViewGroup view) {
        return false;
    }

    @Override
    public void videoAdResume() {
    }

    @Override
    public void loadNativeADUnifiedVideoAd(Context context, String appId, FrameLayout adContainer, GDTNativeADUnifiedListener listener) {
        listener.loadFail();
    }

    @Override
    public void videoAdPause() {
    }

    @Override
    public void videoAdDestory() {
    }

    @Override
    public void addBanner(Activity activity, ViewGroup viewGroup, int height, String dataBgColor, String bgToken, int animationType, GDTAdListener listener) {
    }

    @Override
    public Object loadRewardVideoAD(Context context, Activity activity, String videoId, GDTRewardListener listener, boolean isShow, boolean hasShowDownloadActive) {
        // Reports the error at once, inside this call, and returns null, whereas the GDT SDK loads
        // a reward video asynchronously and calls its listener later.
        listener.onError(new Error("no ad"));
        return null;
    }

    @Override
    public void showRewardVideoAD(Object ad, Activity activity) {
    }

    @Override
    public void destoryBanner(View adView) {
        if (adView instanceof ViewGroup) {
            ((ViewGroup) adView).removeAllViews();
        }
    }

    @Override
    public void initWith(Context context, String appId) {
    }

    @Override
    public void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String token, GDTSplashADListener listener, int fetchDelay) {
        // Calls onNoAD at once, inside this call, whereas a GDT splash fetch reports that no ad
        // was found only after an asynchronous request.
        listener.onNoAD();
    }

    @Override
    public void showInterstitialAD(Activity activity, int adHeight, String token, String appId, int code, GDTAdListener listener) {
    }

    @Override
    public void setChannel(int channelId) {
    }

    @Override
    public void setPersonalizedState(int state) {
        personalizedState = state;
    }

    @Override
    public int getPersonalizedState() {
        return personalizedState;
    }

    /** No ad was loaded, so none is valid. */
    @Override
    public int checkValidity(Object ad, long addTime) {
        return -1;
    }
}
