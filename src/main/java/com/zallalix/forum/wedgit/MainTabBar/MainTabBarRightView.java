/*
 * Builds the right-hand button row of the main header. setEntrances clears the row and adds one
 * RightIconWithDot per entrance, in list order, then an optional trailing ImageView that opens a
 * popup of extra entrances. findEntranceView, hideEntrance and showEntrance read the entrance at
 * index i and act on child i, so they depend on that one-child-per-entrance order. The share
 * listener is read only when a click happens. iconTint is fixed at construction and applied to
 * every icon built later.
 */
package com.zallalix.forum.wedgit.MainTabBar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.cyrofen.base.wedgit.RightIconWithDot;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.skinlibrary.bean.config.Entrance;

import user.UserManager;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.zallalix.forum.util.UrlRouter;
import com.app.base.util.ThemeUtils;
import com.app.base.widget.share.IconUtils;
import com.cyrofen.base.wedgit.MainTabBar.OnShareClickListener;
import com.app.base.widget.share.SharePopupMenu;
import com.cyrofen.base.util.BindPhoneUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 主页头部的右侧按钮相关view
 */

public class MainTabBarRightView extends LinearLayout {
    /**
     * Used to create every child view and popup, to resolve dp sizes, and to start activities and
     * open links.
     */
    private Context hostContext;
    private OnShareClickListener shareListener;
    /**
     * Reset to null by each setEntrances call and built on the next tap of the more button.
     */
    private SharePopupMenu popupMenu;
    /**
     * The last list given to setEntrances; entry i corresponds to child view i.
     */
    private List<Entrance> entrances;
    /**
     * Passed to setDotCount on each new icon; it stays 0 if the theme lookup in initTheme throws.
     */
    private int iconTint;

    /**
     * Delegates to the two-argument constructor, so initTheme runs exactly once.
     */
    public MainTabBarRightView(Context context) {
        this(context, null);
    }

    public MainTabBarRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initTheme();
    }

    public MainTabBarRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initTheme();
    }

    /**
     * Lays children out horizontally and picks the night dot color for signed-in users and the day
     * color otherwise. An exception is only printed, leaving iconTint at its default.
     */
    private void initTheme() {
        setOrientation(HORIZONTAL);
        try {
            if (UserManager.getInstance().isLogin()) {
                iconTint = ThemeUtils.getDotColorNight();
            } else {
                iconTint = ThemeUtils.getDotColorDay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View findEntranceView(String authority) {
        if (entrances == null) {
            return null;
        }
        for (int i = 0; i < entrances.size(); i++) {
            Entrance entrance = entrances.get(i);
            if (!TextUtils.isEmpty(entrance.getDirect())) {
                Uri uri = Uri.parse(entrance.getDirect());
                if (authority.equals(uri.getAuthority())) {
                    return getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Hides the dot on every icon child; the plain ImageView of the more button is skipped.
     */
    public void clearAllDots() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof RightIconWithDot) {
                RightIconWithDot rightIconWithDot = (RightIconWithDot) child;
                rightIconWithDot.hideDot();
            }
        }
    }

    /**
     * Unlike findEntranceView, this hides every matching child, not only the first.
     */
    public void hideEntrance(String authority) {
        if (entrances == null) {
            return;
        }
        for (int i = 0; i < entrances.size(); i++) {
            Entrance entrance = entrances.get(i);
            if (!TextUtils.isEmpty(entrance.getDirect())) {
                Uri uri = Uri.parse(entrance.getDirect());
                if (authority.equals(uri.getAuthority())) {
                    View view = getChildAt(i);
                    view.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the row from scratch, so listeners and the popup from any earlier call are
     * discarded.
     */
    public void setEntrances(List<Entrance> entrances,
                             final List<Entrance> moreEntrances,
                             String iconId,
                             String iconUrl) {
        this.entrances = entrances;
        popupMenu = null;
        removeAllViews();
        // 30dp is the fallback icon size and 11dp is the gap between neighbouring buttons.
        int defaultSize = DensityUtils.dpToPx(hostContext, 30.0f);
        int margin = DensityUtils.dpToPx(hostContext, 11.0f);
        if (entrances != null) {
            for (final Entrance entrance : entrances) {
                final RightIconWithDot iconWithDot = new RightIconWithDot(hostContext);
                iconWithDot.setDotCount(iconTint);
                LayoutParams layoutParams;
                // Positive sizes from the entrance are used as given; otherwise 30dp is used. The
                // icon is drawn at this size, but its layout box is 5dp larger on each axis. At
                // density 3, the fallback is 90px and the box is 105px.
                int width = entrance.getWidth() > 0 ? entrance.getWidth() : defaultSize;
                int height = entrance.getHeight() > 0 ? entrance.getHeight() : defaultSize;
                layoutParams = new LayoutParams(width + DensityUtils.dpToPx(hostContext, 5.0f), height + DensityUtils.dpToPx(hostContext, 5.0f));
                // The dot is kept only when the entrance has no direct link or its link contains
                // "chathome".
                if (!TextUtils.isEmpty(entrance.getDirect()) && !entrance.getDirect().contains("chathome")) {
                    iconWithDot.removeDot();
                }
                // Only children after the first get the left gap.
                if (getChildCount() != 0) {
                    layoutParams.leftMargin = margin;
                }
                iconWithDot.setLayoutParams(layoutParams);
                // Without an icon URL, the icon is built from the entrance's icon id and tint;
                // otherwise it is loaded from the URL.
                if (TextUtils.isEmpty(entrance.getIconUrl())) {
                    iconWithDot.setIcon(width, height, IconUtils.createIcon(hostContext, entrance.getIcon(), entrance.getTintColor()));
                } else {
                    iconWithDot.setIconUrl(width, height, entrance.getIconUrl());
                }
                iconWithDot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = entrance.getDirect();
                        // A share link goes to the listener and does nothing if none is set. Any
                        // other link is opened through the router with a login check.
                        if (IconUtils.isShareDirect(url)) {
                            if (shareListener != null) {
                                shareListener.onShareClick();
                            }
                        } else {
                            UrlRouter.openLinkWithLogin(hostContext, url, false);
                        }
                    }
                });
                // A configured long-press link takes precedence; only when it is empty do publish
                // links get the special long press below.
                final String long_press_link = entrance.getLong_press_link();
                if (!TextUtils.isEmpty(long_press_link)) {
                    iconWithDot.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            UrlRouter.openLinkWithLogin(hostContext, long_press_link, false);
                            return true;
                        }
                    });
                } else {
                    String url = entrance.getDirect();
                    if (!TextUtils.isEmpty(url) && url.contains("paipublish")) {
                        iconWithDot.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (UserManager.getInstance().isLogin()) {
                                    // The limit and face checks run only for signed-in users. If
                                    // either blocks, the publish screen is not opened. Opening
                                    // the publish screen consumes the press; the other paths
                                    // return false, so a normal click may still follow.
                                    boolean short_check = BindPhoneUtils.checkBindPhone(hostContext, 2);
                                    if (!short_check) {
                                        return false;
                                    }
                                    boolean face_check = FaceAuthLimitUtil.INSTANCE.isLimited(2);
                                    if (face_check) {
                                        return false;
                                    }
                                    // Opens the publish screen in text mode, without starting the
                                    // photo picker.
                                    Intent intent = new Intent(hostContext, PaiPublishActivity.class);
                                    intent.putExtra("long_click_publish_text", true);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    LogUtils.e("onLongClick_Pai", "longClick pai publish text...");
                                    hostContext.startActivity(intent);
                                    return true;
                                } else {
                                    // A signed-out user is sent to the login screen, and the press
                                    // is reported as not consumed.
                                    Intent intent = new Intent(hostContext, LoginActivity.class);
                                    hostContext.startActivity(intent);
                                }
                                return false;
                            }
                        });
                    }
                }
                addView(iconWithDot);
            }
        }
        // The more button is added only for a non-empty list. It is a 30dp square and gets the gap
        // only when entrances is non-empty.
        if (moreEntrances != null && moreEntrances.size() > 0) {
            final ImageView iconView = new ImageView(hostContext);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(defaultSize, defaultSize);
            if (entrances != null && entrances.size() > 0) {
                layoutParams.leftMargin = margin;
            }
            iconView.setLayoutParams(layoutParams);
            // Without an icon URL, the icon comes from the default icon for iconId; otherwise
            // Glide loads it.
            if (TextUtils.isEmpty(iconUrl)) {
                iconView.setImageDrawable(IconUtils.getDefaultIcon(hostContext, iconId));
            } else {
                Glide.with(hostContext).load(iconUrl).into(iconView);
            }
            iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is created on the first tap after each setEntrances call. It keeps
                    // the moreEntrances list captured by this listener.
                    if (popupMenu == null) {
                        popupMenu = new SharePopupMenu(hostContext, moreEntrances);
                    }
                    // Measuring with unspecified specs gives a width before the popup is shown. x
                    // moves the popup left by its full width and back right by 39dp. A 150px-wide
                    // menu at density 2 gives x = -150 + 78 = -72, with the menu dropping 10dp
                    // below the icon.
                    popupMenu.getContentView().measure(0, 0);
                    int x = -popupMenu.getContentView().getMeasuredWidth() + DensityUtils.dpToPx(hostContext, 39.0f);
                    int y = DensityUtils.dpToPx(hostContext, 10.0f);
                    popupMenu.showAsDropDown(iconView, x, y);
                    // Runs on every tap, so the popup always uses the listener that is current at
                    // that moment.
                    popupMenu.setShareListener(shareListener);
                }
            });
            addView(iconView);
        }
        // Lays the row out again after its children have been replaced.
        requestLayout();
    }

    /**
     * Mirror of hideEntrance: makes every child whose entrance link has this authority visible
     * again.
     */
    public void showEntrance(String authority) {
        if (entrances == null) {
            return;
        }
        for (int i = 0; i < entrances.size(); i++) {
            Entrance entrance = entrances.get(i);
            if (!TextUtils.isEmpty(entrance.getDirect())) {
                Uri uri = Uri.parse(entrance.getDirect());
                if (authority.equals(uri.getAuthority())) {
                    View view = getChildAt(i);
                    view.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Recolors the existing icons only; icons built by a later setEntrances call use iconTint
     * instead.
     */
    public void setDotTheme(int color) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof RightIconWithDot) {
                RightIconWithDot rightIconWithDot = (RightIconWithDot) child;
                rightIconWithDot.setDotCount(color);
            }
        }
    }

    /**
     * Nothing is copied at this point; icons and the popup read the field when clicked.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        shareListener = listener;
    }
}
