/*
 * Declares one GET to a URL the caller supplies, whose reply is parsed directly into
 * QiNiuImageInfo with no BaseEntity wrapper.
 */
package api.login;

import com.zallalix.forum.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * @Description: 七牛Api
 */
public interface QiniuImageApi {
    @GET
    Call<QiNiuImageInfo> getQiniuImageInfo(@Url String url);
}
