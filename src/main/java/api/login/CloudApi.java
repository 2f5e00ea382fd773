/*
 * Declares two GET calls wrapped in BaseEntity: one for a thunder-game index link and one for
 * cloud content cards filtered by module.
 */
package api.login;

import com.zallalix.forum.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudApi {
    /**
     * showType and history are sent as int query values and are never omitted.
     */
    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameLink(@Query("show_type") int showType, @Query("history") int history);
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@Query("module") int module);
}
