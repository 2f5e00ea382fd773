/*
 * Builds one FrameLayout per title inside a horizontal LinearLayout. Each frame holds a title
 * TextView at child 0, a hidden ImageView at child 1 and a hidden badge TextView at child 2, and
 * the getters, updateSelection and the subscript methods reach them by those indexes. Titles come
 * from the bound ViewPager's adapter when there is one, else from setTitles, and
 * notifyDataSetChanged rebuilds every tab. currentTab is shared by clicks, the pager listener and
 * onDraw: updateSelection restyles titles, reloads visible images, scrolls to centre the tab and
 * triggers onDraw to paint the indicator under it.
 */
package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable tab strip: one tab per title (from the bound ViewPager's page titles, or set
 * directly), an indicator under the selected tab, a dot or message badge and an optional image in
 * place of a tab's text. Selecting a tab moves the pager and tells the listener.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    /** Indicator: a bar under the title. */
    public static final int STYLE_NORMAL = 0;
    /** Indicator: a rounded block behind the title. */
    public static final int STYLE_BLOCK = 2;

    /**
     * The scroll view's only child; its children are the tab frames, in title order.
     */
    protected final LinearLayout tabsContainer;
    /**
     * Source of the tab titles. When an adapter is bound, each rebuild overwrites this list with
     * the adapter's titles, so setTitles takes effect only without one.
     */
    protected final List<String> titles = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw rather than allocated in onDraw.
     */
    private final RectF indicatorRect = new RectF();
    protected ViewPager viewPager;
    /**
     * Index of the selected tab. It may fall outside the tab range, which onDraw and the scroll
     * step in updateSelection check for.
     */
    protected int currentTab;
    private int indicatorColor = 0xFF507DAF;
    /**
     * 0 means a solid indicator; any other value makes onDraw shade the indicator from
     * indicatorColor on the left to this colour on the right.
     */
    private int indicatorSecondColor;
    private int indicatorHeight;
    private int indicatorCornerRadius;
    private int indicatorStyle = STYLE_NORMAL;
    private int indicatorMarginLeft;
    private int indicatorMarginTop;
    private int indicatorMarginRight;
    private int indicatorMarginBottom;
    /**
     * When either width flag is set, the indicator spans the title's measured text width, or half
     * of it, instead of the whole tab; the half flag takes precedence when both are set.
     */
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private boolean tabSpaceEqual;
    /**
     * When false, every title uses textSelectSize; only when true do unselected titles shrink to
     * textUnselectSize.
     */
    private boolean unselectZoomOut;
    private int tabPadding;
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;
    private float textSelectSize = 16;
    private float textUnselectSize = 15;
    /**
     * Only values above 0 make the selected title bold; 0 or a negative value keeps every title
     * regular.
     */
    private int textBold = 1;
    /**
     * The check needs a value above 0, so 0 or a negative value keeps titles whole.
     */
    private int tabTextMaxLength;
    private OnTabSelectListener listener;
    private OnImageLoadListener imageLoadListener;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab container to at least the strip's width, which
        // equal-space tabs and centred alignment rely on.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is painted in onDraw.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // Defaults are in pixels; at density 3 the indicator is 6 px tall and each title gets 36
        // px of padding on each side.
        float dp = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * dp);
        tabPadding = (int) (12 * dp);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Swipes in the pager reach updateSelection through this listener, and the tabs are then
        // rebuilt from the pager's adapter.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's page titles (or the titles set by {@link #setTitles}).
     */
    public void notifyDataSetChanged() {
        // Without a pager or an adapter, the titles from setTitles are kept and currentTab stays
        // as it was.
        if (viewPager != null && viewPager.getAdapter() != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            titles.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A null page title becomes an empty tab, so the tab count still matches the page
                // count.
                titles.add(title == null ? "" : title.toString());
            }
            currentTab = viewPager.getCurrentItem();
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            tabsContainer.addView(createTab(i, titles.get(i)));
        }
        // If currentTab is past the new tab count, no title is styled as selected and no indicator
        // is drawn.
        updateSelection(currentTab);
    }

    public void setTitles(List<String> newTitles) {
        titles.clear();
        titles.addAll(newTitles);
        notifyDataSetChanged();
    }

    private View createTab(final int position, String title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        // For example, with a maximum of 4, "Community" becomes "Comm…"; the length counts UTF-16
        // chars.
        if (tabTextMaxLength > 0 && title.length() > tabTextMaxLength) {
            title = title.substring(0, tabTextMaxLength) + "…";
        }
        titleView.setText(title);
        titleView.setPadding(tabPadding, 0, tabPadding, 0);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView imageView = new ImageView(context);
        // Stays hidden until showSubscriptImage; updateSelection loads images only into visible
        // image views.
        imageView.setVisibility(GONE);
        tab.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView msgView = new TextView(context);
        msgView.setTextColor(0xFFFFFFFF);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        msgView.setGravity(Gravity.CENTER);
        msgView.setBackgroundColor(0xFFFF3B30);
        msgView.setVisibility(GONE);
        // The badge sits at the tab's top end corner, over the title.
        tab.addView(msgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> {
            // A click on the selected tab only reports a reselect; it neither moves the pager nor
            // restyles the tabs.
            if (position == currentTab) {
                if (listener != null) {
                    listener.onTabReselect(position);
                }
                return;
            }
            // With a pager, setCurrentItem fires onPageSelected, which calls updateSelection;
            // without a pager, the selection is updated directly. The listener is told in both
            // cases.
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            } else {
                updateSelection(position);
            }
            if (listener != null) {
                listener.onTabSelect(position);
            }
        });
        // Equal space gives each tab zero width and weight 1, which splits the container's width
        // evenly; otherwise tabs wrap their content and the strip scrolls.
        LinearLayout.LayoutParams lp = tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tab.setLayoutParams(lp);
        return tab;
    }

    protected void updateSelection(int position) {
        currentTab = position;
        // Every tab is restyled, not only the old and new selection, so the style setters can
        // reuse this method.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == position;
            TextView titleView = getTitleView(i);
            titleView.setTextColor(selected ? textSelectColor : textUnselectColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected || !unselectZoomOut ? textSelectSize : textUnselectSize);
            titleView.setTypeface(selected && textBold > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Images are reloaded with the new selected flag, which lets a listener supply
            // different selected and unselected pictures.
            ImageView imageView = (ImageView) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(1);
            if (imageView.getVisibility() == VISIBLE && imageLoadListener != null) {
                loadImage(imageView, i, selected);
            }
        }
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the tab in the strip, clamped at 0. For example, a 1080 px strip and a 200
            // px tab at left 1000 give 1000 - 440 = 560.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        // Redraws so that onDraw moves the indicator to the new currentTab.
        invalidate();
    }

    private void loadImage(ImageView imageView, int position, boolean selected) {
        // The image is half the strip's height, or 20 dp before the strip has been measured. Its
        // width follows the listener's ratio; for example, height 60 and ratio 2.5 give width 150.
        int height = getHeight() > 0 ? getHeight() / 2 : (int) (20 * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = height;
        lp.width = (int) (height * imageLoadListener.onGetRatio(position, selected));
        imageView.setLayoutParams(lp);
        // The size is set before the listener loads, so the loader sees the final layout params.
        imageLoadListener.onImageLoad(imageView, position, selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while no tab matches currentTab, for example before any tabs exist.
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        TextView titleView = getTitleView(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidthEqualTitle || indicatorWidthHalfTitle) {
            // Measures the shown title text, including any ellipsis. For example, a tab from 100
            // to 300 with text 80 wide gives 160 to 240, or 180 to 220 at half width.
            float textWidth = titleView.getPaint().measureText(titleView.getText().toString());
            if (indicatorWidthHalfTitle) {
                textWidth /= 2;
            }
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        // Margins are applied after centring, so the left and right margins pull the edges inward.
        left += indicatorMarginLeft;
        right -= indicatorMarginRight;
        indicatorPaint.setColor(indicatorColor);
        // The gradient spans the indicator's own left and right edges; setting the shader to null
        // returns the paint to its solid colour.
        indicatorPaint.setShader(indicatorSecondColor == 0 ? null
                : new LinearGradient(left, 0, right, 0, indicatorColor, indicatorSecondColor, Shader.TileMode.CLAMP));
        // Block style fills from the top margin down to the bottom margin and ignores
        // indicatorHeight; the bar style is indicatorHeight tall and sits on the bottom margin.
        if (indicatorStyle == STYLE_BLOCK) {
            indicatorRect.set(left, indicatorMarginTop, right, getHeight() - indicatorMarginBottom);
        } else {
            float bottom = getHeight() - indicatorMarginBottom;
            indicatorRect.set(left, bottom - indicatorHeight, right, bottom);
        }
        // The same radius is used in x and y; 0 gives square corners.
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    /**
     * The position must name an existing tab; the cast relies on the child order set in createTab.
     */
    public TextView getTitleView(int position) {
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public TextView getMsgView(int position) {
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(2);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Updates the strip directly as well as the pager, so the tabs restyle even when the page does
     * not change; the OnTabSelectListener is not told.
     */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        updateSelection(position);
    }

    public void setCurrentTab(int position, boolean smooth) {
        if (viewPager != null) {
            // When smooth is false, the pager jumps to the page without animating.
            viewPager.setCurrentItem(position, smooth);
        }
        updateSelection(position);
    }

    public void showDot(int position) {
        TextView msg = getMsgView(position);
        // A 6 dp square with no text, so the badge's red background shows as a dot.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        msg.setText("");
        msg.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /**
     * Dots and messages share the same badge view, so hiding either one hides both.
     */
    public void hideDot(int position) {
        hideMsg(position);
    }

    /**
     * Shows the tab as an image, loaded through the {@link OnImageLoadListener}.
     */
    public void showSubscriptImage(int position) {
        ViewGroup tab = (ViewGroup) tabsContainer.getChildAt(position);
        // INVISIBLE rather than GONE keeps the title in the FrameLayout's measurement, so the tab
        // keeps its width while the image replaces the title.
        tab.getChildAt(0).setVisibility(INVISIBLE);
        tab.getChildAt(1).setVisibility(VISIBLE);
        if (imageLoadListener != null) {
            // The image loads at once if a listener is set; later selection changes reload it from
            // updateSelection.
            loadImage((ImageView) tab.getChildAt(1), position, position == currentTab);
        }
    }

    /**
     * Shows the tab as its text title.
     */
    public void showSubscriptLabel(int position) {
        ViewGroup tab = (ViewGroup) tabsContainer.getChildAt(position);
        tab.getChildAt(0).setVisibility(VISIBLE);
        // With the image GONE again, updateSelection stops reloading it.
        tab.getChildAt(1).setVisibility(GONE);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorFashionFirstColor(int color) {
        setIndicatorColor(color);
    }

    public void setIndicatorFashionSecondColor(int color) {
        indicatorSecondColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorCornerRadius(int radius) {
        indicatorCornerRadius = radius;
        invalidate();
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMarginLeft = left;
        indicatorMarginTop = top;
        indicatorMarginRight = right;
        indicatorMarginBottom = bottom;
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        indicatorWidthEqualTitle = equal;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        indicatorWidthHalfTitle = half;
        invalidate();
    }

    /**
     * Tab layout params are set only in createTab, so the tabs are rebuilt.
     */
    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
        notifyDataSetChanged();
    }

    public void setTabAlignCenter(boolean center) {
        // The container was added to this FrameLayout-based scroll view, so its params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabsContainer.getLayoutParams();
        lp.gravity = center ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        tabsContainer.setLayoutParams(lp);
        // The viewport stretches the container to the strip's width, so the tabs are centred
        // inside it; equal-space tabs still fill that width.
        tabsContainer.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    /**
     * Padding is applied in createTab, so the tabs are rebuilt for it to show.
     */
    public void setTabPadding(int padding) {
        tabPadding = padding;
        notifyDataSetChanged();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        // Restyling goes through updateSelection, which also scrolls the strip to the current tab.
        updateSelection(currentTab);
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateSelection(currentTab);
    }

    /**
     * Title size of the selected tab, in sp.
     */
    public void setTextsize(int sp) {
        // Stored as sp and applied with COMPLEX_UNIT_SP, so the size shown follows the system font
        // scale.
        textSelectSize = sp;
        updateSelection(currentTab);
    }

    /**
     * Title size of the other tabs, in sp; used when they are zoomed out.
     */
    public void setTextUnselectSize(int sp) {
        textUnselectSize = sp;
        updateSelection(currentTab);
    }

    public void setTabUnselectZoomOut(boolean zoomOut) {
        unselectZoomOut = zoomOut;
        updateSelection(currentTab);
    }

    /**
     * 0 keeps every title regular, otherwise the selected title is bold.
     */
    public void setTextBold(int bold) {
        textBold = bold;
        updateSelection(currentTab);
    }

    /**
     * Titles longer than this many characters are cut and end with an ellipsis; 0 keeps them whole.
     */
    public void setTabTextMaxLength(int length) {
        tabTextMaxLength = length;
        notifyDataSetChanged();
    }

    public void setTabTextLimitLength(int length) {
        setTabTextMaxLength(length);
    }

    /**
     * Used only for tabs switched to images: onGetRatio sizes the ImageView first, then
     * onImageLoad fills it.
     */
    public interface OnImageLoadListener {
        /** Width divided by height of the tab's image. */
        float onGetRatio(int position, boolean isSelect);

        void onImageLoad(ImageView imageView, int position, boolean isSelect);
    }
}
