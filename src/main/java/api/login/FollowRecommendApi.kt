/*
 * Declares one Retrofit GET that fetches a page of recommended users for an integer scene, wrapped
 * in BaseEntity.
 */
package api.login

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.follow.FollowRecommendEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowRecommendApi {
    @GET("follow/recommend-users")
    fun fetchRecommendUsers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("scene") scene: Int
    ): Call<BaseEntity<FollowRecommendEntity>>
}
