/*
 * Declares the Retrofit calls for a push-device backend: register and deregister a device token,
 * and read and update its push setting. Every call takes a header map built by the caller and
 * applied to that request alone. The bean goes out as the request body through whatever converter
 * the Retrofit instance is configured with. The deregister and update calls return Call<Object>,
 * so their responses are not mapped to a typed bean.
 */
package com.quadalio.push.api;

import com.quadalio.push.bean.PushSetBean;
import com.quadalio.push.bean.PushStatusCallBackBean;
import com.quadalio.push.bean.ReportTokenBean;
import com.quadalio.push.bean.ReportTokenCallBackBean;
import com.quadalio.push.bean.UnRegisterTokenBean;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import retrofit2.Call;

/**
 * Both setting calls take PushSetBean. The same bean type carries the query for the current status
 * and the new status to store.
 */
public interface QFPushService {
    /**
     * 上报token
     * @param headers
     * @param reportTokenBean
     * @return
     */
    @POST("device/register")
    Call<ReportTokenCallBackBean> reportToken(@HeaderMap Map<String, String> headers, @Body ReportTokenBean reportTokenBean);

    /**
     * 取消token
     * @param headers
     * @param unRegisterTokenBean
     * @return
     */
    @POST("device/deregister")
    Call<Object> unRegisterToken(@HeaderMap Map<String, String> headers,
                                 @Body UnRegisterTokenBean unRegisterTokenBean);

    /**
     * 获取推送状态
     * @param headers
     * @param pushSetBean
     * @return
     */
    @POST("device/setting")
    Call<PushStatusCallBackBean> getPushStatus(@HeaderMap Map<String, String> headers, @Body PushSetBean pushSetBean);

    /**
     * 修改推送状态
     * @param headers
     * @param pushSetBean
     * @return
     */
    @POST("device/update-setting")
    Call<Object> setPushStatus(@HeaderMap Map<String, String> headers, @Body PushSetBean pushSetBean);
}
