package api;

import com.zallalix.forum.entity.MyTribeStatusEntity;
import com.zallalix.forum.entity.ZhiBuResponseEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 部落接口
 */
public interface TribeApi {

    /**
     * 部落三级界面
     *
     * @param side_id
     */
    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeView(@Query("side_id") String side_id);

    /**
     * 部落界面活动下面的参与用户列表
     *
     * @param activity_id
     * @param page
     */
    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityUserList(@Query("activity_id") String activity_id, @Query("page") int page);

    /**
     * 部落二级界面
     *
     * @param tribe_id
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeIndex(@Query("tribe_id") int tribe_id,@Query("subject_id") String subject_id, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * 九宫格接口
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivities(@Query("tribe_id") String tribe_id, @Query("cate_id") String cate_id, @Query("me") String me, @Query("page") String page);

    /**
     * 部落排行
     * @param name
     * @param page
     * @param perPage
     */
    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getTribeRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);
    /**
     * 我的部落状态
     */
    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

}
