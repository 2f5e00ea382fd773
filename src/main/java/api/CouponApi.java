/*
 * Declares the coupon endpoints: paged lists of held coupons and usage records, a confirmation
 * step keyed by a QR key, batch deletion, a single-coupon view and receiving a coupon.
 * getConfirmInfo and confirmCoupon both send the same qr_key field, so the info fetched by the
 * first describes the scan the second confirms. The GET methods carry their arguments in the query
 * string, and the POST methods send form fields.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * deleteCoupons joins several ids into one form value, so ids 3, 7 and 9 travel as the single
 * field user_coupon_ids=3,7,9; confirmCoupon and receiveCoupon each carry exactly one int id.
 */
public interface CouponApi {

    /**
     * 获取待用券列表
     *
     * @param status
     * @param order_type
     * @param page
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getUserCoupons(@Query("type") int status, @Query("order_type") int order_type, @Query("page") int page);

    /**
     * 获取优惠券使用记录列表
     *
     * @param status
     * @param page
     */
    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getRecords(@Query("status") int status, @Query("page") int page);


    /**
     * 优惠券确认信息
     */
    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getConfirmInfo(@Field("qr_key") String qr_key);

    /**
     * 使用者确认使用优惠券并验证
     *
     * @param qr_key
     * @param user_coupon_ids
     */
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("qr_key") String qr_key, @Field("user_coupon_id") int user_coupon_ids);


    /**
     * 批量删除优惠券
     *
     * @param user_coupon_ids,数字换成英文逗号分隔
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("user_coupon_ids") String user_coupon_ids);


    /**
     * 获取单张优惠券信息
     *
     * @param user_coupon_id
     * @param is_show
     */
    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> userCouponView(@Query("user_coupon_id") int user_coupon_id, @Query("is_show") int is_show);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("coupon/receive")
    Call<BaseEntity<String>> receiveCoupon(@Field("user_coupon_id") int user_coupon_id);
}
