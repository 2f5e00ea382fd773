/*
 * Retrofit calls for the search rank, related keywords for a feed and keyword statistics, each
 * returned as a Call that has not yet run.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.InfoFlowTopSearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search/rank")
    fun getSearchRank(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    /**
     * keyword is nullable, and Retrofit omits a null query parameter.
     */
    @GET("search/relate-search")
    fun getRelateSearch(@Query("keyword") keyword: String?, @Query("feed_id") feed_id: Int) : Call<BaseEntity<List<String>>>

    @GET("search/stats")
    fun getSearchStats(@Query("keyword") keyword: String) : Call<BaseEntity<Any>>
}
