/*
 * Renders a user's tag row: the layout inflates a container once, caches dp-based pixel sizes, and
 * rebuilds the row on each bind. For each visible group in a UserTagEntity, bindUserTags adds an
 * optional prefix label with only its left corners rounded. It then adds a main label with all
 * corners rounded, whose margin pulls it against the prefix or spaces it from the previous group.
 * A fixed icon may follow at the end. setUserTags is the ellipsizing shortcut, and both
 * constructors run initView first, so the cached sizes exist before any bind.
 */
package com.zallalix.forum.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.wedgit.ClassifyLinearLayout;
import com.miterix.utilslibrary.DensityUtils;

public class NewUserLevelLayout extends RelativeLayout {

    public Context context;
    public View rootView;
    public LayoutInflater inflater;
    /**
     * Receives every generated tag view; emptied at the start of each bind, so tags from an
     * earlier bind never accumulate.
     */
    public ClassifyLinearLayout tagContainer;
    /**
     * Pixel values converted from dp once in initView (2, 3, 4, 6 and 7 dp) so each bind reuses
     * them instead of recomputing.
     */
    public int cornerRadius;
    public int meetIconMargin;
    public int tagPadding;
    /**
     * Left gap before a main label that has no prefix and is not at group index 0.
     */
    public int tagMargin;
    public int largeMargin;

    public NewUserLevelLayout(Context context) {
        super(context);
        initView(context);
    }

    public NewUserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局
     */
    public final void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout attributes are not turned into layout
        // params; addView below gives it default ones.
        rootView = inflater.inflate(R.layout.item_level, null);
        tagContainer = (ClassifyLinearLayout) rootView.findViewById(R.id.ll_root);
        addView(rootView);
        cornerRadius = DensityUtils.dp2px(this.context, 2);
        meetIconMargin = DensityUtils.dp2px(this.context, 3);
        tagPadding = DensityUtils.dp2px(this.context, 4);
        tagMargin = DensityUtils.dp2px(this.context, 6);
        largeMargin = DensityUtils.dp2px(this.context, 7);
    }

    /**
     * 绑定用户标签，超出部分省略
     */
    public void setUserTags(UserTagEntity userLevel) {
        bindUserTags(userLevel, true);
    }

    /**
     * 绑定用户标签
     */
    public void bindUserTags(UserTagEntity userLevel, boolean isEllipsize) {
        // The ellipsize flag is pushed to the container before the rebuild; setUserTags always
        // passes true.
        tagContainer.setEllipsizeEnd(isEllipsize);
        // Cleared before the null check, so a null entity leaves an empty row rather than stale
        // tags.
        tagContainer.removeAllViews();
        if (userLevel == null) {
            return;
        }
        if (userLevel.getGroups() != null) {
            for (int index = 0; index < userLevel.getGroups().size(); index++) {
                UserTagEntity.GroupsBean groupsBean = userLevel.getGroups().get(index);
                // Only groups with show equal to 1 produce views; any other value skips the group
                // entirely.
                if (groupsBean.getShow() == 1) {
                    if (!TextUtils.isEmpty(groupsBean.getPre_text())) {
                        TextView levelPre = new TextView(context);
                        levelPre.setGravity(Gravity.CENTER);
                        levelPre.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        // The text colour falls back to white when the colour string is empty or
                        // malformed, like the background colour below.
                        levelPre.setTextColor(parseTextColor(groupsBean.getPre_color()));
                        levelPre.setMaxLines(1);
                        int bgcolor;
                        try {
                            // Color.parseColor throws on a malformed string, so both the empty
                            // case and the exception fall back to the color_bbbbbb resource.
                            bgcolor = !TextUtils.isEmpty(groupsBean.getPre_bgcolor()) ? Color.parseColor(groupsBean.getPre_bgcolor()) : getResources().getColor(R.color.color_bbbbbb);
                        } catch (Exception e) {
                            bgcolor = getResources().getColor(R.color.color_bbbbbb);
                        }

                        GradientDrawable drawable = new GradientDrawable();
                        // The array holds radius pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the left side is rounded and the square right edge
                        // meets the main label.
                        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
                        drawable.setColor(bgcolor);
                        levelPre.setBackground(drawable);

                        // Added without explicit params, so no margin is set here and a prefix
                        // sits directly after the previous tag.
                        tagContainer.addView(levelPre);
                        // Vertical padding is a raw 1 px, not dp, while horizontal padding uses
                        // tagPadding.
                        levelPre.setPadding(tagPadding, 1, tagPadding, 1);
                        levelPre.setText(groupsBean.getPre_text());
                    }
                    if (!TextUtils.isEmpty(groupsBean.getText())) {
                        TextView levelPre = new TextView(context);
                        levelPre.setGravity(Gravity.CENTER);
                        levelPre.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        levelPre.setTextColor(parseTextColor(groupsBean.getColor()));
                        levelPre.setMaxLines(1);
                        int bgcolor;
                        try {
                            bgcolor = !TextUtils.isEmpty(groupsBean.getBgcolor()) ? Color.parseColor(groupsBean.getBgcolor()) : getResources().getColor(R.color.color_bbbbbb);
                        } catch (Exception e) {
                            bgcolor = getResources().getColor(R.color.color_bbbbbb);
                        }
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(cornerRadius);
                        drawable.setColor(bgcolor);
                        levelPre.setBackground(drawable);

                        LinearLayout.LayoutParams layoutParams;
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margin choice, traced: with no prefix at index 0 the margin is 0; with
                        // no prefix later it is tagMargin; with a prefix it is -2 px, so the label
                        // overlaps the prefix by 2 px. The index counts hidden groups too, so if
                        // group 0 has show 0, group 1 still gets tagMargin.
                        if (TextUtils.isEmpty(groupsBean.getPre_text())) {
                            if (index == 0) {
                                layoutParams.leftMargin = 0;
                            } else {
                                layoutParams.leftMargin = tagMargin;
                            }
                        } else {
                            layoutParams.leftMargin = -2;
                        }
                        tagContainer.addView(levelPre, layoutParams);
                        levelPre.setPadding(tagPadding, 1, tagPadding, 1);
                        levelPre.setText(groupsBean.getText());
                    }
                }
            }
        }
        if (userLevel.getIs_join_meet() == 1) {
            //is_join_meet 为 1 时追加图标
            ImageView vipIV = new ImageView(context);
            vipIV.setImageResource(R.mipmap.ic_lelvel_friend);
            LinearLayout.LayoutParams vipLayoutParams;
            // The icon is a fixed 13dp square, spaced from the last tag by meetIconMargin, and it
            // is added even when no group produced a view.
            vipLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 13), DensityUtils.dp2px(context, 13));
            vipLayoutParams.leftMargin = meetIconMargin;
            tagContainer.addView(vipIV, vipLayoutParams);
        }
    }

    /**
     * Parses a text colour, returning white for null, empty or unparsable input; for example
     * "#FF0000" gives red, while "xyz" throws inside parseColor and yields white.
     */
    private int parseTextColor(String color) {
        try {
            return !TextUtils.isEmpty(color) ? Color.parseColor(color) : Color.WHITE;
        } catch (Exception e) {
            return Color.WHITE;
        }
    }
}
