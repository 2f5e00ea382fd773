/*
 * Receives WeChat Pay results. It creates an IWXAPI in onCreate and feeds it the launching intent,
 * or any later one. Each response is wrapped in a BaseRespHolder, posted on the application event
 * bus, and then the activity finishes. Incoming requests are not acted on.
 */
package com.zallalix.forum.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.entity.BaseRespHolder;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent uses it without a check, which relies on onCreate having run
     * first.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        //初始化WXAPIFactory
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //处理intent的方法， handleIntent方法，接收wxapp发送到第三方应用的数据，并回调onReq()和onResp
        wxApi.handleIntent(this.getIntent(), this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the one that first created the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Bus subscribers get the raw BaseResp, including its error code, through the holder's
        // response field.
        BaseRespHolder baseRespHolder = new BaseRespHolder(0);
        baseRespHolder.response = baseResp;
        MyApplication.getBus().post(baseRespHolder);
        // The activity closes right after the first response is posted.
        finish();
    }
}
