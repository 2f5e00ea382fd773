/*
 * Stacks a full-size avatar image and a wrap-content row of badge icons pinned to the bottom-end
 * corner. loadAvatar does all the work: it loads the avatar circle-cropped through Glide, clears
 * the row, and adds one icon for each badge from which badgeUrl can take a non-empty URL. The
 * other public setters all forward to loadAvatar.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Round user avatar with the user's badge icons stacked over its lower right corner. A badge is
 * its icon's URL, or an object whose "url" (or "icon") is that URL.
 */
public class LayerIconsAvatar extends FrameLayout {

    private final ImageView avatarView;
    private final LinearLayout badgeLayout;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeLayout = new LinearLayout(context);
        // The badge row is added after the avatar, so FrameLayout draws it on top of the avatar.
        addView(badgeLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void loadAvatar(String avatarUrl, List<?> badges) {
        Glide.with(getContext()).load(avatarUrl).circleCrop().into(avatarView);
        // Old icons are cleared first, so repeated calls on the same view (for example, a reused
        // list row) replace the badges instead of adding to them; a null list leaves the row
        // empty.
        badgeLayout.removeAllViews();
        if (badges == null) {
            return;
        }
        // The icon edge is 14dp converted to pixels and truncated by the cast; density 3 gives 42
        // px and density 1.5 gives 21 px.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (Object badge : badges) {
            String url = badgeUrl(badge);
            // A badge with no usable URL is skipped, so the row holds only icons that will load.
            if (url != null && !url.isEmpty()) {
                ImageView icon = new ImageView(getContext());
                badgeLayout.addView(icon, new LinearLayout.LayoutParams(size, size));
                Glide.with(getContext()).load(url).into(icon);
            }
        }
    }

    /**
     * A String comes back as it is, and null returns null. Any other object goes through fastjson;
     * when that gives a JSONObject, "url" wins whenever the key exists. {"url":"a.png"} returns
     * "a.png", {"icon":"b.png"} returns "b.png", and {"url":null,"icon":"b.png"} returns null
     * because the key is present. Anything else returns null.
     */
    static String badgeUrl(Object badge) {
        if (badge == null || badge instanceof String) {
            return (String) badge;
        }
        Object json = JSON.toJSON(badge);
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            return object.containsKey("url") ? object.getString("url") : object.getString("icon");
        }
        return null;
    }

    public void setAvatarAndBadges(String avatarUrl, List<?> badges) {
        loadAvatar(avatarUrl, badges);
    }

    public void setAvatarWithBadges(String avatarUrl, List<?> badges) {
        loadAvatar(avatarUrl, badges);
    }

    public void showAvatar(String avatarUrl, List<?> badges) {
        loadAvatar(avatarUrl, badges);
    }

    public void setAvatar(String avatarUrl, List<?> badges) {
        loadAvatar(avatarUrl, badges);
    }
}
