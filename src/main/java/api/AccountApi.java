/*
 * Declares the Retrofit endpoints for closing an account, setting a pay password, sms checks,
 * wallet money, gold, member orders and shipping addresses. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Every answer is wrapped in BaseEntity,
 * with the payload type given as its generic argument. Methods marked FormUrlEncoded send their
 * arguments as url-encoded form fields, and the Map methods hand their map to the converter as the
 * body. The two-argument setPayPassword takes a code obtained through sendSmsCode, which itself
 * needs an image code and that code's session key.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.AddressAreaEntity;
import com.cyrofen.base.entity.wallet.BindThirdEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.entity.wallet.MyAssetBalanceDetailEntity;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.entity.wallet.MyWithdrawalEntity;
import com.cyrofen.base.entity.wallet.NewAccountRechargeInfoEntity;
import com.cyrofen.base.entity.wallet.NewGoldInfoEntity;
import com.zallalix.forum.entity.my.MyAssetBalanceEntity;
import com.zallalix.forum.entity.my.MyRewardBalanceEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 账户与钱包接口: account deletion, pay password, sms codes, bound platforms, wallet, recharge,
 * withdrawal, gold, balance records and shipping addresses.
 *
 * The reason is sent as a form field and may be an empty string.
 */
public interface AccountApi {
    /**
     * 注销账户
     *
     * @param reason
     */
    @FormUrlEncoded
    @POST("user/account-del")
    Call<BaseEntity<String>> deleteAccount(@Field("reason") String reason);

    /** 设置支付密码 (the password comes encoded) */
    @FormUrlEncoded
    @POST("wallet/set-pay-pwd")
    Call<BaseEntity<String>> setPayPassword(@Field("pwd") String password);

    /** 设置支付密码, with the sms code sent to the bound phone */
    @FormUrlEncoded
    @POST("wallet/set-pay-pwd")
    Call<BaseEntity<String>> setPayPassword(@Field("pwd") String password, @Field("code") String code);

    /**
     * 发送短信验证码
     *
     * @param code    图片验证码
     * @param sessKey 图片验证码的会话
     * @param type    用途 (1 支付密码, 8 换绑手机)
     */
    @FormUrlEncoded
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@Field("code") String code, @Field("sessKey") String sessKey, @Field("type") int type);

    /** 校验短信验证码 */
    @POST("user/verify-sms-code")
    Call<BaseEntity<String>> verifySmsCode(@Body Map<String, Object> params);

    /** 校验本机手机号 */
    @POST("user/verify-phone")
    Call<BaseEntity<String>> verifyPhone(@Body Map<String, Object> params);

    /** 已绑定的第三方账号 */
    @GET("user/bind-third-list")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getBindThirdList();

    /**
     * Takes no arguments and names no user or wallet id; the payload is the nested
     * MyWalletDetailData type, not the outer entity.
     */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /**
     * Parsed into the same NewAccountRechargeInfoEntity type that recharge returns, so one model
     * class serves both answers.
     */
    @GET("wallet/recharge-info")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> getRechargeInfo();

    /** 充值: the answer holds the order to pay */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> recharge(@Field("amount") float amount);

    /**
     * The payload is the nested MyWithdrawalData, while withdraw itself answers with only a
     * String.
     */
    @GET("wallet/withdraw-info")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getWithdrawalInfo();

    /**
     * 提现
     *
     * @param type 提现方式 (微信 / 支付宝)
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<String>> withdraw(@Field("amount") float amount, @Field("pwd") String payPwd, @Field("type") int type,
                                      @Field("account") String account, @Field("name") String name);

    /** 金币信息 */
    @GET("wallet/gold-info")
    Call<BaseEntity<NewGoldInfoEntity>> getGoldInfo();

    /** 购买金币: the answer is the order id */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<Integer>> buyGold(@Field("num") int num);

    /**
     * Sends the record id as the query string ?id= and returns one record rather than a list.
     */
    @GET("wallet/balance-detail")
    Call<BaseEntity<MyAssetBalanceDetailEntity>> getBalanceDetail(@Query("id") int id);

    /**
     * Both arguments go into the query string, for example type=1&page=2, and the payload is the
     * bare list with no paging wrapper.
     */
    @GET("wallet/balance-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetBalanceList(@Query("type") int type, @Query("page") int page);

    /** 赏金记录 (type 1 余额, 2 金币) */
    @GET("wallet/reward-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardBalance(@Query("type") int type, @Query("page") int page);

    /** 购买交友会员: type 套餐 (3 = 年), num 份数; the answer is the order id */
    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<Integer>> createVipOrder(@Field("type") int type, @Field("num") int num);

    /** 由网页发起的订单 */
    @FormUrlEncoded
    @POST("payment/create-order")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("json") String json);

    /**
     * Top level of the address picker; takes no arguments and shares the AddressAreaData shape
     * with getCities and getAreas.
     */
    @GET("address/province")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getProvinces();

    /**
     * Takes a numeric province id, so the caller fills cities only after a province is chosen from
     * getProvinces.
     */
    @GET("address/city")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getCities(@Query("province_id") int provinceId);

    /**
     * Takes a numeric city id, which makes this the third and last level after getProvinces and
     * getCities.
     */
    @GET("address/area")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getAreas(@Query("city_id") int cityId);

    /**
     * Returns the saved addresses as a bare list; edit, delete and set-default each pick an entry
     * by aid.
     */
    @GET("address/list")
    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> getAddressList();

    /**
     * Sends no aid. Province, city and area go as Strings, even though getCities and getAreas take
     * int ids. Here is_default sits between province and city, whereas editShippingAddress places
     * it before province; because six of the arguments are Strings, a caller that swaps them still
     * compiles.
     */
    @FormUrlEncoded
    @POST("address/add")
    Call<BaseEntity<String>> addShippingAddress(@Field("name") String name, @Field("mobile") String mobile, @Field("province") String province,
                                                @Field("is_default") int isDefault, @Field("city") String city, @Field("area") String area,
                                                @Field("detail") String detail);

    /**
     * Takes the same fields as addShippingAddress plus a leading aid, in a different order:
     * isDefault comes right after mobile.
     */
    @FormUrlEncoded
    @POST("address/edit")
    Call<BaseEntity<String>> editShippingAddress(@Field("aid") int aid, @Field("name") String name, @Field("mobile") String mobile,
                                                 @Field("is_default") int isDefault, @Field("province") String province, @Field("city") String city,
                                                 @Field("area") String area, @Field("detail") String detail);

    /**
     * Identifies the address by aid alone and sends no other field.
     */
    @FormUrlEncoded
    @POST("address/delete")
    Call<BaseEntity<String>> deleteAddress(@Field("aid") int aid);

    /**
     * Changes the default by aid alone, without resending the other address fields that
     * editShippingAddress needs.
     */
    @FormUrlEncoded
    @POST("address/set-default")
    Call<BaseEntity<String>> setDefaultAddress(@Field("aid") int aid);
}
