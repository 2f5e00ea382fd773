/*
 * Declares the red packet calls: detail, config and record lookups, opening and receiving a
 * packet, and sending share or normal packets. requestSendRedPackage and addPackage take identical
 * form fields and differ only in path. sum is a String, so the caller formats the amount, for
 * example "10.00". getRedPackageConfig sends its room_id argument as the type query parameter.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.PackageConfigEntity;
import com.cyrofen.base.entity.packet.PacketDetailEntity;
import com.cyrofen.base.entity.packet.ReceiveRedPacketEntity;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.cyrofen.base.entity.wallet.SendShareRedPacketEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface PackageService {

    /**
     * 群红包详情
     */
    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getRedPackageDetail(@Query("package_id") int package_id, @Query("page") int page, @Query("uid") int uid);

    /**
     * 红包配置
     *
     * @param room_id
     */
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getRedPackageConfig(@Query("type") int room_id);

    /**
     * 红包记录获取
     *
     * @param type
     * @param page
     */
    @FormUrlEncoded
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestOpenRedPackage(@Field("package_id") int package_id);

    /**
     * Posts the same single package_id field as requestOpenRedPackage and parses the same
     * ReceiveRedPacketEntity.DataBean; only the path differs.
     */
    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestRecRedPackage(@Field("package_id") int package_id);

    /**
     * 发送分享红包
     *
     * @param type
     * @param source
     * @param source_id
     * @param num
     * @param sum
     * @param msg
     */
    @FormUrlEncoded
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> requestSendRedPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);

    /**
     * 发送普通红包
     *
     * @param type
     * @param source
     * @param source_id
     * @param num
     * @param sum
     * @param msg
     */
    @FormUrlEncoded
    @POST("package/add")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> addPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);

}
