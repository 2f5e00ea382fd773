/*
 * Shows the line items of one balance record, fetched from the account API by the id in the
 * launching intent, with the record's note added as an extra key/value row. An id of 0, which is
 * also the default when the extra is missing, shows an error toast and finishes.
 */
package com.zallalix.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.BalanceDetailAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyAssetBalanceDetailEntity;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

import api.AccountApi;

public class MyAssetBalanceDetailActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * From the "asset_detail_id" extra; 0 marks it as missing or invalid.
     */
    public int assetDetailId;
    public BalanceDetailAdapter adapter;


    @Override
    public void setAppTheme() {

    }

    /**
     * Each retry from the failed view calls this again and reloads from scratch. A null data field
     * only dismisses the loader and leaves the list empty.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoadingView();
        }
        ApiClient.getInstance().create(AccountApi.class).getBalanceDetail(assetDetailId).enqueue(new ApiCallback<BaseEntity<MyAssetBalanceDetailEntity>>() {

            @Override
            public void onSuc(BaseEntity<MyAssetBalanceDetailEntity> ret) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (ret.getData() != null) {
                    List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list = ret.getData().getList();
                    // 备注放到最后显示
                    MyAssetBalanceDetailEntity.MyAssetBalanceDetailData data = new MyAssetBalanceDetailEntity.MyAssetBalanceDetailData();
                    data.setKey("备注");
                    data.setVal(ret.getData().getNote());
                    list.add(data);
                    adapter.setData(list);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyAssetBalanceDetailEntity>> call, Throwable t, int httpCode) {
                if (mLoadingView != null) {
                    // A network failure shows the failed view by HTTP code; onOtherRet below uses
                    // the response's own ret code instead.
                    mLoadingView.showFailedView(httpCode);

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyAssetBalanceDetailEntity> ret, int second) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, ret.getRet());

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });

    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_balance_detail);

        setSlideBack();
        bindViews();

        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            assetDetailId = getIntent().getIntExtra("asset_detail_id", 0);
        }
        if (assetDetailId == 0) {
            Toast.makeText(mContext, "账单id错误", Toast.LENGTH_SHORT).show();
            finish();
        }
        getData();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.rv_balance_detail);
        // reverseLayout is true, so items are laid out from the bottom of the RecyclerView upward.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(manager);
        adapter = new BalanceDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
