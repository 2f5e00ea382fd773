/*
 * Declares two suspend calls relative to the base URL: one fetches about-us data, and one posts an
 * Int type with a code string and returns UserDataEntity.
 */
package com.cyrofen.base.apiservice

import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.entity.my.AboutUsEntity
import com.miterix.dbhelper.model.UserDataEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface KtInitService  {

    @GET("init/about")
    suspend fun initAbout(): BaseEntity<AboutUsEntity>

    @POST("user/third-platform-quick-login")
    @FormUrlEncoded
    suspend fun thirdPlatformQuickLogin(
        @Field("type") type: Int,
        @Field("code") code: String
    ): BaseEntity<UserDataEntity>

}
