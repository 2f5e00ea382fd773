/*
 * Connects the fields of a ChannelFragment to the views of its inflated layout, and later releases
 * them. The constructor looks up each view by resource id in the given source view and writes it
 * into the matching field of the fragment. unbind clears those same fields, so the fragment no
 * longer holds views once its layout is gone. Binding must come before unbind, and unbind succeeds
 * only once.
 */
package com.zallalix.forum.fragment.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.qfui.titlebar.TitleBar;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
     * already released.
     */
    public ChannelFragment target;

    /**
     * Every lookup is required: if source has no view with an id, or the view is not of the stated
     * class, the lookup throws, and the quoted text names the field in that error. So the layout
     * passed as source must contain all fifteen ids.
     */
    @UiThread
    public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
        this.target = target;

        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
        target.rlChannelTabs = Utils.findRequiredViewAsType(source, R.id.rl_channel_tabs, "field 'rlChannelTabs'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QFSlidingTabLayout.class);
        target.rlCrossButton = Utils.findRequiredViewAsType(source, R.id.rl_cross_button, "field 'rlCrossButton'", RelativeLayout.class);
        target.rlShadowTabRight = Utils.findRequiredViewAsType(source, R.id.rl_tab_right, "field 'rlShadowTabRight'", FrameLayout.class);
        target.ivPop = Utils.findRequiredViewAsType(source, R.id.iv_pop, "field 'ivPop'", ImageView.class);
        target.ivPopFashion = Utils.findRequiredViewAsType(source, R.id.iv_pop_fashion, "field 'ivPopFashion'", ImageView.class);
        target.ivPopFresh = Utils.findRequiredViewAsType(source, R.id.iv_pop_fresh, "field 'ivPopFresh'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'viewpager'", NoHScrollFixedViewPager.class);
        // dividerTitle is looked up without a class check, so a view of any type fits here.
        target.dividerTitle = Utils.findRequiredView(source, R.id.divider_title, "field 'dividerTitle'");
        target.imvThemeBg = Utils.findRequiredViewAsType(source, R.id.imv_theme_bg, "field 'imvThemeBg'", AspectRatioImageView.class);
        target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SmartRefreshLayout.class);
    }

    /**
     * Subclasses that override this must call it, so the fragment's fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChannelFragment target = this.target;
        // The target is read and cleared before the fields are nulled, so a second call finds null
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected while the fragment object itself lives
        // on.
        target.mainTabBar = null;
        target.titlebar = null;
        target.llContent = null;
        target.rvContent = null;
        target.rlChannelTabs = null;
        target.tabLayout = null;
        target.rlCrossButton = null;
        target.rlShadowTabRight = null;
        target.ivPop = null;
        target.ivPopFashion = null;
        target.ivPopFresh = null;
        target.viewpager = null;
        target.dividerTitle = null;
        target.imvThemeBg = null;
        target.srfRefresh = null;
    }
}
