/*
 * Bottom sheet of actions for the user given by uid: open their home page, cancel following them,
 * or close. showOptions decides whether the cancel-follow row appears and then shows the sheet.
 * Cancelling the follow calls the user API, and only a ret of 0 notifies OnFollowCancelListener
 * and closes the sheet.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.BaseEntity;
import network.ApiClient;
import app.api.UserApi;
import callback.ApiCallback;
import retrofit2.Call;

public class ServiceDetailBottomDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    @BindView(R.id.tv_view_home)
    TextView tvViewHome;
    @BindView(R.id.divider_one)
    View dividerOne;
    @BindView(R.id.tv_cancel_follow)
    TextView tvCancelFollow;
    @BindView(R.id.divider_two)
    View dividerTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    public int uid;
    public OnFollowCancelListener followListener;


    public ServiceDetailBottomDialog(Context context, int uid) {
        super(context);
        // The content view must be set before binding, because the binding looks up views in the
        // dialog window.
        setContentView(R.layout.service_detail_bottom_dialog);
        ButterKnife.bind(this);
        this.context = context;
        this.uid = uid;
    }

    public void setFollowListener(OnFollowCancelListener followListener) {
        this.followListener = followListener;
    }

    public void showOptions(int isfollow) {
        // 0 hides both the cancel-follow row and its divider; any other value shows them.
        if (isfollow == 0) {
            dividerOne.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.GONE);
        } else {
            dividerOne.setVisibility(View.VISIBLE);
            tvCancelFollow.setVisibility(View.VISIBLE);
        }
        show();
    }


    public Context context;

    @OnClick({R.id.tv_view_home, R.id.tv_cancel_follow, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view_home:
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The uid goes to the home page as a string extra, for example 42 becomes "42".
                intent.putExtra("uid", uid + "");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_cancel_follow:
                cancelFollow();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    private void cancelFollow() {
        // The request is asynchronous, so the sheet stays open until the callback below runs.
        ApiClient.getInstance().create(UserApi.class).followUser(uid + "", 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // The sheet is dismissed only when a listener is set. Other ret values and
                // failures leave it open.
                if (data.getRet() == 0) {
                    if (followListener != null) {
                        followListener.onFollowCancelled();
                        dismiss();
                    }
                }
            }
        });
    }

    public interface OnFollowCancelListener {
        void onFollowCancelled();
    }

}
