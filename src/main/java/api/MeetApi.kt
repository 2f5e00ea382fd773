/*
 * Retrofit calls for the user's own meet list, dropping a like, and blocking a user.
 */
package api

import com.zallalix.forum.entity.MyselfMeetEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetApi {
    /**
     * Each page is filtered by both the type and status query values.
     */
    @GET("meet/my-meet")
    fun getMyMeets(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query(
            value = "status",
        )
        status: Int
    ): Call<BaseEntity<MyselfMeetEntity>>

    /**
     * Typed with Void, so no payload is expected beyond the wrapper.
     */
    @POST("meet/drop-like")
    @FormUrlEncoded
    fun dropLike(
        @Field("uid") uid: Int
    ): Call<BaseEntity<Void>>

    @FormUrlEncoded
    @POST("meet/black-add")
    fun addToBlackList(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?
}
