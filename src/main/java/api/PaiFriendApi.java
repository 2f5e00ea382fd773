/*
 * Declares the meeting endpoints: recommendation and hi lists, a location-based notice, recording
 * a choice, paged home views, ads and sending a hi. getNotice takes longitude and latitude as
 * Strings, so the caller formats the coordinates before the call. getMeetView pages with page plus
 * a second argument sent under last_user_id, while getMeetViewAgain needs only page.
 */
package api;

import com.zallalix.forum.entity.NoticeEntity;
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity;
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Mixes GET methods, whose arguments go into the query string, with the form-encoded chooseMeet,
 * which sends user_id, type, times and position as body fields.
 */
public interface PaiFriendApi {
    /**
     * 交友推荐列表
     * @param page
     * @param pageSize
     * @param is_recommend
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int pageSize,@Query("is_recommend") int is_recommend);

    /**
     * 交友心动列表
     * @param uid
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * 交友通知
     * @param longitude
     * @param latitude
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 交友选择
     * @param user_id
     * @param type
     * @param times
     * @param position
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@Field("user_id") int user_id, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /**
     * 交友首页数据
     * @param page
     * @param pageSize
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int pageSize);

    /**
     * 再次回访
     *
     * @param page
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);

    /**
     * 广告接口
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAd();

    /**
     * POST without FormUrlEncoded or Body, so uid, notifytext_id and type all travel in the URL
     * query string and the request body stays empty; the answer is chat data, not a plain status.
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int id, @Query("type") int type);
}
