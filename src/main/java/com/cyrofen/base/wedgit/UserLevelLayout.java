/*
 * Each call rebuilds the row: setTags(TagsEntity) turns the tag groups into TagsData, parsing
 * their colour strings, and passes them to setTags(List), which makes one padded, rounded TextView
 * per tag. Colours pass through opaque before use, so a colour given without an alpha byte still
 * shows.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.graphics.Color;
import android.text.TextUtils;

import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of a user's tags (level, medals …), each its name on a small rounded label in the tag's
 * colours; hidden when the user has none.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTags(List<TagsData> tags) {
        // Old labels are cleared first, so each call replaces the row instead of adding to it.
        removeAllViews();
        // A null or empty list hides the row; an empty list adds no labels either.
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        if (tags == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        for (TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setTextSize(10);
            label.setTextColor(opaque(tag.getTextColor()));
            // Sizes are in dp scaled by density: at density 2 the side padding is 8 px and the
            // corner radius 4 px.
            label.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(opaque(tag.getBackground()));
            bg.setCornerRadius(2 * dp);
            label.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd((int) (4 * dp));
            addView(label, lp);
        }
    }

    /**
     * A user's tag groups: each group's text on its colours ("#RRGGBB").
     */
    public void setTags(CommonUserEntity.TagsEntity tags) {
        List<TagsData> list = new ArrayList<>();
        if (tags != null && tags.getGroups() != null) {
            for (UserTagEntity.GroupsBean group : tags.getGroups()) {
                TagsData tag = new TagsData();
                tag.setName(group.getText());
                // A missing or malformed text colour falls back to white.
                tag.setTextColor(textColor(group.getColor()));
                // An empty background colour shows as grey.
                tag.setBackground(TextUtils.isEmpty(group.getBgcolor()) ? Color.GRAY : Color.parseColor(group.getBgcolor()));
                list.add(tag);
            }
        }
        setTags(list);
    }

    /**
     * A text colour that is empty or malformed is white.
     */
    private static int textColor(String color) {
        try {
            return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /**
     * Colours come as 0xRRGGBB; one without an alpha byte is made opaque.
     */
    static int opaque(int color) {
        // Only a colour whose top byte is 0 is changed: 0x336699 becomes 0xFF336699, while
        // 0x80336699 keeps its half alpha.
        return (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
    }
}
