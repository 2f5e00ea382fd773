/*
 * Declares one form-encoded POST that reports a share of an item, sending its id, share type, type
 * and url.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.SharePacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShareSumApi {
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("site/share-sum")
    Call<BaseEntity<SharePacketEntity.DataEntity>> sumShare(
            @Field("id") String id,
            @Field("share_type") int share_type,
            @Field("type") int type,
            @Field("url") String url);

}
