/*
 * Declares favorite-folder calls relative to the configured base URL. They are suspend functions,
 * so they must run in a coroutine, and each returns the decoded BaseEntity directly instead of a
 * Call. The folder list, create and update calls return CollectFolderEntity data. Transfer, cancel
 * and delete return only EmptyDataEntity.
 */
package com.cyrofen.base.apiservice

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.EmptyDataEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteService {
    @GET("favorite/index")
    suspend fun favoriteIndex(): BaseEntity<List<CollectFolderEntity>>

    /**
     * The item is identified by the relate_type and relate_id pair, the same pair that
     * cancelFavorite takes without a favorite_id.
     */
    @POST("favorite/post-transfer")
    @FormUrlEncoded
    suspend fun transferFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int
    ): BaseEntity<EmptyDataEntity>

    @POST("favorite/post-cancel")
    @FormUrlEncoded
    suspend fun cancelFavorite(
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int
    ): BaseEntity<EmptyDataEntity>

    /**
     * isDefault is sent as an Int form field, not a Boolean.
     */
    @POST("favorite/create")
    @FormUrlEncoded
    suspend fun createFavorite(
        @Field("name") name: String,
        @Field("is_default") isDefault: Int
    ): BaseEntity<CollectFolderEntity>

    @POST("favorite/update")
    @FormUrlEncoded
    suspend fun updateFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("name") name: String,
        @Field("is_default") isDefault: Int
    ): BaseEntity<CollectFolderEntity>

    @POST("favorite/delete")
    @FormUrlEncoded
    suspend fun deleteFavorite(@Field("favorite_id") favoriteId: Int): BaseEntity<EmptyDataEntity>
}
