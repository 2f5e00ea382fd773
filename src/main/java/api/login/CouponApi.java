package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import xl.c_2;
import xl.e_2;
import xl.f_2;
import xl.o_2;
import xl.t_2;

public interface CouponApi {

    /**
     * Besides the coupon id, this call sends an is_show flag.
     */
    @f_2("coupon/user-view")
    Call<BaseEntity<CouponBean>> getCouponDetail(
            @t_2("user_coupon_id") int couponId,
            @t_2("is_show") int isShow
    );

    /**
     * confirmCoupon sends the same qr_key and adds the coupon id.
     */
    @e_2
    @o_2("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(
            @c_2("qr_key") String qrKey
    );

    /**
     * Type, order type and page are all required on every call.
     */
    @f_2("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getCouponList(
            @t_2("type") int type,
            @t_2("order_type") int orderType,
            @t_2("page") int page
    );

    @f_2("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(
            @t_2("status") int status,
            @t_2("page") int page
    );

    /**
     * Several ids travel in one string, so joining them into that string is up to the caller.
     */
    @e_2
    @o_2("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(
            @c_2("user_coupon_ids") String couponIds
    );

    @e_2
    @o_2("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(
            @c_2("qr_key") String qrKey,
            @c_2("user_coupon_id") int couponId
    );
}
