/*
 * Shows the upload tasks held by UploadFloatManager whose task state is 1, through
 * PublishUploadingAdapter over the uploadTasks list. setupList hands that list instance to the
 * adapter once. After that, reloadUploadTasks clears and refills it in place and then notifies the
 * recycler view. Reloads run every 3 seconds from a self-reposting runnable, on each subscribed
 * bus event, and when the fragment becomes visible after having been paused. init registers with
 * the bus before building the list; onDestroy unregisters and removes the pending runnable.
 */
package com.zallalix.forum.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.utilslibrary.DensityUtils;

import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;

import java.util.ArrayList;
import java.util.List;

import app.upload2.UploadFloatManager;
import app.upload2.UploadTask;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * Shared with the adapter, so it is mutated in place rather than replaced.
     */
    public List<UploadTask> uploadTasks = new ArrayList<>();
    public Handler handler;
    public Runnable refreshRunnable;

    /**
     * 暂停
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        // Lets onUserVisible reload only once the fragment has been paused at least once.
        paused = true;
    }

    private void setupList() {
        List<UploadTask> tempTasks = UploadFloatManager.getInstance().uploadTasks;
        for (UploadTask task : tempTasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        // With no matching tasks the empty view shows a hint; otherwise the loading view is
        // dismissed.
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new PublishUploadingAdapter(PublishUploadingFragment.this, R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14.0f), true));
    }

    /**
     * 重新加载所有数据。
     */
    private void reloadUploadTasks() {
        // Cleared first because every reload re-adds all matching tasks.
        uploadTasks.clear();
        List<UploadTask> tempTasks = UploadFloatManager.getInstance().uploadTasks;
        for (UploadTask task : tempTasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both stay null until init runs; removing the callback stops the 3-second reload loop.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Any FileEntity posted on the bus triggers a full reload.
     */
    public void onEvent(FileEntity entity) {
        reloadUploadTasks();
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false); //加载中
        setupList();
        handler = new Handler();
        // Reposts itself after each reload, so it repeats every 3000 ms until removed; Handler()
        // uses the looper of the thread running init.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshFragment(PublishUploadingFragment.this);
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(refreshRunnable, 3000);
    }

    public static void refreshFragment(PublishUploadingFragment fragment) {
        fragment.reloadUploadTasks();
    }

    @Override
    public void onUserVisible() {
        if (paused){
            pullRecyclerView.reset();
            reloadUploadTasks();
        }
    }

    public void onEvent(DraftPublishEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(UploadSucceedEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(PublishCancelEvent event) {
        reloadUploadTasks();
    }

    public void onEvent(PublishFailedEvent event) {
        reloadUploadTasks();
    }
}
