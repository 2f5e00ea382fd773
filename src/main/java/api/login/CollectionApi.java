package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import xl.a_2;
import xl.f_2;
import xl.o_2;
import xl.t_2;
import xl.y_2;

public interface CollectionApi {
    /**
     * Two cursors are sent together, one for side items and one for posts.
     */
    @f_2("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(
            @t_2("last_side_id") int sideId,
            @t_2("last_post_id") int postId);

    @f_2("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    /**
     * Here the cursor is a String, unlike the int cursors elsewhere.
     */
    @f_2("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePosts(
            @t_2("favorite_id") int favoriteId,
            @t_2("cursor") String cursor);

    /**
     * The gid argument is sent under the key tid, and the raw BaseEntity carries no payload type.
     */
    @f_2("user/delete-collection")
    Call<BaseEntity> deleteCollection(@t_2("tid") int gid, @t_2("source") int source);

    // 上传数据到指定URL
    @o_2
    Call<String> uploadRawBody(
            @y_2 String uploadUrl,
            @a_2 RequestBody body
    );

    /**
     * The signature is identical to uploadRawBody. The full target URL is supplied per call, and
     * the reply is read as a plain String.
     */
    @o_2
    Call<String> uploadRawBodyAlt(
            @y_2 String uploadUrl,
            @a_2 RequestBody body
    );
}
