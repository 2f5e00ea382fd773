package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;
import com.zallalix.forum.entity.CloudDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cloud game entry: its card in search results and the game page's data.
 */
public interface CloudGameApi {

    @GET("cloud-game/card")
    Call<BaseEntity<CloudConCardEntity>> getCloudConCard(@Query("search_mode") int searchMode);

    @GET("cloud-game/index")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getCloudGameData(@Query("show_type") int showType, @Query("history") int history);
}
