package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.entity.wallet.PayInfoEntity;
import com.cyrofen.base.entity.wallet.PayResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 支付相关接口
 */
public interface PaymentApi {
    /**
     * 创建订单
     *
     * @param type         类型
     * @param item         购买明细
     * @param send_type
     * @param address      收货地址
     * @param pay_target
     * @param allowPayType
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String item, @Field("send_type") int send_type, @Field("address") String address, @Field("pay_target") int pay_target, @Field("allow_pay_type") int allowPayType);

    /**
     * 商品已读接口
     *
     * @param target_id
     * @param type
     */
    @FormUrlEncoded
    @POST("payment/order-read")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> readOrder(@Field("target_id") int target_id, @Field("type") int type);

    /**
     * 查询是否已支付
     *
     * @param order_id
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryIsPaid(@Field("order_id") int order_id);

    /**
     * 获取订单支付信息
     *
     * @param orderId
     * @param type
     */
    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> getPayInfo(@Query("order_id") int orderId, @Query("position") int type);

    /**
     * 支付请求
     *
     * @param orderId
     * @param payType
     * @param price_apple
     * @param type
     */
    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> pay(@Field("order_id") int orderId, @Field("pay_type") int payType, @Field("key") String price_apple, @Field("position") int type);
}
