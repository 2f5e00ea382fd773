/*
 * Retrofit suspend endpoint that fetches about-us content wrapped in a BaseEntity.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.my.AboutUsEntity
import retrofit2.http.GET

interface AboutApi {

    @GET("init/about")
    suspend fun getAboutUs(): BaseEntity<AboutUsEntity>
}
