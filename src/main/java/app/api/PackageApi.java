/*
 * Retrofit endpoints for red packets: reading the configuration for a type, creating, sending,
 * receiving, opening, and reading paged details and records. The reads use GET with query
 * parameters, and the writes use form-encoded POST fields. addPackage and sendPackage take the
 * same fields and return the same type but hit different paths. receivePackage and openPackage are
 * paired the same way.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.PackageConfigEntity;
import com.cyrofen.base.entity.packet.PacketDetailEntity;
import com.cyrofen.base.entity.packet.ReceiveRedPacketEntity;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.cyrofen.base.entity.wallet.SendShareRedPacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PackageApi {
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getPackageConfig(@Query("type") int type);

    /**
     * sum goes as a String, unlike the int fields around it, so the caller decides its exact text
     * form.
     */
    @FormUrlEncoded
    @POST("package/add")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> addPackage(@Field("type") int type,
            @Field("source") int source, @Field("source_id") int sourceId, @Field("num") int num,
            @Field("sum") String sum, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> receivePackage(@Field("package_id") int packageId);

    /**
     * Detail results are paged: package_id, page and uid all travel in the URL query string, and
     * each call returns one page.
     */
    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getPackageDetail(@Query("package_id") int packageId, @Query("page") int page, @Query("uid") int uid);

    /**
     * Record listing is also paged, but type and page are sent as form fields in a POST body
     * rather than as query parameters.
     */
    @FormUrlEncoded
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getPackageRecord(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendPackage(@Field("type") int type,
                                                                      @Field("source") int source, @Field("source_id") int sourceId, @Field("num") int num,
                                                                      @Field("sum") String sum, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openPackage(@Field("package_id") int packageId);

}
