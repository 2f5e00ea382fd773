/*
 * Declares a call that posts a map body to fetch download tokens as PrivateUrlsEntity, and two
 * RxJava Flowable POSTs to a URL the caller supplies.
 */
package api.login;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.QueryMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DownloadTokenApi {
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(
            @Body Map<String, Object> body
    );

    /**
     * Wrapping the body in Response<String> keeps the HTTP status and headers visible, so a
     * non-2xx reply does not end the stream with an error.
     */
    @POST
    io.reactivex.Flowable<Response<String>> postRxWithQueryBody(
            @Url String url,
            @QueryMap Map<String, Object> queryMap,
            @Body Map<String, Object> body
    );

    /**
     * Works like postRxWithQueryBody but sends no body.
     */
    @POST
    io.reactivex.Flowable<Response<String>> postRxWithQuery(
            @Url String url,
            @QueryMap Map<String, Object> queryMap
    );
}
