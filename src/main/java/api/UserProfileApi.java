/*
 * Three endpoints return the same ModuleDataEntity.DataEntity module shape. The profile and
 * user-infoes calls are form POSTs, and the user list is a GET with query parameters.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的二级界面接口
 */
public interface UserProfileApi {

    /**
     * 我的二级界面
     *
     * @param uid
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getProfile(@Field("uid") int uid);

    /**
     * Pages with three markers sent in the query string (last_year as a String, last_side_id and
     * last_post_id as longs) instead of a page number.
     */
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserList(@Query("uid") int uid, @Query("last_year") String last_year, @Query("last_side_id") long last_side_id, @Query("last_post_id") long last_post_id);

    /**
     * Pages with an opaque String cursor sent as a form field next to user_id.
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoes(@Field("cursor") String cursor, @Field("user_id") int user_id);


}
