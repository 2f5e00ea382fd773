/*
 * Receives the result of the post-detail request started by PaiDetailActivity.requestDetail and
 * drives the activity's loading view. A success that carries data and an ext entry goes to
 * showDetail, with ext's type as the display mode. Failures and other return codes replace the
 * spinner with a failed state. They also install click listeners that hold this callback, so a
 * retry can reissue the request with the same saved-state bundle.
 */
package com.zallalix.forum.activity.Pai;

import android.os.Bundle;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.ApiCallback;
import retrofit2.Call;

public class DetailLoadCallback extends ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    public final PaiDetailActivity activity;
    public final Bundle bundle;

    public DetailLoadCallback(PaiDetailActivity paiDetailActivity, Bundle savedInstanceState) {
        this.activity = paiDetailActivity;
        this.bundle = savedInstanceState;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
        // When data or ext is missing, nothing is shown and this method leaves the loading view
        // untouched.
        if (data.getData() != null) {
            ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
            if (ext != null) {
                int type = ext.getType();
                activity.showDetail(type, bundle, data.getData());
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
        // Any exception from the loading view is swallowed, so this callback never throws.
        try {
            if (PaiDetailActivity.loadingViewOf(activity).isShowing()) {
                PaiDetailActivity.loadingViewOf(activity).dismissLoading();
            }
            PaiDetailActivity.loadingViewOf(activity).showFailed(code);
            PaiDetailActivity.loadingViewOf(activity).setOnFailedClickListener(new RetryClickListener(this));
            PaiDetailActivity.loadingViewOf(activity).setOnBackClickListener(new CloseClickListener(this));
        } catch (Exception e1) {
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
        // Return codes 1202 to 1205 show the server's text and get no retry listener. Any other
        // code shows the code and lets a tap reload. In both cases back goes through
        // onBackPressed.
        if (data.getRet() == 1202 || data.getRet() == 1203 || data.getRet() == 1204 || data.getRet() == 1205) {
            if (PaiDetailActivity.loadingViewOf(activity).isShowing()) {
                PaiDetailActivity.loadingViewOf(activity).dismissLoading();
            }
            PaiDetailActivity.loadingViewOf(activity).showFailed(false, data.getText());
        } else {
            if (PaiDetailActivity.loadingViewOf(activity).isShowing()) {
                PaiDetailActivity.loadingViewOf(activity).dismissLoading();
            }
            PaiDetailActivity.loadingViewOf(activity).showFailed(data.getRet());
            PaiDetailActivity.loadingViewOf(activity).setOnFailedClickListener(new ReloadClickListener(this));
        }
        PaiDetailActivity.loadingViewOf(activity).setOnBackClickListener(new BackClickListener(this));
    }
}
