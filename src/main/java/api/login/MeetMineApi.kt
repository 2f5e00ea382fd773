/*
 * Declares two Retrofit calls: a form POST that drops a like for a uid, and a paged GET of the
 * user's meets, filtered by type and status.
 */
package api.login

import com.zallalix.forum.entity.MyselfMeetEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetMineApi {

    /**
     * With Void as the payload type, only the BaseEntity wrapper carries usable data.
     */
    @FormUrlEncoded
    @POST("meet/drop-like")
    fun dropLike(@Field("uid") uid: Int): Call<BaseEntity<Void>>

    @GET("meet/my-meet")
    fun getMyMeet(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("status") status: Int
    ): Call<BaseEntity<MyselfMeetEntity>>
}
