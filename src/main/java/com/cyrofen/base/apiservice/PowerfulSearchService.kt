/*
 * Declares search calls that return unstarted Calls: ranking data, related suggestions as a list
 * of strings, and a stats call whose data is typed Any.
 */
package com.cyrofen.base.apiservice

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.InfoFlowTopSearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PowerfulSearchService {
    @GET("search/rank")
    fun getTopSearchData(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    /**
     * Retrofit drops a null keyword from the query string.
     */
    @GET("search/relate-search")
    fun getSearchRecommendData(
        @Query("keyword") keyword: String?, @Query("feed_id") feed_id: Int
    ): Call<BaseEntity<List<String>>>

    @GET("search/stats")
    fun searchStats(@Query("keyword") keyword: String): Call<BaseEntity<Any>>
}
