package api

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.follow.FollowRecommendEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The path is relative, so the Retrofit base URL supplies the host. page, limit and scene are all
 * required query parameters.
 */
interface FollowRecommendApi {

    /**
     * 关注推荐用户
     * @param page 页码
     * @param limit 每页数量
     * @param scene 场景
     */
    @GET("follow/recommend-users")
    fun getRecommendUsers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("scene") scene: Int
    ): Call<BaseEntity<FollowRecommendEntity>>

}
