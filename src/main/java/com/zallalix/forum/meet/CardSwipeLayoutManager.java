/*
 * Lays out at most StackConfig.visibleCount items as a centred stack in which the first adapter
 * item is drawn on top and each deeper item is shifted up by offsetY and shrunk by scaleStep per
 * level. CardSwipeCallback reads the same static StackConfig values while a card is dragged, so
 * init must fill them in first; before that visibleCount is 0 and nothing is laid out.
 */
package com.zallalix.forum.meet;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardSwipeLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        /**item的布局参数*/
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        /**先把所有的view从recyclerView中detach掉，然后标记为"剥离"状态（注意，不是删除），放进scrap缓存中
         * */
        detachAndScrapAttachedViews(recycler);
        /**最多布局的view数量*/
        int itemCount = getItemCount();
        // Caps the stack; e.g. 10 items with visibleCount 3 lays out only positions 0 to 2.
        itemCount = Math.min(itemCount, StackConfig.visibleCount);
        if (itemCount < 1) {
            return;
        }
        /**布局View*/
        for (int position = 0; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            /**插入到最底层，使第一个item显示在最上面*/
            addView(view, 0);
            // Measured as wrap_content per generateDefaultLayoutParams, then centred; e.g. width
            // 1080 and child width 900 gives left 90.
            measureChildWithMargins(view, 0, 0);
            int width = getWidth();
            int height = getHeight();
            /**布局方式,宽高是Item的实际宽高，为wrap_content包裹内容*/
            int left = (width - getDecoratedMeasuredWidth(view)) / 2;
            int top = (height - getDecoratedMeasuredHeight(view)) / 2;
            layoutDecorated(view, left, top, left + getDecoratedMeasuredWidth(view),
                    top + getDecoratedMeasuredHeight(view));

            // Both branches leave level equal to position, so position 0 stays at full size while
            // position 2 sits 2 * offsetY higher at scale 1 - 0.16 = 0.84.
            int level = itemCount - 1;
            if (position != level) {
                level = position;
            }

            view.setTranslationY(-StackConfig.offsetY * level);
            view.setScaleX(1 - StackConfig.scaleStep * level);
            view.setScaleY(1 - StackConfig.scaleStep * level);
        }
    }

    public static void init(Context context) {
        StackConfig.initConfig(context);
    }

    public static class StackConfig {
        public static int offsetY;
        public static float scaleStep;
        public static int visibleCount;

        /**
         * Sets three visible cards, an 8% shrink per level and a 35dp offset converted to pixels,
         * e.g. 105 px at density 3.
         */
        public static void initConfig(Context context) {
            visibleCount = 3;
            scaleStep = 0.08f;
            offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    35, context.getResources().getDisplayMetrics());
        }
    }
}
