/*
 * Loads the boards joined by the user in the "uid" extra and lists them in a RecyclerView. init
 * binds the views, builds the adapter around the retry handler, shows the loading view and makes
 * the first getData call. getData's callback appends any returned items and sets the footer state,
 * or passes a failure code to showFailed. showFailed covers the page when nothing is listed yet,
 * and otherwise sets the footer. A retry, from the handler or the failed page, just calls getData
 * again with the same uid.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.JoinBoardAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.JoinForumEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The boards a user has joined (deep link joinForum?uid=), each with its collect button.
 */
public class JoinBoardActivity extends BaseActivity {
    @BindView(R.id.iv_back_joinboard)
    ImageView backIv;
    @BindView(R.id.rv_joinboard)
    RecyclerView rv;

    /**
     * Assigned in init and read by the handler, getData's callback and showFailed. A message or
     * callback arriving before init assigns it would meet a null adapter.
     */
    public JoinBoardAdapter adapter;
    /**
     * Read once in init and sent unchanged on every joinForum call, retries included.
     * getStringExtra gives null when the extra is missing, and that null is still sent.
     */
    public String uid;

    /**
     * Message 1 from the footer's retry loads the list again.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // The footer goes to state 1 before the request is made. The callback later sets 2
                // after appending a non-empty list, or 3 through showFailed when items are already
                // listed.
                adapter.setFooterState(1);
                getData();
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        ButterKnife.bind(this);
        setSlideBack();
        uid = getIntent().getStringExtra("uid");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new JoinBoardAdapter(this, handler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Only the first load shows the page-level loading view. Retries from the handler or from
        // the failed page do not show it again.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        getData();
    }

    public void getData() {
        ApiClient.getInstance().create(UserService.class).joinForum(uid).enqueue(new ApiCallback<BaseEntity<JoinForumEntity>>() {
            @Override
            public void onSuc(BaseEntity<JoinForumEntity> response) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                JoinForumEntity data = response.getData();
                // Items are appended only for a non-empty list. Null data, a null list or zero
                // items all fall to the empty check below.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    adapter.addItems(data.getList());
                    adapter.setFooterState(2);
                } else if (adapter.items.isEmpty() && mLoadingView != null) {
                    mLoadingView.showEmpty("还没有加入任何版块", false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<JoinForumEntity>> call, Throwable t, int httpCode) {
                // A transport or HTTP failure passes the HTTP status code.
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<JoinForumEntity> response, int ret) {
                // A reply with another ret passes the server's ret value, so showFailed may get
                // either kind of code.
                showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * A failure before anything is listed covers the page (tap retries); after that only the
     * footer shows it.
     */
    private void showFailed(int code) {
        // An empty list with no loading view also goes to the else branch, so that case sets
        // footer state 3.
        if (adapter.items.isEmpty() && mLoadingView != null) {
            mLoadingView.showFailed(false, code);
            // The listener is set again on each such failure. A tap calls getData directly,
            // without showing the loading view again.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        } else {
            adapter.setFooterState(3);
        }
    }
}
