/*
 * Drops a full-width list of page numbers below an anchor view so the user can jump to a page of a
 * post. showAt loads the total and current page into the inner adapter, sizes the window to at
 * most nine rows, notifies the listener, then shows the window and slides its content down from
 * above. Tapping a row reports the 1-based page number through PageSelectListener and calls
 * dismiss. The overridden dismiss slides the content back up and closes the window only after a
 * delay, and then the dismiss listener forwards onDismiss.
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

/*
 * 帖子分页选择
 * */
public class PageSelectPopup extends PopupWindow {


    // dialog 中的列表 一页的item的高度
    public int itemHeight;
    public Context context;
    public PageAdapter adapter;
    public RecyclerView pageList;

    public PageSelectListener listener;

    // dialog 最多一页显示 9行
    public static final int MAX_VISIBLE_PAGES = 9;

    // 动画持续的时长
    public static final int ANIMATION_DURATION = 300;
    // 自动消失的动画时间间隙
    public static final int DISMISS_DELAY = 300;

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    public interface PageSelectListener {
        void onPageSelected(int page);

        void onDismiss();

        void onOpened();
    }

    public PageSelectPopup(Context context) {
        super(context);
        this.context = context;
        // 一行总共45dp
        itemHeight = DensityUtils.dp2px(context, 45.0F);
        initView();
    }

    public class PageAdapter extends RecyclerView.Adapter {

        /**
         * Both values are 1-based page numbers, defaulting to a single page with page 1 selected.
         * showAt overwrites them before each display.
         */
        public int pageCount = 1;
        public int selectedPage = 1;

        public class PageViewHolder extends RecyclerView.ViewHolder {

            public TextView pageText;
            public ImageView selectedIcon;
            public RelativeLayout itemLayout;

            public PageViewHolder(View itemView) {
                super(itemView);
                pageText = (TextView) itemView.findViewById(R.id.tv_page);
                selectedIcon = (ImageView) itemView.findViewById(R.id.imv_select);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_page);
            }
        }

        public int getPageCount() {
            return pageCount;
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            PageViewHolder pageHolder = (PageViewHolder) holder;
            // Adapter positions start at 0, so position 3 is shown and reported as page 4.
            pageHolder.pageText.setText("第" + (position + 1) + "页");
            // The selected row gets the visible check icon and the skin's main colour, and other
            // rows get grey text. Both branches install the same click action, which reports
            // position + 1 and dismisses with the slide-out.
            if (selectedPage == position + 1) {
                pageHolder.selectedIcon.setVisibility(View.VISIBLE);
                pageHolder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                pageHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                pageHolder.selectedIcon.setVisibility(View.GONE);
                pageHolder.pageText.setTextColor(Color.parseColor("#666666"));
                pageHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_forum_page_dialog, parent, false);
            return new PageViewHolder(view);
        }
    }

    /**
     * <p>渐现动画</p>
     */
    public Animation createFadeInAnimation(Context mContext) {
        AnimationSet set = new AnimationSet(mContext, null);
        set.setFillAfter(true);

        Animation alpha = new AlphaAnimation(0.f, 1.f);
        alpha.setDuration(ANIMATION_DURATION);
        set.addAnimation(alpha);

        return set;
    }

    /**
     * <p>渐隐动画</p>
     */
    public Animation createFadeOutAnimation(Context mContext) {
        AnimationSet set = new AnimationSet(mContext, null);
        set.setFillAfter(true);

        Animation alpha = new AlphaAnimation(1.f, 0.f);
        alpha.setDuration(ANIMATION_DURATION);
        set.addAnimation(alpha);

        return set;
    }


    public final void initView() {

        // popupWindow对应的contentView
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(mContentView);
        // With no window animation, the slides started on the content view are the only motion. A
        // background drawable is set so the popup reacts to touches outside it, which together
        // with focusable lets outside taps and the back key dismiss it.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());

        //设置外部可以点击
        setOutsideTouchable(true);

        setFocusable(true);

        // Fires when the window actually closes, which is DISMISS_DELAY milliseconds after a call
        // to the overridden dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        pageList = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        adapter = new PageAdapter();
        pageList.setAdapter(adapter);
        pageList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * <p>
     * 弹出下拉选择框
     * </p>
     */
    public void showAt(int totalPage, int page, View anchor) {
        adapter.setPageCount(totalPage);
        adapter.setSelectedPage(page);
        // Caps the window at MAX_VISIBLE_PAGES rows and lets the list scroll beyond that. With
        // 45dp rows, 4 pages give 180dp and 20 pages give 9 × 45 = 405dp, converted to pixels. A
        // totalPage of 0 gives a height of 0.
        setHeight(adapter.getPageCount() > MAX_VISIBLE_PAGES ? itemHeight * MAX_VISIBLE_PAGES : adapter.getPageCount() * itemHeight);
        setWidth(DensityUtils.getScreenWidth(context));
        // Rebinds the rows after the counts change, so the selected marker matches the new page.
        adapter.notifyDataSetChanged();
        if (listener != null)
            listener.onOpened();
        showAsDropDown(anchor);
        // Starts the content one window height above its place and slides it down to 0 over
        // ANIMATION_DURATION ms, so the list appears to unroll from the anchor.
        getContentView().startAnimation(createSlideInAnimation(context, -getHeight()));

    }

    public final Animation createSlideInAnimation(Context context, int fromY) {
        AnimationSet set = new AnimationSet(context, null);
        // Fill-after keeps the content at the end position once the animation ends.
        set.setFillAfter(true);
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromY, 0);
        anim.setDuration(ANIMATION_DURATION);
        set.addAnimation(anim);
        return set;
    }

    public final Animation createSlideOutAnimation(Context context, int toY) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, toY);
        anim.setDuration(ANIMATION_DURATION);
        set.addAnimation(anim);
        return set;
    }

    @Override
    public void dismiss() {
        // Slides the content up by its height, then closes the real window after DISMISS_DELAY.
        // The delay equals ANIMATION_DURATION, so the slide finishes before the window disappears;
        // dismissing at once would cut it off.
        getContentView().startAnimation(createSlideOutAnimation(context, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageSelectPopup.super.dismiss();
            }
        }, DISMISS_DELAY);
    }

}
