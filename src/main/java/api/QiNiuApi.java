package api;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * The upload methods return Flowable rather than Call, and they keep the raw Response<String> so
 * headers and status stay visible.
 */
public interface QiNiuApi {
    /**
     * The URL comes from the caller, so the host can differ from the base URL.
     */
    @POST
    Flowable<Response<String>> upload(@Url String url, @HeaderMap Map<String, Object> headers);

    /**
     * This one also sends a body map; the headers map goes out as request headers.
     */
    @POST
    Flowable<Response<String>> uploadWithParams(@Url String url, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    /**
     * This is a relative path on the base URL and is unwrapped through BaseEntity.
     */
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> privateUrls);
}
