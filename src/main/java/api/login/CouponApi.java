/*
 * Declares Retrofit calls for coupons: viewing one, listing the user's coupons and records page by
 * page, deleting, and a confirm flow keyed by a QR key. getCouponConfirmInfo reads the coupon for
 * a qrKey, and confirmCoupon submits that qrKey together with a user coupon id.
 */
package api.login;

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

public interface CouponApi {

    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getCouponDetail(
            @Query("user_coupon_id") int couponId,
            @Query("is_show") int isShow
    );

    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(
            @Field("qr_key") String qrKey
    );

    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getCouponList(
            @Query("type") int type,
            @Query("order_type") int orderType,
            @Query("page") int page
    );

    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(
            @Query("status") int status,
            @Query("page") int page
    );

    /**
     * Several ids travel in one string field, so the caller must join them in the format the
     * server parses.
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(
            @Field("user_coupon_ids") String couponIds
    );

    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(
            @Field("qr_key") String qrKey,
            @Field("user_coupon_id") int couponId
    );
}
