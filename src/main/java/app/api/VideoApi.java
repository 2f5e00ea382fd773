/*
 * Retrofit endpoints for video detail, tag lists, reply info, likes, replies and experience
 * points. The detail and list reads page with a cursors query string. The writes mix form-encoded
 * fields with a serialized reply body.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {

    /**
     * Passing null for cursors leaves that parameter out of the URL.
     */
    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoView(@Query("vid") String vid,@Query("cursors") String cursors);

    @GET("video/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoListByTag(@Query("tag_id") String tag_id, @Query("cursors") String cursors);

    /**
     * Unlike the two reads above, this one locates the content by reply_id rather than by a video
     * or tag id.
     */
    @GET("video/reply-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyInfo(@Query("cursors") String cursors, @Query("reply_id") int reply_id);

    /**
     * 视频点赞
     */
    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> pingVideo(@Field("type")int type,
                                             @Field("target_id") int target_id);
    /**
     * 回复视频
     */
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replyVideo(@Body Video_Reply_Parmer_Entity video_reply_parmer_entity);

    /**
     * 添加视频经验值
     */
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addVideoExp(@Field("vid") int vid);
}
