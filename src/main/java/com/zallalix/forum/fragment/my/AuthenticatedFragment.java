/*
 * Lists the user's authentications for one auth type and lets each row toggle a tag on the server.
 * lazyLoad reads the auth type, attaches an AuthenticatedAdapter, shows the loading view and sets
 * the empty text; then loadAuthList fetches the list, and onUserVisible fetches it again. Each
 * successful load sets the header, rows and empty layout, and installs a row listener that passes
 * the tapped entry to switchTag. switchTag sends the entry's group id and writes the returned flag
 * back into the adapter's item at the same position. The fragment uses the same layout as
 * AuthApplyListFragment and therefore the same view ids.
 */
package com.zallalix.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.AuthenticatedAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.AuthInfoEntity;
import com.cyrofen.base.entity.my.AuthListEntity;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AuthenticatedFragment extends BaseLazyFragment {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.text_loadingview_empty)
    TextView text_loadingview_empty;
    /**
     * authType stays 0 until lazyLoad reads it from the arguments; there is no permission variant
     * here, so the plain auth list is always requested.
     */
    public int authType;
    public AuthenticatedAdapter adapter;

    /**
     * Only the auth type is stored, under the same "auth_type" key that lazyLoad reads.
     */
    public static AuthenticatedFragment newInstance(int authType) {
        AuthenticatedFragment fragment = new AuthenticatedFragment();
        Bundle args = new Bundle();
        args.putInt("auth_type", authType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        loadAuthList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_apply_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void lazyLoad() {
        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
        }
        adapter = new AuthenticatedAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(adapter);
        rv_content.setHasFixedSize(true);
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ll_empty.setVisibility(View.GONE);
        // The empty-state text is set once here and kept for every later load that shows ll_empty.
        text_loadingview_empty.setText("空空如也");
        loadAuthList();
    }

    private void loadAuthList() {
        ApiClient.getInstance().create(UserService.class).authList(authType, 0).enqueue(new ApiCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable ex, int errorCode) {
                // Unlike onOtherRet below, this path dismisses a visible loading view before
                // showing the failure view; tapping the failure view repeats the request.
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadAuthList();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int ret) {
                // A reply with an unexpected ret shows the failure view with entity.getRet() as
                // its code, and tapping it reloads.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadAuthList();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
                // As in the apply list, only ret 0 updates the views, and an empty list still
                // shows the RecyclerView when there is header text.
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        List<AuthListEntity> dataList = entity.getData().getList();
                        String auth = entity.getData().getInstructions();
                        adapter.setHeaderText(auth);
                        if (dataList != null && dataList.size() > 0) {
                            rv_content.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            adapter.setData(dataList);
                        } else {
                            adapter.setData(new ArrayList<AuthListEntity>());
                            if (TextUtils.isEmpty(auth)) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv_content.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                rv_content.setVisibility(View.VISIBLE);
                            }
                        }
                        // A new listener is installed on every successful load and captures that
                        // load's dataList, so a tapped position is looked up in the response that
                        // drew the rows.
                        adapter.setListener(new AuthenticatedAdapter.OnAuthActionListener() {
                            @Override
                            public void onAuthAction(int position) {
                                AuthListEntity listEntity = dataList.get(position);
                                switchTag(listEntity, position);
                            }

                        });
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sends the tapped entry's group id. On ret 0 the returned Integer becomes the is_show value
     * of the adapter entity at position, and the list redraws. Failures and other ret values are
     * ignored, which leaves the row unchanged.
     */
    public final void switchTag(AuthListEntity listEntity, int position) {
        ApiClient.getInstance().create(UserService.class).tagSwitch(listEntity.getGroup_id()).enqueue(new ApiCallback<BaseEntity<Integer>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable ex, int errorCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                if (entity.getRet() == 0) {
                    if (adapter != null) {
                        // position indexes adapter.getEntities(), and notifyDataSetChanged redraws
                        // every row, not only the toggled one.
                        adapter.getEntities().get(position).setIs_show(entity.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
