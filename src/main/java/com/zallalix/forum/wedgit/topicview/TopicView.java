/*
 * A flow layout that places TopicTextView chips left to right and wraps to a new row when the next
 * chip would pass the measured width. setTopic creates one chip per data entity and keeps it both
 * as a child view and in topicViews, which measuring and layout walk in the same order. Measuring
 * sizes the children first, then counts rows with the same wrap rule that layout uses and sets the
 * height from that count. The layout also holds the selection limit and the selected count that
 * each chip checks before it lets itself be selected.
 */
package com.zallalix.forum.wedgit.topicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cyrofen.base.entity.pai.TopicEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic ViewGroup customize
 */

public class TopicView extends ViewGroup {

    public Context context;
    public List<TopicTextView> topicViews;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    public final int verticalSpacing = DensityUtils.dp2px(getContext(), 10);
    public final int horizontalSpacing = DensityUtils.dp2px(getContext(), 6);
    public int layoutWidth = -1;
    public int maxSize = Integer.MAX_VALUE;
    public int totalSelectedSize = 0;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        topicViews = new ArrayList<>();
    }

    public int getTotalSelectedSize() {
        return totalSelectedSize;
    }

    public void setmCurrentTopicSize(int totalSelectedSize) {
        this.totalSelectedSize = totalSelectedSize;
    }

    private int getLineNum() {
        // Uses the same wrap rule as onLayout. Example: width 300, no padding, spacing 6 and chips
        // 120 wide: the first chip ends at left 126 and the second at 252, but the third needs 372
        // > 300 and opens row 2.
        int lineNum = 1;
        int left = getPaddingLeft();
        if (topicViews != null && topicViews.size() > 0) {
            for (TopicTextView topicTextView : topicViews) {
                if (topicTextView.getMeasuredWidth() + left > layoutWidth) { //换行
                    lineNum++;
                    left = getPaddingLeft();
                }
                left = left + topicTextView.getMeasuredWidth() + horizontalSpacing;
            }
        }
        return lineNum;
    }

    public void toggleTopicAt(int index, boolean current) {
        if (current) {
            topicViews.get(index).setSelected(false);
        } else {
            topicViews.get(index).deselect();
        }
    }

    public boolean isSelectionFull() {
        return getTotalSelectedSize() >= maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first row starts one verticalSpacing below the top, which matches the per-row
        // spacing counted in onMeasure. Each wrap moves down by the wrapping chip's height plus
        // that spacing.
        int left = getPaddingLeft(), top = verticalSpacing;
        if (topicViews != null && topicViews.size() > 0) {
            for (TopicTextView topicTextView : topicViews) {
                if (topicTextView.getMeasuredWidth() + left > layoutWidth) { //换行
                    left = getPaddingLeft();
                    top += topicTextView.getMeasuredHeight() + verticalSpacing;
                }
                topicTextView.layout(left, top, left + topicTextView.getMeasuredWidth(), top + topicTextView.getMeasuredHeight());
                left += topicTextView.getMeasuredWidth() + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before getLineNum reads their widths. layoutWidth is taken
        // only after the superclass has set this view's own width.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutWidth = getMeasuredWidth();
        if (getChildAt(0) != null) { //当子view不为空 wrap_content to calculate height
            int heightOne = getChildAt(0).getMeasuredHeight();
            int lineNum = getLineNum();
            // Assumes every row is as tall as the first child. Example: 40px chips, 3 rows, 10px
            // spacing gives 40*3 + 3*10 = 150.
            int totalHeight = heightOne * lineNum + lineNum * verticalSpacing;
            setMeasuredDimension(widthMeasureSpec, totalHeight);
        }
    }

    public void setMaxSize(int max) {
        // Only chips already in topicViews receive the new limit, so call this after setTopic.
        maxSize = max;
        for (TopicTextView tv : topicViews) {
            tv.setMaxSize(max);
        }
    }

    public void setTopic(List<TopicEntity.DataEntity> strings) {
        // Appends to any earlier chips rather than replacing them.
        for (TopicEntity.DataEntity string : strings) {
            TopicTextView topicTextView = new TopicTextView(context);
            topicTextView.setText("#" + string.getName() + "#");
            topicTextView.setmData(string);
            topicViews.add(topicTextView);
            addView(topicTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        requestLayout();
    }

}
