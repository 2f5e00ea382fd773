package com.cyrofen.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;

/**
 * A column page of the home channels: it tells the channel screen its scrolling view, its
 * floating button and share url, and whether its data has loaded. Its column (tab_id), channel
 * (channel_id), whether it sits in a channel (is_in_channel) and the channel's auth
 * (channel_auth, that of the parent channel) come from its arguments.
 */
public abstract class BaseColumnFragment extends BaseScrollFragment {
    public boolean dataHasLoad;
    public int tabId;
    public int channelId;
    public boolean inChannel;
    public ChannelAuthEntity parentChannelAuth;
    /** App bar of the channel the page sits in, set by the channel's pager. */
    public AppBarLayout parentAppBarLayout;
    public FloatEntrance floatEntrance;
    public String title;
    /** Share link, title and model of the page, from its data; the channel shares the page shown. */
    public String pageShareUrl;
    public String pageShareTitle;
    public String pageShareModel;
    /** Whether the page is on screen (between resume and pause). */
    public boolean pageVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            inChannel = args.getBoolean("is_in_channel", false);
            parentChannelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    /** A column page loads its data from its own init, not through loadData() on first show. */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = false;
    }

    /**
     * Dark status bar icons (true) or light ones over this page.
     */
    public void setStatusBarDark(boolean dark) {
        if (getActivity() == null) {
            return;
        }
        View decor = getActivity().getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The page's first data arrived: its share link, title and model come from the data's ext.
     */
    public void onModuleDataLoaded(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getExt() != null) {
            pageShareUrl = data.getExt().getShare_url();
            pageShareTitle = data.getExt().getShare_title();
            pageShareModel = data.getExt().getShare_model();
        }
    }

    /**
     * A request for the page's data finished; the page counts as loaded.
     */
    public void onRequestFinished() {
        dataHasLoad = true;
    }

    @Override
    public void onTabReselected() {
        scrollToTopAndRefresh();
    }

    /**
     * Height of the page's content area; 0 before it is laid out.
     */
    public int getContentHeight() {
        return 0;
    }

    public boolean isInChannel() {
        return inChannel;
    }

    public ChannelAuthEntity getChannelAuth() {
        return parentChannelAuth;
    }

    public abstract View getScrollableView();

    public abstract FloatEntrance getFloatEntrance();

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return "";
    }

    /**
     * Height of the page's own header above its list; 0 without one.
     */
    public int getHeaderHeight() {
        return 0;
    }

    /**
     * Drops cached data, so the page loads anew when shown again.
     */
    public void clearCache() {
    }
}
