package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap, like words in a paragraph. Shows at most maxCount labels and
 * maxLines rows; linCount is the number of rows the labels would take, overMaxLine whether that is
 * more than maxLines. A tap on a label selects it (per the select type) and tells the listener.
 */
public class FlowTagLayout extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    /** Text of a label, set on the label's TextView. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /** The same as LabelTextProvider, for callers that bind the tags' text. */
    public interface TagTextBinder<T> {
        CharSequence bindText(TextView tv, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private Drawable labelBackground;
    private SelectType selectType = SelectType.NONE;
    private int maxLines = Integer.MAX_VALUE;
    private int maxCount = Integer.MAX_VALUE;
    private int lineCount;
    private OnLabelClickListener labelClickListener;
    private final int spacing;
    private final int labelPadding;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        labelPadding = (int) (10 * density);
    }

    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        int count = Math.min(data.size(), maxCount);
        for (int i = 0; i < count; i++) {
            T item = data.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(labelPadding, labelPadding / 2, labelPadding, labelPadding / 2);
            if (labelBackground != null) {
                Drawable.ConstantState state = labelBackground.getConstantState();
                label.setBackground(state != null ? state.newDrawable().mutate() : labelBackground);
            }
            label.setText(provider.getLabelText(label, i, item));
            final int position = i;
            label.setOnClickListener(v -> onLabelClicked(label, item, position));
            labels.add(item);
            addView(label);
        }
    }

    public <T> void setLabels(List<T> data, TagTextBinder<T> binder) {
        setLabels(data, (LabelTextProvider<T>) binder::bindText);
    }

    private void onLabelClicked(TextView label, Object data, int position) {
        if (selectType == SelectType.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i) == label);
            }
        } else if (selectType == SelectType.MULTI) {
            label.setSelected(!label.isSelected());
        }
        if (labelClickListener != null) {
            labelClickListener.onLabelClick(label, data, position);
        }
    }

    public void setLabelBackgroundDrawable(Drawable drawable) {
        labelBackground = drawable;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public List<Object> getLabels() {
        return labels;
    }

    /** Rows the labels take when all are laid out. */
    public int getLinCount() {
        return lineCount;
    }

    public boolean getOverMaxLine() {
        return lineCount > maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        lineCount = getChildCount() > 0 ? 1 : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                lineCount++;
                if (lineCount <= maxLines) {
                    height += rowHeight + spacing;
                }
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int row = 1;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                row++;
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            if (row > maxLines) {
                child.setVisibility(GONE);
                continue;
            }
            child.setVisibility(VISIBLE);
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
