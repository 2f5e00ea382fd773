/*
 * Shows each file in the list as one swipeable EditCollectView page and saves every edited page on
 * request. instantiateItem builds a page once per position and caches it in pageViews; destroyItem
 * only detaches it, so a page keeps its edits when it is added back. Each page reports its edit
 * mode, and any mode other than NONE locks the pager against swiping. saveEdits takes every page
 * out of edit mode, counts the edited files, saves each one asynchronously behind a progress
 * dialog, and calls the listener once, with true when all saves succeed or false at the first
 * failure.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.activity.photo.editpic.EditCollectView;
import com.zallalix.forum.activity.photo.editpic.core.IMGMode;
import com.zallalix.forum.wedgit.EditPicViewPager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.List;

/**
 * 编辑图片多页适配器。
 *
 * <p>每页创建一个 {@link EditCollectView}。
 * 提供 {@link #saveEdits} 用于保存所有已编辑页。</p>
 */
public class EditPicListViewPageAdapter extends PagerAdapter {
    /** 所有照片的文件数据。 */
    public List<FileEntity> files;
    public Context context;
    /**
     * Cache of created pages by position. Entries are never removed, so the same view object is
     * reused for a position.
     */
    public SparseArray<View> pageViews;

    /**
     * Count of successful asynchronous saves, shared by every callback created in saveEdits. It is
     * reset at the start of each save.
     */
    public int loadedCount = 0;
    /**
     * Number of files flagged as edited, used as the target that loadedCount must reach. For
     * example, with three edited files the listener fires after the third success.
     */
    public int editedCount = 0;
    public EditPicViewPager viewPager;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        // The size is only an initial capacity hint; pages are added lazily by instantiateItem.
        pageViews = new SparseArray<>(files.size());
    }

    /**
     * 保存所有已编辑页的结果。
     *
     * @param listener 编辑和保存全部完成后的回调
     */
    public void saveEdits(final GetDataListener<Boolean> listener) {
        loadedCount = 0;
        editedCount = 0;
        for (int i = 0; i < files.size(); i++) {
            // The cast holds because createPageView is the only source of cached pages.
            EditCollectView view = (EditCollectView) pageViews.get(i);
            view.exitEditMode();
        }
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isHasEdited()) {
                editedCount++;
            }
        }
        if (editedCount > 0) {
            // The dialog is attached to the top activity from ActivityStackUtils, not to the
            // adapter's context.
            final ProgressDialog dialog = new ProgressDialog(ActivityStackUtils.getTopActivity());
            dialog.setMessage("正在加载...");
            // The dialog is not cancelable, so it stays up until a save callback dismisses it.
            dialog.setCancelable(false);
            dialog.show();
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).isHasEdited()) {
                    EditCollectView view = (EditCollectView) pageViews.get(i);
                    // Callbacks can arrive in any order. Only successes advance loadedCount.
                    view.saveEditedImage(new GetDataListener<Boolean>() {
                        @Override
                        public void getData(Boolean flag) {
                            if (flag) {
                                loadedCount++;
                                if (loadedCount == editedCount) {
                                    dialog.dismiss();
                                    listener.getData(true);
                                }
                            } else {
                                // A failure reports false at once. Because a failed page never
                                // increments loadedCount, later successes can no longer reach
                                // editedCount and report true.
                                dialog.dismiss();
                                listener.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // When nothing is edited, the listener is told true synchronously and no dialog is
            // shown.
            listener.getData(true);
        }
    }

    /**
     * 创建新页面视图。
     *
     * @param position 页面索引
     * @return 创建的 EditCollectView 视图
     */
    public final View createPageView(int position) {
        EditCollectView view = new EditCollectView(context, 0);
        view.setData(context, files.get(position), new GetDataListener<IMGMode>() {
            @Override
            public void getData(IMGMode mode) {
                // NONE re-enables paging. Any other mode disables swiping until the page reports
                // NONE again.
                if (mode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pageViews, so instantiateItem can add the same view back later.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every item on notifyDataSetChanged; the rebuilt
        // items come back from the pageViews cache.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        if (view == null) {
            view = createPageView(position);
            pageViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
