/*
 * Declares Retrofit calls for the user's collections and favorite folders, plus two raw uploads.
 * Collections page by the last side and post ids already seen, while favorite posts page by a
 * string cursor.
 */
package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CollectionApi {
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(
            @Query("last_side_id") int sideId,
            @Query("last_post_id") int postId);

    @GET("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    @GET("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePosts(
            @Query("favorite_id") int favoriteId,
            @Query("cursor") String cursor);

    /**
     * Returns a raw BaseEntity with no type argument, so its data is untyped; the tid query value
     * comes from the parameter named gid.
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int gid, @Query("source") int source);

    // 上传数据到指定URL
    @POST
    Call<String> uploadRawBody(
            @Url String uploadUrl,
            @Body RequestBody body
    );

    @POST
    Call<String> uploadRawBodyAlt(
            @Url String uploadUrl,
            @Body RequestBody body
    );
}
