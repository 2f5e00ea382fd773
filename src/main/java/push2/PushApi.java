package push2;

import com.quadalio.push.bean.PushSetBean;
import com.quadalio.push.bean.PushStatusCallBackBean;
import com.quadalio.push.bean.ReportTokenBean;
import com.quadalio.push.bean.ReportTokenCallBackBean;
import com.quadalio.push.bean.UnRegisterTokenBean;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit service for device push endpoints. Each method is a POST to a path relative to the
 * Retrofit base URL, sends the caller's map as request headers and the bean as the body, and
 * returns a Call that has not yet run, so the caller picks execute or enqueue. Deregister and
 * update-setting responses are typed only as Object.
 */
public interface PushApi {

    //register token
    @POST("device/register")
    Call<ReportTokenCallBackBean> registerDevice(@HeaderMap Map<String, String> headerMap, @Body ReportTokenBean reportTokenBean);

    //unregister token
    @POST("device/deregister")
    Call<Object> deregisterDevice(@HeaderMap Map<String, String> headerMap, @Body UnRegisterTokenBean unRegisterTokenBea);

    //update status
    @POST("device/update-setting")
    Call<Object> updatePushSetting(@HeaderMap Map<String, String> headerMap, @Body PushSetBean pushSetBean);

    //query push status
    @POST("device/setting")
    Call<PushStatusCallBackBean> fetchPushSetting(@HeaderMap Map<String, String> headerMap, @Body PushSetBean unRegisterTokenBea);

}
