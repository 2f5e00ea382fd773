/*
 * Shows the payment screen for one order id, loads that order's pay info into the list adapter,
 * and submits payment by Alipay H5, WeChat H5, password or a plain type-1 request. The adapter
 * receives the PayHandler, and a message's what value picks the pay type before requestPay calls
 * the pay API. Success arrives from the pay response, from a status query or from a "9000" string
 * on the app bus. Each success path shows the success dialog and sends message 5 two seconds
 * later, which reports 9000 and finishes. The overridden finish reports cancel code 2 unless paid
 * was set first.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.H5PayWebActivity;
import com.zallalix.forum.activity.My.adapter.PayAdapter;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.PayPwdEditText;
import com.zallalix.forum.wedgit.dialog.PayPasswordDialog;
import com.zallalix.forum.wedgit.dialog.PaySuccessDialog;
import com.zallalix.forum.wedgit.dialog.SurePayResultDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.wallet.PayInfoEntity;
import com.cyrofen.base.entity.wallet.PayResultEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.NetworkUtils;

import callback.ApiCallback;

import app.dialog.ProgressDialogFactory;
import util.WXError;

import router.Navigator;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import retrofit2.Call;

import api.PaymentApi;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView titleView;

    public static final String TAG = "PayActivity";


    public LinearLayoutManager layoutManager;
    public PayAdapter adapter;
    public IWXAPI wxApi;
    /**
     * Read in init from the "oid" query parameter or the "pay_info" extra; a value of 0 or less
     * ends the activity before any request. It is sent with every pay-info, pay and status call
     * and copied into each result event.
     */
    public int orderId;
    public PaySuccessDialog successDialog;
    public SurePayResultDialog failDialog;
    /**
     * Only used in sendPayResult, where true suppresses the toast for result code 9000.
     */
    public boolean fromJs = false;
    public ProgressDialog progressDialog;
    public Custom2btnDialog cancelDialog;
    public WXError wxError;
    /**
     * Only ACTION_CANCEL is used as a case label, on the password branch; a message with what 4
     * (ACTION_WX) matches no case and falls to default, which pays with type 1.
     */
    public static final int ACTION_CONFIRM = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_WX = 4;
    /**
     * Both PAY_TYPE values are sent as the pay type, and requestPay compares against them again to
     * decide which H5 page opens for an unpaid result.
     */
    public static final int PAY_TYPE_ALI_H5 = 8;
    public static final int PAY_TYPE_WX_H5 = 4;

    /**
     * Copied with functionName into each PayResultEvent so listeners can match the result to their
     * request.
     */
    public String tag;
    public String functionName;
    public SendPacketEntity redPacket;
    public PayResultEntity.PayResultData.PayResultWX wxPayResult;
    public int status;
    public PayPasswordDialog pwdDialog;
    public boolean fromClassify = false;
    /**
     * Set in case 5 before finish() so the overridden finish does not also report cancel code 2.
     */
    public boolean paid = false;
    /**
     * Created with the activity; onDestroy sets it to null, so callbacks check it before posting.
     */
    public PayHandler handler = new PayHandler(this);

    /**
     * 绑定视图
     */
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.tv_title);
    }

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The second argument 3 is passed as given; the callback only touches mLoadingView and the
        // adapter.
        ApiClient.getInstance().create(PaymentApi.class).getPayInfo(orderId, 3).enqueue(new ApiCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {

            @Override
            public void onOtherRet(BaseEntity<PayInfoEntity.PayInfoData> ret, int code) {
                // A 500 gives up on this screen: handleServerError finishes the activity after
                // half a second instead of offering a retry.
                if (code == 500) {
                    handleServerError();
                } else {
                    if (mLoadingView != null) {
                        // Other codes show the server's ret message, and tapping the failed view
                        // calls getData again.
                        mLoadingView.showFailed(ret.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> data) {
                // With null data the loading view is never dismissed and the adapter keeps its
                // previous info.
                if (data.getData() != null) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    adapter.setPayInfo(data.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayInfoEntity.PayInfoData>> call, Throwable t, int code) {
                // Same split as onOtherRet, except the failed view shows the numeric code.
                if(code==500){
                    handleServerError();
                }else if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

    private void initView() {
        // The handler is passed in so the adapter can raise pay messages handled by
        // PayHandler.handleMessage.
        adapter = new PayAdapter(this, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Created here, yet every success path still null-checks and recreates it.
        successDialog = new PaySuccessDialog(this);
        setUniversalTitle(titleView);
    }

    /**
     * 接口报500：提示支付失败并延时关闭页面
     */
    public final void handleServerError() {
        if (mLoadingView != null){
            mLoadingView.showFailed(500);
        }
        Toast.makeText(mContext, "接口报500，支付失败", Toast.LENGTH_LONG).show();
        // Message what 500 reaches case 500, which calls finish(); since paid is still false, that
        // also reports cancel code 2.
        handler.sendEmptyMessageDelayed(500, 500);
    }

    /**
     * 关闭软键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public class PayHandler extends Handler {
        public WeakReference<PayActivity> activityRef;

        public PayHandler(PayActivity activity) {
            activityRef = new WeakReference<PayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are only acted on while the referenced activity exists and is not
            // finishing; otherwise every pending message and runnable on this handler is removed.
            PayActivity activity = activityRef.get();
            if (null != activity && !activity.isFinishing()) {
                switch (msg.what) {
                    case 0://阿里支付
                        // An empty password is sent for every type except the password flow.
                        requestPay(PAY_TYPE_ALI_H5, "");
                        break;
                    case 1: //微信支付
                        // Stops before any request when WeChat is absent, so no progress dialog
                        // appears.
                        if (!NetworkUtils.isWeChatInstalled(mContext)) {
                            Toast.makeText(mContext, "请检查微信是否安装", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        requestPay(PAY_TYPE_WX_H5, "");
                        break;
                    case ACTION_CANCEL: //密码支付
                        // The dialog is reused, but the finish listener is set again on each show
                        // with the current price.
                        if (pwdDialog == null) {
                            pwdDialog = new PayPasswordDialog(mContext);
                        }
                        pwdDialog.setMoneyText(adapter.getPrice());
                        pwdDialog.getPasswordEdit().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                            @Override
                            public void onTextFinish(String text) {
                                pwdDialog.dismiss();
                                // The typed password goes through UrlRouter.signWithSalt before it
                                // is sent, with type 2.
                                String encryptPwd = UrlRouter.signWithSalt(text);
                                requestPay(2, encryptPwd);
                            }
                        });
                        pwdDialog.show();
                        break;
                    case 3:
                        requestPay(1, "");
                        break;
                    case 5://支付成功页面消失且退出页面
                        // Message 5 is sent two seconds after the success dialog shows, in
                        // requestPay, checkPayStatus and onEvent.
                        successDialog.dismiss();
                        // Reports 9000 through the bus and the pay listener; paid is set after
                        // that call but before finish so the cancel report is skipped.
                        sendPayResult(9000, true);
                        paid = true;
                        finish();
                        break;
                    case 500://接口报错
                        finish();
                        break;
                    default:
                        requestPay(1, "");
                        break;
                }
            } else {
                removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        // Registration lets onEvent receive string results; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();

        try {
            if (getIntent() != null) {
                // For a VIEW intent only the order id comes from the URI, so fromJs, tag,
                // functionName, status and the red packet keep their defaults.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String credit = uri.getQueryParameter("oid");
                        // A non-numeric "oid" makes Integer.valueOf throw; the empty catch leaves
                        // orderId at 0, which the check below then rejects.
                        orderId = StringUtils.isEmpty(credit) ? 0 : Integer.valueOf(credit);
                    }
                } else {
                    // Each extra has a default, so an intent missing any of them still gets past
                    // this block.
                    orderId = getIntent().getIntExtra("pay_info", 0);
                    fromJs = getIntent().getBooleanExtra("from_js", false);
                    tag = getIntent().getStringExtra("tag");
                    functionName = getIntent().getStringExtra("functionName");
                    status = getIntent().getIntExtra("status", 0);

                    //判断是否红包
                    if (getIntent().hasExtra("red_packet_entity")) {
                        redPacket = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
                    }

                    fromClassify = getIntent().getBooleanExtra("from_classify", false);
                }
            }
        } catch (Exception e) {
        }
        // The activity is already on the bus here; this finish() reports cancel code 2 because
        // paid is false.
        if (orderId <= 0) {
            Toast.makeText(mContext, "订单号获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getData();
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
    }

    /**
     * 检查支付状态
     *
     * @param flag 0 未支付时弹出确认对话框；1 未支付时提示支付失败
     */
    public final void checkPayStatus(final int flag) {
        // Only onSuc acts, so a failed query or a non-success return gives the user no feedback.
        ApiClient.getInstance().create(PaymentApi.class).queryIsPaid(orderId).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // The data field holds a JSON string; a parse error or a missing "is_pay" key
                    // lands in the empty catch, and so does a null handler after onDestroy.
                    JSONObject info = new JSONObject(data.getData());
                    int isPaid = info.getInt("is_pay");
                    // Paid orders follow the same path as a paid pay response: success dialog now,
                    // message 5 after 2000 ms.
                    if (isPaid == 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (successDialog == null) {
                                    successDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                successDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else {
                        // Flag 0 asks the user through the confirm dialog, and either button
                        // re-queries with flag 1. A second unpaid answer then only shows the
                        // "支付失败" toast, so the dialog cannot loop.
                        if (flag == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (failDialog == null) {
                                        failDialog = new SurePayResultDialog(PayActivity.this);
                                        // Listeners are attached only when the dialog is first
                                        // built; later calls just show it again.
                                        failDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                checkPayStatus(1);
                                                failDialog.dismiss();
                                            }
                                        });
                                        failDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                checkPayStatus(1);
                                                failDialog.dismiss();
                                            }
                                        });
                                    }
                                    failDialog.show();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 打开阿里支付H5支付
     */
    public final void openAliPayH5(String url) {
        // An empty href toasts instead of opening a blank page; the order stays unpaid on this
        // screen.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }
        //跳转到H5支付页面
        Intent intent = new Intent(this, H5PayWebActivity.class);
        Bundle bundle = new Bundle();
        // The URL and the "aliPay" come type go in a Bundle, while the WeChat page below gets them
        // as direct extras.
        bundle.putString("url", url);
        bundle.putString("comeType", "aliPay");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开微信H5支付
     */
    public final void openWxPayWeb(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("comeType", "wxPay");
        startActivity(intent);
    }


    /**
     * 支付
     *
     * @param secpass 支付密码
     */
    public void requestPay(final int type, final String secpass) {
        // Created once and reused across attempts; each callback path below dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        ((PaymentApi) ProgressDialogHelper.showDialogAndRequest(progressDialog, PaymentApi.class)).pay(orderId,type, secpass, 3).enqueue(new ApiCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> data) {
                progressDialog.dismiss();
                // The handler check covers responses that arrive after onDestroy has cleared it.
                if (data.getData() != null && handler != null) {
                    // An is_pay of 1 means the order is settled without any web step, whatever
                    // type was requested.
                    if (data.getData().getIs_pay() == 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (successDialog == null) {
                                    successDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                successDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else {
                        // Unpaid results only open a page for the two H5 types. Example: type 4
                        // with a non-empty href opens SystemWebviewActivity, while types 1 and 2
                        // do nothing more here.
                        if (type == PAY_TYPE_WX_H5) {
                            openWxPayWeb(data.getData().getHref());
                        } else if (type == PAY_TYPE_ALI_H5) {
                            openAliPayH5(data.getData().getHref());
                        }
                    }
                }

            }

            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int code) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * 发送支付结果
     */
    public final void sendPayResult(int resultCode, boolean needSend) {
        int stringRes;
        // Only the string resource depends on the code. Example: finish() calls (2, true), which
        // picks errcode_cancel and posts an event with result code 2.
        switch (resultCode) {
            case 1:
                stringRes = R.string.errcode_success;
                break;
            case 2:
                stringRes = R.string.errcode_cancel;
                break;
            case 3:
                stringRes = R.string.errcode_deny;
                break;
            case 6002:
                stringRes = R.string.errcode_network;
                break;
            case 6003:
                stringRes = R.string.errcode_ali;
                break;
            case 9000:
                // Code 9000 also shows a toast unless the page was opened with from_js.
                if (!fromJs) {
                    Toast.makeText(this, R.string.errcode_pay, Toast.LENGTH_SHORT).show();
                }
                stringRes = R.string.errcode_pay;
                break;
            default:
                stringRes = R.string.errcode_unknown;
                break;
        }

        // With needSend false nothing leaves the method; onEvent always calls it that way, so its
        // codes only produce toasts.
        if (needSend) {
            PayResultEvent payResultEvent = new PayResultEvent(tag, functionName);
            payResultEvent.setResultCode(resultCode);
            payResultEvent.setResultText(getString(stringRes));
            payResultEvent.setOrderId(orderId);
            payResultEvent.setStatus(status);
            MyApplication.getBus().post(payResultEvent);
            // The navigator's listener receives the event once and is then cleared, so a later
            // result from this or another payment does not reach it.
            if (Navigator.PayNavigator.getPayListener() != null) {
                Navigator.PayNavigator.getPayListener().getData(payResultEvent);
                Navigator.PayNavigator.setPayListener(null);
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 108 from a started activity reloads the pay info so the adapter shows fresh
        // data.
        if (resultCode == 108) {
            getData();
        }
    }


    @Override
    public void finish() {
        // The result is reported after super.finish(). Every exit without paid set, including the
        // 500 and bad-order-id paths, sends cancel code 2.
        super.finish();
        if (!paid) {
            sendPayResult(2, true);
        }
    }

    @Override
    public void onBackPressed() {
        // No super call: back only opens the confirm dialog, and only its OK button finishes.
        if (cancelDialog == null) {
            cancelDialog = new Custom2btnDialog(mContext);
        }
        cancelDialog.showInfo("放弃本订单支付？", "确定", "取消");
        // Listeners are set again on every press; the dialog instance is reused.
        cancelDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                finish();
            }
        });
        cancelDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing handler means that any network callback arriving after destroy must check it
        // before handler.post. Messages already queued are dropped by the weak-reference check.
        handler = null;
        // Detaching the adapter drops the list's hold on it once the screen is gone.
        recyclerView.setAdapter(null);
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this);
    }


    /**
     * 支付宝回调信息处理
     */
    public void onEvent(String result) {
        // "finish" triggers a status query with flag 0, so an unpaid order prompts the confirm
        // dialog.
        if (result.equals("finish")) {
            checkPayStatus(0);
        } else if (result.equals("set_pay_pwd_success")) {
            // Reloads the pay info after this string arrives.
            getData();
        } else {
            try {
                // Strings that are not numbers throw here and are ignored by the empty catch, as
                // are numeric codes with no case below.
                int code = Integer.parseInt(result);
                switch (code) {
                    //已经支付
                    case 9000:
                        // Same success path as a paid pay response, ending in message 5 after two
                        // seconds.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (successDialog == null) {
                                    successDialog = new PaySuccessDialog(PayActivity.this);
                                }
                                successDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                        break;
                    //取消支付
                    case 6001:
                        showToast("支付取消");
                        // The incoming codes are remapped before reporting: 6001 becomes 2, 4000
                        // becomes 6003 and 8000 becomes 1, while 6002 passes through.
                        sendPayResult(2, false);
                        break;
                    //网络连接出错
                    case 6002:
                        showToast("网络连接出错");
                        sendPayResult(6002, false);
                        break;
                    //订单支付失败
                    case 4000:
                        showToast("订单支付失败");
                        sendPayResult(6003, false);
                        break;
                    case 8000:
                        sendPayResult(1, false);
                        break;
                    //5000 重复请求
                    case 5000:
                        // 5000 only toasts and reports nothing.
                        showToast("重复请求");
                        break;
                }
            } catch (Exception e) {
            }

        }
    }

    public final void showToast(final String contents) {
        // Posting through the handler puts the toast on the looper the handler was created on,
        // which is the main thread since it is built with the activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayActivity.this, contents, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void finish(View view) {
        // Hides the keyboard first, then asks the same cancel question as the back key.
        hideKeyboard();
        onBackPressed();
    }
}
