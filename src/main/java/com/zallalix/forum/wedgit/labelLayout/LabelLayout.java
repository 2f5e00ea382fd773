/*
 * Lays out tag labels in rows that wrap, like words in a paragraph. setTags turns each TagsData
 * into a LabelTextView, keeps it in labelViews and adds it as a child. onMeasure sizes the layout
 * from the children and stores the measured width in maxWidth. onLayout then places the labelViews
 * left to right and starts a new row when the next label would pass maxWidth. The selection
 * listener is held here and given to every label, whether it is set before or after setTags.
 */
package com.zallalix.forum.wedgit.labelLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

import com.miterix.utilslibrary.DensityUtils;
import v6.OnLabelSelectedStateChangedListener;

public class LabelLayout extends ViewGroup {
    public int horizontalSpacing;
    /**
     * Set here to 8dp, then overwritten by readAttributes, which uses the same 8dp as its default.
     */
    public int verticalSpacing = DensityUtils.dp2px(getContext(), 8.0F);
    public Context context;
    /**
     * Children created by setTags, in layout order; onLayout places only these.
     */
    public List<LabelTextView> labelViews;
    /**
     * Width available to onLayout; -1 until the first onMeasure stores the measured width.
     */
    public int maxWidth = -1;
    public float textSize;
    public OnLabelSelectedStateChangedListener selectedListener;
    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        labelViews = new ArrayList<>();
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Indices 0, 1 and 2 of R.styleable.LabelLayout give the text size, the horizontal spacing
        // and the vertical spacing. The text size falls back to 14 pixels, not dp, because that
        // default is passed raw.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelLayout);
        horizontalSpacing = a.getDimensionPixelSize(1, DensityUtils.dp2px(getContext(), 10.0F));
        verticalSpacing = a.getDimensionPixelSize(2, DensityUtils.dp2px(getContext(), 8.0F));
        textSize = a.getDimensionPixelSize(0, 14);
        // The TypedArray must be recycled once read; nothing reads it afterwards.
        a.recycle();
    }

    /**
     * Replaces all labels with one label per tag. The child views and labelViews are both cleared
     * first, so a second call does not duplicate labels. Each label's position is the tag id, and
     * LabelTextView takes it modulo 4 to pick its selected colour.
     */
    public void setTags(List<TagsData> tags, boolean clickable) {
        removeAllViews();
        labelViews.clear();
        for (int i = 0; i < tags.size(); i++) {
            TagsData info = tags.get(i);
            String title = info.getName();
            LabelTextView tv = new LabelTextView(context, null);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setText(title);
            // This must come after construction. LabelTextView registers its own click listener,
            // which makes it clickable, so passing false here is what turns clicks off.
            tv.setClickable(clickable);
            tv.setPosition(info.getId());
            // A non-zero text colour is treated as a colour resource id and marks the label as
            // already selected. Only the flag and the colour change, so no listener callback
            // fires.
            if(info.getTextColor() != 0) {
                tv.selected = true;
                tv.setTextColor(getResources().getColor(info.getTextColor()));
            } else {
                tv.selected = false;
            }
            if(info.getBackground() != 0) {
                tv.setBackgroundResource(info.getBackground());
            }

            // If no listener is set yet, setOnLabelSelectedStateChangedListener attaches one to
            // these labels later.
            if (selectedListener != null) {
                tv.setOnLabelSelectedStateChangedListener(selectedListener);
            }
            labelViews.add(tv);
            addView(tv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        requestLayout();
    }

    /**
     * Places only views held in labelViews. Rows start at x = 0, and labels in a row are separated
     * by horizontalSpacing. Example: maxWidth 300, spacing 20 and widths of 120 put the second
     * label at 140..260. A third would end at 380, so it moves to a new row.
     */
    @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
        int ll = 0;
        // The first row starts one verticalSpacing below the top. Each wrap moves down by the
        // wrapping label's own height plus the spacing, not by the tallest label of the previous
        // row.
        int tt = verticalSpacing;
        if (labelViews != null && labelViews.size() > 0) {
            for (LabelTextView child : labelViews) {
                if (ll + child.getMeasuredWidth() > maxWidth) {
                    //换行
                    ll = 0;
                    tt = tt + child.getMeasuredHeight() + verticalSpacing;
                }
                child.layout(ll, tt, ll + child.getMeasuredWidth(),
                        tt + child.getMeasuredHeight());
                ll += (child.getMeasuredWidth() + horizontalSpacing);
            }
        }
    }

    /**
     * The superclass call sets a measured size from the spec alone, and maxWidth reads that size
     * before the content size is worked out below.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.maxWidth = getMeasuredWidth();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthUsed = 0;
        int heightUsed = 0;
        int frameUsedWidth = 0; //当前行总宽度
        int lineHeight = 0; //当前行最大高度

        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();

        // Each child's width includes its trailing horizontalSpacing, and a row wraps when the
        // running sum exceeds the width inside the padding. Example: inner width 300, spacing 20
        // and widths of 120 give 140, then 280; the third would reach 420, so it starts a new row.
        // Row height is the tallest child plus verticalSpacing.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and get no TagBounds.
            if (child.getVisibility() == View.GONE) continue;

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + horizontalSpacing;
            int childHeight = child.getMeasuredHeight() + verticalSpacing;
            int currentFrameUsedWidth = frameUsedWidth + childWidth;
            if (currentFrameUsedWidth > width - getPaddingLeft() - getPaddingRight()) {//换行
                // Keeps the larger of the row just finished and the new child's width.
                widthUsed = Math.max(frameUsedWidth, childWidth);
                heightUsed += lineHeight;
                frameUsedWidth = childWidth;
                // Each child is tagged with its bounds relative to this view, padding included;
                // right and bottom leave out the spacing.
                child.setTag(new TagBounds(left, top + heightUsed, left + childWidth - horizontalSpacing,
                        top + heightUsed + child.getMeasuredHeight()));
                lineHeight = childHeight;
            } else {//当前行的多item
                child.setTag(new TagBounds(left + frameUsedWidth, top + heightUsed, left + currentFrameUsedWidth - horizontalSpacing,
                        top + heightUsed + child.getMeasuredHeight()));
                frameUsedWidth = currentFrameUsedWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }


        // Adds the last row, which has not wrapped yet, to the totals.
        widthUsed = Math.max(widthUsed, frameUsedWidth) + getPaddingLeft() + getPaddingRight();
        heightUsed = heightUsed + lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact spec keeps the given width; otherwise the width is the widest row plus padding.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : widthUsed;
        //高度额外增加14
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height + getPaddingTop() + getPaddingBottom() + 14 : heightUsed + 14;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Rectangle of one child as computed in onMeasure, attached with View.setTag.
     */
    public class TagBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public TagBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Stores the listener for labels that setTags creates later and applies it now to labels
     * already present.
     */
    public void setOnLabelSelectedStateChangedListener(OnLabelSelectedStateChangedListener listener) {
        this.selectedListener = listener;
        if (labelViews != null && labelViews.size() > 0) {
            for (int i = 0; i < labelViews.size(); i++) {
                LabelTextView tv = labelViews.get(i);
                tv.setOnLabelSelectedStateChangedListener(listener);
            }
        }
    }
}
