/*
 * Retrofit suspend endpoints for managing favorite folders and the items filed in them. Callers
 * can list, create, rename and delete folders, and move an item to another folder or remove it.
 * Every call returns a BaseEntity envelope, and every write is a form-encoded POST.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.EmptyDataEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteApi {

    @GET("favorite/index")
    suspend fun getFavorites(): BaseEntity<List<CollectFolderEntity>>

    /**
     * isDefault is sent as an integer flag rather than a boolean.
     */
    @FormUrlEncoded
    @POST("favorite/create")
    suspend fun createFavorite(
        @Field("name") name: String,
        @Field("is_default") isDefault: Int,
    ): BaseEntity<CollectFolderEntity>

    @FormUrlEncoded
    @POST("favorite/update")
    suspend fun updateFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("name") name: String,
        @Field("is_default") isDefault: Int,
    ): BaseEntity<CollectFolderEntity>

    @FormUrlEncoded
    @POST("favorite/delete")
    suspend fun deleteFavorite(
        @Field("favorite_id") favoriteId: Int,
    ): BaseEntity<EmptyDataEntity>


    /**
     * The item is addressed by the relate_type and relate_id pair, and favorite_id names the
     * destination folder.
     */
    @FormUrlEncoded
    @POST("favorite/post-transfer")
    suspend fun transferFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int,
    ): BaseEntity<EmptyDataEntity>

    /**
     * Takes no favorite_id, so the item is identified only by its relate_type and relate_id pair.
     */
    @FormUrlEncoded
    @POST("favorite/post-cancel")
    suspend fun cancelFavorite(
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int,
    ): BaseEntity<EmptyDataEntity>

}
