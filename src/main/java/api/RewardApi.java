/*
 * Sends a reward as eight form fields. These describe the target (id, type, link, source), the
 * receiving user and a float gold amount, for example 1.5. The two GET methods then read reward
 * info for one user and a paged ranking for a target.
 */
package api;

import com.zallalix.forum.entity.forum.RankInfoEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.reward.RewardInfoEntity;
import com.cyrofen.base.entity.reward.RewardResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RewardApi {
    /**
     * 用户打赏
     *
     * @param rewardtype
     * @param targetid
     * @param targettype
     * @param targetlink
     * @param targetsource
     * @param touid
     * @param gold
     * @param desc
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> reward(@Field("rewardtype") int rewardtype, @Field("targetid") int targetid,
                                                 @Field("targettype") int targettype, @Field("targetlink") String targetlink,
                                                 @Field("targetsource") int targetsource, @Field("touid") int touid,
                                                 @Field("gold") float gold, @Field("desc") String desc);

    /**
     * Sends uid in the query string and returns that user's RewardInfoEntity.
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int uid);

    /**
     * Unlike the int ids elsewhere in this interface, id here is a String, so the caller passes it
     * as text together with type and page.
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardList(@Query("type") int type, @Query("id") String id, @Query("page") int page);
}
