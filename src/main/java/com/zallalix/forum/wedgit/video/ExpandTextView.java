/*
 * A text view that either shows its text cut to collapsedLines lines, ending in an ellipsis and a
 * tappable expand label, or shows it in full with a tappable collapse label. setText keeps the raw
 * text in the text field and displays a version that getNewTextByConfig builds from the expanded
 * and expandEnabled flags. It writes that version through setTextSuper so the raw copy is not
 * overwritten. A tap on a label reaches ToggleSpan through the custom touch listener, which flips
 * the state, tells the ExpandStateListener and rebuilds the displayed text. Line breaking needs a
 * width, so the text is rebuilt once more after the first global layout.
 */
package com.zallalix.forum.wedgit.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ScrollableTextView;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import span.RoundBackgroundColorSpan;

/**
 * 可以展开折叠的TextView，需要配置默认展示行数
 * 可以自定义省略号、收起文本、展开文本及其前缀，以及收起、展开文本的颜色
 */
public class ExpandTextView extends ScrollableTextView {
    public String ellipsis = "..."; //省略号
    public String expandText = "查看全文";
    public String collapseText = "收起"; //收起文本
    public String expandPrefix = " ";//展开文本前的前缀
    public String collapsePrefix = " ";//收起文本前的前缀
    public boolean showExpandText = true;//是否显示展开文本
    public boolean showCollapseText = true;//是否显示收起文本
    /**
     * Line budget of the collapsed state; text of at most this many lines never gets an ellipsis.
     */
    public int collapsedLines = 2; //折叠行数
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white, so labels are drawn white unless an attribute
     * sets a color.
     */
    public int expandTextColor = -1; //底部默认展开颜色
    public int collapseTextColor = -1; //底部默认收起颜色
    public TextPaint paint;
    public Layout layout;
    public CharSequence text;
    public boolean expanded; //当前状态是否展开
    /**
     * When false, the label still appears and tapping it still notifies the listener, but the
     * state never changes and the text is not rebuilt.
     */
    public boolean expandEnabled; //是否开启展开
    public TextView.BufferType bufferType = TextView.BufferType.NORMAL;
    public ExpandTextView.ToggleSpan toggleSpan;//折叠展开Span
    public int lineCount = -1;
    /**
     * Kept between calls: once it is positive, it is reused whenever the view has no layout yet.
     */
    public int availableWidth = 0;//文字可用的宽度
    public boolean labelOnNewLine = false;//是否另起一行放置Expand|Collapse文字

    public ExpandTextView.ExpandStateListener listener; //折叠展开回调
    /**
     * Fallback full width supplied by setTextWithState, used before the view has been measured.
     */
    public int width = 0;

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    public ExpandTextView(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        toggleSpan = new ToggleSpan();
        setOnTouchListener(new ExpandTextView.ExpandTouchListener());
        // readAttributes can leave ellipsis null when the attribute holds no string, so it is
        // normalized here.
        if (ellipsis == null || TextUtils.isEmpty(ellipsis)) { //省略号为空时置为空字符串
            ellipsis = "";
        }
        //是否换行操作
        if (labelOnNewLine) {
            // Applied once, after readAttributes, so the XML flag takes effect. Changing
            // labelOnNewLine later does not add the line break.
            expandText = "\n" + expandText;
            collapseText = "\n" + collapseText;
        }

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the rebuild runs only on the first layout
                // pass, when getWidth() is known.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setTextSuper(getDisplayText(), bufferType);
            }
        });
    }

    /**
     * Dispatches taps on ClickableSpans by hand rather than through a movement method, so it can
     * tell a tap apart from a long press or a scroll.
     */
    public static class ExpandTouchListener implements OnTouchListener {
        public int[] location = new int[2];
        public int downScrollY;
        public long downTime = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = false;
            TextView textview = (TextView) v;
            CharSequence spanText = textview.getText();
            if (spanText instanceof Spanned) {
                Spanned span = (Spanned) spanText;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Long clicks are allowed again on every new press; a press that lands on a
                    // link turns them off below.
                    textview.setLongClickable(true);
                    downTime = System.currentTimeMillis();
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Turns view coordinates into layout coordinates by removing the padding and
                    // adding the current scroll.
                    x -= textview.getTotalPaddingLeft();
                    y -= textview.getTotalPaddingTop();

                    x += textview.getScrollX();
                    y += textview.getScrollY();

                    Layout layout = textview.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = span.getSpans(off, off, ClickableSpan.class);
                    ImageSpan[] imgs = span.getSpans(off, off, ImageSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) { //判定点击
                            // A release counts as a tap only if it comes before the long-press
                            // timeout and without any scrolling since the press.
                            if (!(System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()
                                    && downScrollY == textview.getScrollY())) {
                                LogUtils.log("onTouch", "getLongPressTimeout");
                            } else if (event.getX() > layout.getLineWidth(line) && imgs.length == 0) {
                                //点击在行尾空白处，不触发点击
                            } else {
                                link[0].onClick(textview);
                            }
                        } else if (action == MotionEvent.ACTION_DOWN) { //判定长按
                            textview.getLocationInWindow(location);
                            downScrollY = textview.getScrollY();
                            // Suppresses the view's own long click for a press on a link. When a
                            // movement method is set, returning false lets it handle the event.
                            textview.setLongClickable(false);
                            if (textview.getMovementMethod() != null) { //交给父类处理长按事件
                                return false;
                            }
                        }
                        // Consuming the event whenever a link was hit stops the view's own touch
                        // handling from also treating it as a plain press.
                        ret = true;
                    }
                }
            }
            return ret;
        }

    }

    /**
     * 展开收起等操作的监听
     */
    public interface ExpandStateListener {
        void onExpand(ExpandTextView ExpandTextView);

        void onCollapse(ExpandTextView ExpandTextView);
    }

    /**
     * Returns the raw text, a cut of it, or a SpannableStringBuilder with an ellipsis and/or a
     * label appended, chosen from the state and the available width.
     */
    private CharSequence getNewTextByConfig() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        //获取可显示文本宽度
        layout = getLayout();
        // Width comes from the current layout, then from the view's width minus padding, then from
        // the width given to setTextWithState. With none of these known, the raw text is shown
        // until the global-layout rebuild.
        if (layout != null) {
            availableWidth = layout.getWidth();
        }
        if (availableWidth <= 0) {
            if (getWidth() == 0) {
                if (width == 0) {
                    return text;
                } else {
                    availableWidth = width - getPaddingLeft() - getPaddingRight();
                }
            } else {
                availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }
        //获取手机上可显示的文本行数
        paint = getPaint();

        lineCount = -1;
        switch (getExpandState()) {
            case 0:
                // A fresh DynamicLayout of the full raw text counts the lines, because the view's
                // own layout may hold the previously displayed, shortened text.
                layout = new DynamicLayout(text, paint, availableWidth, android.text.Layout.Alignment.ALIGN_NORMAL, 1.0F, 0f, false);
                lineCount = layout.getLineCount();
                if (lineCount <= collapsedLines) {
                    // With expanding disabled, the label is appended even to short text, and
                    // tapping it then only notifies the listener. With expanding enabled, short
                    // text needs no label.
                    if (!expandEnabled) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text, 0, text.length());
                        if (showExpandText) {
                            spannableStringBuilder.append(orEmpty(expandPrefix) + orEmpty(expandText));
                            // Only the label itself, not its prefix, is made clickable and drawn
                            // with the rounded background span.
                            spannableStringBuilder.setSpan(toggleSpan, spannableStringBuilder.length() - lengthOf(expandText), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new RoundBackgroundColorSpan(
                                            getContext(),
                                            Color.parseColor("#66000000"),
                                            DensityUtils.dp2px(getContext(), 3),
                                            DensityUtils.dp2px(getContext(), 10),
                                            expandText, Color.parseColor("#CCCCCC"), 18),
                                    spannableStringBuilder.length() - lengthOf(expandText),
                                    spannableStringBuilder.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        return spannableStringBuilder;
                    } else {
                        return text;
                    }
                }

                int startPos = getValidLayout().getLineEnd(collapsedLines - 1);
                int lineStart = getValidLayout().getLineStart(collapsedLines - 1);

                int endPos = startPos - lengthOf(ellipsis);
                int adjust = 0;
                if (showExpandText) {
                    int indexText = lengthOf(expandText);
                    int indexPre = lengthOf(expandPrefix);
                    adjust = indexPre + indexText;
                }
                endPos = endPos - adjust;
                // The reserved characters reach back past the start of the text, so the visible
                // lines are shown with no ellipsis or label.
                if (endPos <= 0) {
                    return text.subSequence(0, startPos);
                }
                // The reserved characters exceed the last line, so the whole line is kept, minus a
                // trailing line break, which keeps the ellipsis on that line.
                if (endPos <= lineStart) {
                    if (text.subSequence(lineStart, startPos).toString().endsWith("\n")) {
                        endPos = startPos - 1;
                    } else {
                        endPos = startPos;
                    }
                } else {
                    // Character counts only approximate widths, so the cut is tuned by measuring.
                    // left is the pixel width kept on the last line, and moreTextWidth is what the
                    // ellipsis and label need.
                    final int left = (int) (0.5 + paint.measureText(text.subSequence(lineStart, endPos).toString()));
                    final int freeWidth = getValidLayout().getWidth() - left;
                    String t = orEmpty(ellipsis);
                    final float moreTextWidth = paint.measureText(showExpandText ? t + orEmpty(expandText) + orEmpty(expandPrefix) : t);
                    if (freeWidth > moreTextWidth) {
                        // Characters are added only when the line does not end in a line break;
                        // otherwise the ellipsis would follow the break.
                        if (!text.subSequence(lineStart, startPos).toString().endsWith("\n")) {
                            int addLen = 0;
                            int gap = 0;
                            // Grows one character at a time until the added text no longer fits.
                            // addLen - 1 then counts the characters that fit, also when reaching
                            // the end of the text stops the loop.
                            while (freeWidth > moreTextWidth + gap) {
                                addLen++;
                                if ((addLen + endPos) < (text.length())) {
                                    gap = (int) (0.5 + paint.measureText(text.subSequence(endPos, endPos + addLen).toString()));
                                } else {
                                    break;
                                }
                            }
                            endPos = endPos + (addLen - 1);
                        }
                    } else {
                        int addLen = 0;
                        int gap = 0;
                        // Removes characters from the end, never going past lineStart, until their
                        // width covers the shortfall in free space.
                        while (gap + freeWidth < moreTextWidth) {
                            addLen++;
                            if ((endPos + (-1 * addLen)) > lineStart) {
                                gap = (int) (0.5 + paint.measureText(text.subSequence(endPos + (-1 * addLen), endPos).toString()));
                            } else {
                                break;
                            }
                        }
                        endPos = endPos + (-1 * addLen);
                    }
                }

                //生成查看全部文字
                SpannableStringBuilder allText = new SpannableStringBuilder(text, 0, endPos)
                        .append(ellipsis);
                // The label spans cover the last lengthOf(expandText) characters, the same
                // clickable range used for short text above.
                if (showExpandText) {
                    allText.append(orEmpty(expandPrefix) + orEmpty(expandText));
                    allText.setSpan(toggleSpan, allText.length() - lengthOf(expandText), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    allText.setSpan(
                            new RoundBackgroundColorSpan(
                                    getContext(),
                                    Color.parseColor("#66000000"),
                                    DensityUtils.dp2px(getContext(), 3),
                                    DensityUtils.dp2px(getContext(), 10),
                                    expandText, Color.parseColor("#CCCCCC"), 18
                            ),
                            allText.length() - lengthOf(expandText),
                            allText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return allText;
            case 1:
                // In the expanded state the text is shown whole. A collapse label is added only
                // when it is enabled and the text runs longer than collapsedLines.
                if (!showCollapseText) {
                    return text;
                }
                layout = new DynamicLayout(text, paint, availableWidth, android.text.Layout.Alignment.ALIGN_NORMAL, 1.0F, 0f, false);
                lineCount = layout.getLineCount();
                if (lineCount <= collapsedLines) {
                    return text;
                }
                SpannableStringBuilder spanText = new SpannableStringBuilder(text).append(collapsePrefix).append(collapseText);
                spanText.setSpan(toggleSpan, spanText.length() - lengthOf(collapseText), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(
                        new RoundBackgroundColorSpan(getContext(), Color.parseColor("#66000000"), DensityUtils.dp2px(getContext(), 3),
                                DensityUtils.dp2px(getContext(), 10),
                                collapseText, Color.parseColor("#CCCCCC"), 18),
                        spanText.length() - lengthOf(collapseText),
                        spanText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanText;

            default:
                return text;
        }
    }

    /**
     * Prefers the layout built in this pass from the raw text over the view's current layout of
     * the displayed text.
     */
    private Layout getValidLayout() {
        return layout != null ? layout : getLayout();
    }

    public static boolean isExpanded(ExpandTextView view) {
        return view.expanded;
    }

    public static void performToggle(ExpandTextView view) {
        view.toggleExpandState();
    }


    /**
     * The listener is notified on every toggle, but only with expandEnabled does the flag change
     * and the text rebuild. Expanding also caps the view at five lines.
     */
    private void toggleExpandState() {
        switch (getExpandState()) {
            case 0:
                if (expandEnabled) {
                    expanded = true;
                    setMaxLines(5);
                }
                if (listener != null) {
                    listener.onExpand(this);
                }
                break;
            case 1:
                if (expandEnabled) {
                    expanded = false;
                }

                if (listener != null) {
                    listener.onCollapse(this);
                }
                break;
        }

        if (expandEnabled) {
            setTextSuper(getDisplayText(), bufferType);
        }
    }

    /**
     * Maps the flag to the switch cases used here: 0 for collapsed, 1 for expanded.
     */
    public int getExpandState() {
        return expanded ? 1 : 0;
    }

    public final String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public final int lengthOf(String t) {
        return t == null ? 0 : t.length();
    }


    /**
     * Matches each index returned by getIndex against fixed positions in the CommentExpandTextView
     * styleable, so these numbers must follow that attribute order. Attributes not set in XML
     * leave the field defaults in place.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        if (attrs == null)
            return;

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CommentExpandTextView);
        if (a != null) {
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 3) {
                    collapsedLines = a.getInteger(attr, 6);
                } else if (attr == 0) {
                    ellipsis = a.getString(attr);
                } else if (attr == 5) {
                    expandText = a.getString(attr);
                } else if (attr == 8) {
                    collapseText = a.getString(attr);
                } else if (attr == 7) {
                    showExpandText = a.getBoolean(attr, true);
                } else if (attr == 10) {
                    showCollapseText = a.getBoolean(attr, true);
                } else if (attr == 6) {
                    expandTextColor = a.getInteger(attr, -1);
                } else if (attr == 9) {
                    collapseTextColor = a.getInteger(attr, -1);
                } else if (attr == 1) {
                    expandPrefix = a.getString(attr);
                } else if (attr == 2) {
                    collapsePrefix = a.getString(attr);
                } else if (attr == 4) {
                    labelOnNewLine = a.getBoolean(attr, false);
                }
            }
            // The TypedArray is returned to the pool once every index has been read.
            a.recycle();
        }
    }

    /**
     * Calls TextView.setText directly and skips the override below. This keeps the stored raw text
     * from being replaced by the displayed version and avoids a rebuild loop.
     */
    public final void setTextSuper(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * The state and fallback width must be stored before setText, because setText builds the
     * displayed text from them at once.
     */
    public void setTextWithState(CharSequence text, int width, boolean isExpand, boolean expandble) {
        this.width = width;
        this.expanded = isExpand;
        this.expandEnabled = expandble;
        setText(text);
    }

    @Override
    public void onLayout(boolean change, int l, int t, int r, int b) {
        //重置滚动位置，避免文本铺满时发生滚动
        super.onLayout(change, l, t, r, b);
        setScrollY(0);
    }

    public void setExpandListener(ExpandTextView.ExpandStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView.setText(CharSequence) also ends up here, so every public way of setting text
        // stores the raw copy and its buffer type.
        this.text = text;
        this.bufferType = type;
        setTextSuper(getDisplayText(), type);
    }

    private CharSequence getDisplayText() {
        return getNewTextByConfig();
    }


    /**
     * Clickable range of the label; tapping it toggles the owning view.
     */
    public class ToggleSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            performToggle(ExpandTextView.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (isExpanded(ExpandTextView.this)) {
                // The color follows the current state, and the underline that ClickableSpan draws
                // by default is removed.
                ds.setColor(collapseTextColor);
            } else {
                ds.setColor(expandTextColor);
            }
            ds.setUnderlineText(false);
        }
    }
}
