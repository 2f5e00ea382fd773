/*
 * Shows one group-join application loaded by its id and lets the viewer approve or reject it. init
 * reads APPLY_ID from the intent and calls loadApplyDetail, which fills the applicant, group, time
 * and reason views and, from the returned status, shows either the agree/reject buttons or a
 * result label. The buttons open a confirm dialog or a reason input dialog, and both paths end in
 * submitApply, which sends the decision with the same applyId and on success returns APPLY_ID and
 * STATUS to the caller before finishing. applicantUid, saved from the detail response, lets a tap
 * on the applicant name open that user's home page.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.chat.AddGroupCheckEntity;
import com.zallalix.forum.wedgit.InputDialog;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class AddGroupCheckActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_apply_name)
    TextView tv_apply_name;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.btn_reject)
    TextView btn_reject;
    @BindView(R.id.btn_agree)
    TextView btn_agree;
    @BindView(R.id.tv_apply_result)
    TextView tv_apply_result;
    /**
     * Dialogs are kept in fields so the anonymous button listeners created in onClick can dismiss
     * the same instance they belong to.
     */
    public InputDialog rejectDialog;
    public Custom2btnDialog confirmDialog;
    public TripleTextDialog resultDialog;
    /**
     * Created lazily on the first submitApply and reused for later submissions.
     */
    public ProgressDialog progressDialog;
    /**
     * Id of the application under review; it is 0 when the launching intent has no APPLY_ID extra,
     * and both the detail request and the verify request use it.
     */
    public int applyId;
    /**
     * Set only after a successful detail load; until then it stays 0, so tapping the name earlier
     * opens the home page with uid "0".
     */
    public int applicantUid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_group_check);
        setSlideBack();
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set, and must come before any bound field such as toolbar is touched.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        applyId = getIntent().getIntExtra("APPLY_ID", 0);

        // Starts the asynchronous detail request; the views are filled later in the callback, not
        // here.
        loadApplyDetail();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadApplyDetail() {
        if (mLoadingView != null) mLoadingView.showLoading();
        // Fetches the application details; the loading view, when present, covers the screen until
        // the response arrives and turns into a retry screen on failure.
        ApiClient.getInstance().create(ChatGroupApi.class).getApplyInfo(applyId).enqueue(new ApiCallback<BaseEntity<AddGroupCheckEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<AddGroupCheckEntity.DataEntity> baseEntity) {
                try {
                    if (mLoadingView != null) mLoadingView.dismissLoadingView();
                    // A response with ret 0 but no data leaves every view as laid out.
                    if (baseEntity.getRet() == 0 && baseEntity.getData() != null) {
                        AddGroupCheckEntity.DataEntity data = baseEntity.getData();
                        tv_apply_name.setText(data.getUsername());
                        tv_group_name.setText(data.getGroup_name());
                        tv_apply_time.setText(data.getTime());
                        // The localized label is followed by the reason wrapped in a grey font
                        // tag, and Html.fromHtml renders that markup, so only the reason text
                        // appears in grey.
                        tv_apply_reason.setText(Html.fromHtml(getResources().getString(R.string.text_apply_reason) + "<font color='#666666'>" + data.getReason() + "</font>"));
                        applicantUid = data.getUid();
                        // 1: pending, 2: agreed, 3: rejected, 4: rejected automatically
                        switch (data.getStatus()) {
                            case 1:
                                ll_check.setVisibility(View.VISIBLE);
                                tv_apply_result.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_agreed));
                                break;
                            case 3:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_rejected));
                                break;
                            case 4:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_auto_reject));
                                break;
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    // ignore
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<AddGroupCheckEntity.DataEntity>> call, Throwable t, int rspCode) {
                // Tapping the failure screen reruns loadApplyDetail with the same applyId, so the
                // user can retry without leaving.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(rspCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadApplyDetail();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AddGroupCheckEntity.DataEntity> baseEntity, int rspCode) {
                // Shows the server's message text in the loading view in place of the details.
                mLoadingView.showMessage(baseEntity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so no result is set and the caller does not get RESULT_OK.
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Routed here by the generated binding; the back button is not in this list because init gives
     * it its own listener.
     */
    @OnClick({R.id.btn_reject, R.id.btn_agree, R.id.tv_apply_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_name:
                Intent intent1 = new Intent(mContext, PersonHomeActivity.class);
                // PersonHomeActivity receives the uid as a string extra, so the int is converted,
                // e.g. 1024 becomes "1024".
                intent1.putExtra("uid", String.valueOf(applicantUid));
                startActivity(intent1);
                break;
            case R.id.btn_reject:
                // A new dialog on each tap; its confirm listener dismisses it first and then reads
                // the typed reason.
                rejectDialog = new InputDialog(this);
                rejectDialog.showWithButtons(getResources().getString(R.string.sure),
                        getResources().getString(R.string.cancel));
                rejectDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectDialog.dismiss();
                    }
                });
                rejectDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectDialog.dismiss();
                        String reason = rejectDialog.getInputText();
                        // 2 is the reject code for verifyApply, distinct from status 3 that marks
                        // a rejection in the detail response.
                        submitApply(2, reason);
                    }
                });
                break;
            case R.id.btn_agree:
                confirmDialog = new Custom2btnDialog(this);
                // Builds the prompt from the text already shown in the name and group views, e.g.
                // name user1 and group Hikers give 确定同意user1加入"Hikers"?
                String tips = "确定同意" + tv_apply_name.getText().toString() + "加入"
                        + "\"" + tv_group_name.getText() + "\"?";
                confirmDialog.showInfo(tips, getResources().getString(R.string.sure),
                        getResources().getString(R.string.cancel));
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                        // Agreeing sends decision code 1 with an empty reason.
                        submitApply(1,"");
                    }
                });
                break;
        }
    }

    /**
     * agree is the decision code, 1 to approve and 2 to reject as the two callers pass it; reason
     * is sent as given, empty for an approval.
     */
    public final void submitApply(int agree, String reason) {
        // setTitle and setCancelable run on every call, so the reused dialog always gets the same
        // title and stays cancelable.
        if (progressDialog == null) progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setTitle("正在处理...");
        progressDialog.setCancelable(true);
        // The dialog is handed to ProgressDialogHelper together with the API interface, and the
        // returned ChatGroupApi makes the verify call.
        ChatGroupApi chatApi = ProgressDialogHelper.showDialogAndRequest(progressDialog, ChatGroupApi.class);
        chatApi.verifyApply(applyId, agree, reason).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    Toast.makeText(mContext, "操作成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.putExtra("APPLY_ID", applyId);
                    // STATUS carries the decision code sent, 1 for agree or 2 for reject, not the
                    // status numbering of the detail response; with APPLY_ID the caller can update
                    // its entry for this application.
                    intent.putExtra("STATUS", agree);
                    setResult(RESULT_OK, intent);
                    finish();
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int rspCode) {
                // A failed request only closes the progress dialog; the buttons stay so the user
                // can try again.
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int rspCode) {
                try {
                    resultDialog = new TripleTextDialog(mContext);
                    // Another return code shows the server's text in a dialog with an
                    // acknowledgement button and leaves the screen open.
                    resultDialog.showTwoItems(baseEntity.getText(), getResources().getString(R.string.i_know));
                    progressDialog.dismiss();
                } catch (Resources.NotFoundException e) {
                    // ignore
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
