/*
 * Declares one POST that submits a vote as a map serialized into the request body, returning a
 * VoteSupportResult.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteSupportResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc vote接口
 */
public interface VoteSupportApi {
    @POST("widgets/vote-support")
    Call<BaseEntity<VoteSupportResult>> supportVote(@Body Map<String, Object> map);
}
