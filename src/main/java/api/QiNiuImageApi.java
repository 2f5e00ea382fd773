/*
 * Fetches QiNiuImageInfo, without a BaseEntity wrapper, from a caller-supplied @Url.
 */
package api;

import com.zallalix.forum.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiNiuImageApi {
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
