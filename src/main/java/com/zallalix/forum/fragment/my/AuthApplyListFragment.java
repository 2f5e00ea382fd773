/*
 * Shows a list of authentication entries with an optional header text, loaded lazily through a
 * base fragment. newInstance packs the auth type and permission into the arguments, and lazyLoad
 * unpacks them. lazyLoad then wires the RecyclerView to an AuthListAdapter, shows the loading view
 * and requests the list; onUserVisible requests it again. loadAuthList picks one of two
 * UserService calls, and its callback chooses between the filled list, the empty layout and a
 * failure view whose click repeats the same request. The adapter, the two bound views and the base
 * class's mLoadingView are the shared state these callbacks touch.
 */
package com.zallalix.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.AuthListAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.AuthInfoEntity;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AuthApplyListFragment extends BaseLazyFragment {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * authType and permission stay at 0 and null until lazyLoad copies them from the arguments,
     * and loadAuthList sends whatever they hold when it runs.
     */
    public int authType;
    public String permission;
    public AuthListAdapter adapter;

    /**
     * The keys "auth_type" and "permission" must match the ones lazyLoad reads. A null or empty
     * permission later makes loadAuthList use the plain auth list.
     */
    public static AuthApplyListFragment newInstance(int authType, String permission) {
        AuthApplyListFragment fragment = new AuthApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("auth_type", authType);
        args.putString("permission", permission);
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

    /**
     * Nothing is set up here; all view, adapter and argument setup happens in lazyLoad.
     */
    @Override
    public void init() {

    }

    /**
     * Arguments are read here rather than in init, so authType and permission are only set once
     * the lazy load fires; onUserVisible, which reloads, runs only after it.
     */
    @Override
    public void lazyLoad() {
        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
            permission = getArguments().getString("permission");
        }

        // A fresh adapter is attached each time lazyLoad runs, so the list shows no rows until
        // onSuc fills it.
        adapter = new AuthListAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(adapter);
        rv_content.setHasFixedSize(true);
        // The loading view is shown before the request and dismissed in onSuc or onOtherRet.
        // ll_empty is hidden here so it does not appear alongside the spinner.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ll_empty.setVisibility(View.GONE);
        loadAuthList();
    }

    private void loadAuthList() {
        // With a permission set, the live auth list is requested instead of the plain one
        (!StringUtils.isEmpty(permission)
                ? ApiClient.getInstance().create(UserService.class).authLiveList(authType, permission)
                : ApiClient.getInstance().create(UserService.class).authList(authType, 0))
                .enqueue(new ApiCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable ex, int errorCode) {
                // On a network failure the failure view covers the content, and tapping it calls
                // loadAuthList again with the same authType and permission.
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
                // A server reply with an unexpected ret gets the same failure view, using
                // entity.getRet() as the shown code rather than the ret parameter.
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }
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
                // Only ret 0 changes the list or the empty layout; any other value leaves the
                // views as they were.
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        String auth = entity.getData().getInstructions();
                        List<AuthListEntity> dataList = entity.getData().getList();
                        // This only logs whether the list came back null; it does not affect what
                        // is shown.
                        if (entity.getData().getList() == null) {
                            LogUtils.debug("entity.getData().getAuth()==null");
                        } else {
                            LogUtils.debug("entity.getData().getAuth()不为null");
                        }
                        // The instructions text becomes the adapter header in both branches below,
                        // even when it is null.
                        adapter.setHeaderText(auth);
                        // With a null or empty list the adapter is cleared, and the empty layout
                        // appears only if there is also no header text. For example, zero entries
                        // with instructions "x" keep the RecyclerView visible showing just the
                        // header.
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
                    } else {
                        // A ret of 0 with no data shows the empty layout but neither hides
                        // rv_content nor clears the adapter.
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
