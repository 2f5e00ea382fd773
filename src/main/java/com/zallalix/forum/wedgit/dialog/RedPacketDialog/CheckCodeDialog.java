/*
 * Asks the user for a code for one red packet and sends the packet id and the code to
 * UserService.checkRealCode. showWithId stores the id before showing the dialog. initData builds
 * the progress dialog and then wires the close and confirm clicks. When the server answers with
 * ret 0, the dialog closes, a success toast appears, and a RedPacketStateEvent for that id with
 * state 5 is posted on the application bus. Other answers leave the dialog open.
 */
package com.zallalix.forum.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

public class CheckCodeDialog extends BaseRedPacketDialog implements View.OnClickListener {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set only through showWithId. If the dialog is shown with plain show(), this stays 0 and 0 is
     * the id sent.
     */
    public int redPacketId;
    /**
     * Created in initView, handed to ProgressDialogHelper when a request starts, and dismissed in
     * onAfter.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_check_code_dialog;
    }

    public void initView() {
        progressDialog = ProgressDialogFactory.createProgressDialog(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void initListener() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The progress dialog must exist before the listeners can fire, because the confirm click
        // hands it to the request helper.
        initView();
        initListener();
    }


    /**
     * Use this rather than show() so that the id is set before any confirm click can read it.
     */
    public void showWithId(int redId, FragmentManager manager, String tag) {
        this.redPacketId = redId;
        show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString();
                // An empty code only shows a prompt toast, and no request is sent.
                if (!StringUtils.isEmpty(code)) {
                    // The service is obtained through the helper together with progressDialog. Its
                    // call is queued asynchronously, so the result arrives in the callbacks below.
                    UserService service = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
                    service.checkRealCode(redPacketId, code).enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

                        }

                        @Override
                        public void onSuc(BaseEntity<String> entity) {
                            // Only ret 0 counts as success. Any other value leaves the dialog open
                            // so the user can try again.
                            if (entity.getRet() == 0) {
                                dismiss();
                                Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                                // Subscribers on the bus receive the packet id with state 5, so
                                // they can update that packet without querying the server again.
                                RedPacketStateEvent event = new RedPacketStateEvent();
                                event.setId(redPacketId);
                                event.setState(5);
                                MyApplication.getBus().post(event);
                                dismiss();
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> entity, int ret) {

                        }

                        @Override
                        public void onAfter() {
                            // The progress dialog is closed here rather than in each result
                            // branch.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "请先输入领奖暗号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
