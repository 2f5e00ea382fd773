/*
 * Shows the signed-in user's browsing history as a swipeable list. init registers the fragment on
 * the app event bus, attaches the adapter and a swipe-left-to-delete helper, then loads rows from
 * the local database for the current uid, highest id first. A login event reloads the list, and a
 * logout event clears it and shows the empty view. Loading and swiping report the new row count
 * through the optional OnHistoryCountListener. onDestroy unregisters the fragment from the bus, so
 * init and onDestroy must be paired.
 */
package com.zallalix.forum.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.greendao.ViewHistoryItemEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.ViewHistoryAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.List;

import database.DaoSessionManager;

import user.UserManager;

public class ViewHistoryFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ViewHistoryAdapter adapter;
    public OnHistoryCountListener countListener;  // 用来通知外部更新数量

    @Override
    public int getLayoutId() {
        return R.layout.viewhistory_fragment;
    }

    @Override
    public void init() {
        // The check keeps a repeated init from registering the same subscriber on the bus a second
        // time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        adapter = new ViewHistoryAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 设置侧滑删除
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false; // 不需要支持移动功能
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read when the swipe ends, so it matches the adapter's current
                // list.
                int position = viewHolder.getAdapterPosition();
                adapter.removeItem(position); // 删除选中的item
                // Once the last row is swiped away, the empty placeholder replaces the list.
                if (adapter.getItemCount() <= 0) {
                    // 如果没有数据了，显示空视图
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
                }
                if (countListener != null) {
                    countListener.onCountChanged(adapter.getItemCount());  // 更新数量
                }
            }
        });

        itemTouchHelper.attachToRecyclerView(recyclerView);

        loadHistory();
    }

    public void refreshData() {
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Both onEvent overloads are bus callbacks picked by event type. After a login, the list is
     * reloaded with the new uid's records.
     */
    public void onEvent(LoginEvent event) {
        loadHistory();
    }

    public void clearHistory() {
        adapter.clearHistory();  // 清空数据
        mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
    }

    public final void loadHistory() {
        try {
            // Only rows whose Uid equals the current user's uid are read, ordered by Id
            // descending. Any exception from the query or the adapter is swallowed by the catch
            // below, which leaves the view as it was.
            List<ViewHistoryItemEntity> viewHistoryItemEntities = DaoSessionManager.getInstance().getViewHistoryQueryBuilder().where(ViewHistoryItemEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                    .orderDesc(ViewHistoryItemEntityDao.Properties.Id).list();
            if (viewHistoryItemEntities != null && viewHistoryItemEntities.size() > 0) {
                mLoadingView.dismissLoadingView();
                adapter.addData(viewHistoryItemEntities);
            } else {
                mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
            }
            if (countListener != null) {
                countListener.onCountChanged(viewHistoryItemEntities.size());
            }

        } catch (Exception e) {
        }
    }

    public void setCountListener(OnHistoryCountListener listener) {
        this.countListener = listener;
    }

    /**
     * Only valid after init has created the adapter.
     */
    public int getCount() {
        return adapter.getItemCount();
    }

    public interface OnHistoryCountListener {
        void onCountChanged(int count);
    }

    /**
     * On logout, only the adapter's items are cleared; the stored history rows stay in the
     * database.
     */
    public void onEvent(LoginOutEvent event) {
        adapter.clearItems();
        mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
    }
}
