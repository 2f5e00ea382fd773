/*
 * Shows a full-width drop-down list of numbered pages under an anchor view so the user can jump to
 * one. showAt loads the page count and current page into the inner adapter, sizes the window to at
 * most nine 45dp rows, notifies the listener, shows the popup and slides its content down. The
 * overridden dismiss plays the reverse slide and closes the window only after it has run. Picking
 * a row reports its 1-based page number to the listener and then dismisses, and the listener's
 * onDismiss fires when the window really closes.
 */
package com.zallalix.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DensityUtils;

public class ForumPagePopup extends PopupWindow {
    public PageAdapter adapter;
    public PageSelectListener listener;
    public RecyclerView pageList;
    public Context context;
    /**
     * Row height in pixels (45dp); showAt multiplies it by the visible row count to get the popup
     * height.
     */
    public int itemHeight;
    public static final int MAX_VISIBLE_ROWS = 9; // 可显示的最大行数
    public static final int ANIMATION_DURATION = 300; // 动画时长300ms
    public static final int DISMISS_DURATION = 300;

    public ForumPagePopup(Context context) {
        super(context);
        this.context = context;
        itemHeight = DensityUtils.dp2px(context, 45.0F);
        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(contentView);
        // Window animations are turned off so the content slide animations are the only motion.
        setAnimationStyle(0);
        // A background drawable is set together with outside touchable so that a touch outside the
        // popup closes it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires only when the window really closes, which after the overridden dismiss is
                // about 300ms after the slide-out starts.
                if (listener != null) listener.onDismiss();
            }
        });
        // 初始化RecyclerView
        pageList = contentView.findViewById(R.id.recyclerView);
        adapter = new PageAdapter();
        pageList.setAdapter(adapter);
        pageList.setLayoutManager(new LinearLayoutManager(context));
    }

    public void showAt(int total, int current, View anchor) {
        adapter.setPageCount(total);
        adapter.setSelectedPage(current);

        // Caps the height at MAX_VISIBLE_ROWS, and longer lists scroll. For example, 12 pages give
        // 9 rows (9 × 45dp), 4 pages give 4 rows, and a count of 0 gives a zero height.
        int displayRows = adapter.getPageCount() > MAX_VISIBLE_ROWS ? MAX_VISIBLE_ROWS : adapter.getPageCount();
        int dialogHeight = itemHeight * displayRows;
        setHeight(dialogHeight);
        setWidth(DensityUtils.getScreenWidth(context));
        // Rows are refreshed before showing so the highlight matches the page just passed in.
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onBeforeShow();
        showAsDropDown(anchor);
        // 启动滑动动画
        Animation slideInAnimation = createSlideIn(context, -getHeight());
        getContentView().startAnimation(slideInAnimation);
    }

    @Override
    public void dismiss() {

        // The slide-out reuses the current height as its distance. The real dismiss is posted
        // after DISMISS_DURATION so the window closes once the slide has finished; keeping
        // DISMISS_DURATION at least ANIMATION_DURATION avoids cutting the animation short.
        Animation slideOutAnimation = createSlideOut(context, -getHeight());
        getContentView().startAnimation(slideOutAnimation);
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ForumPagePopup.super.dismiss();
            }
        }, DISMISS_DURATION);
    }

    // 向下滑入动画（进入）
    public final Animation createSlideIn(Context context, int startY) {
        // fillAfter keeps the content at the final offset when the animation ends instead of
        // snapping back.
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        // 从上方滑动到原位置（0表示原位置）
        Animation translateAnimation = new TranslateAnimation(
                0, 0,  // X轴不变
                startY, 0  // Y轴从startY（负数，绝对高度）到0
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    // 向上滑出动画（退出）
    public final Animation createSlideOut(Context context, int endY) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);

        // 从原位置滑动到上方
        Animation translateAnimation = new TranslateAnimation(
                0, 0,  // X轴不变
                0, endY  // Y轴从0到负数（绝对高度）
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    // 淡入动画
    public Animation createFadeIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        // 从完全透明到不透明
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(fadeIn);

        return animationSet;
    }

    // 淡出动画
    public Animation createFadeOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        // 从不透明到透明
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(fadeOut);
        return animationSet;
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Row count and highlight come from two fields: currentPage holds the total number of pages
     * (set through setPageCount) and selectedPage holds the 1-based page to highlight; both
     * default to 1.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
        public int currentPage = 1;
        public int selectedPage = 1;
        public void setPageCount(int pageCount) {
            this.currentPage = pageCount;
        }

        public void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
        }

        public int getPageCount() {
            return currentPage;
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_forum_page_dialog, parent, false);
            return new PageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            // Positions are 0-based while pages are 1-based, so position 0 shows page 1 and is
            // highlighted when selectedPage is 1.
            holder.pageText.setText("第" + (position + 1) + "页");
            if (selectedPage == position + 1) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the 1-based page, then runs the animated dismiss of the
                        // enclosing popup.
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.pageText.setTextColor(Color.parseColor("#666666"));
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return currentPage;
        }

        public class PageViewHolder extends RecyclerView.ViewHolder {
            public TextView pageText;
            public ImageView checkIcon;
            public RelativeLayout itemLayout;

            public PageViewHolder(View itemView) {
                super(itemView);
                pageText = itemView.findViewById(R.id.tv_page);
                checkIcon = itemView.findViewById(R.id.imv_select);
                itemLayout = itemView.findViewById(R.id.rl_page);
            }
        }
    }

    /**
     * onBeforeShow runs just before the popup is shown, and onDismiss runs after it has fully
     * closed.
     */
    public interface PageSelectListener {
        void onPageSelected(int page);

        void onDismiss();

        void onBeforeShow();
    }

}
