/*
 * Submits a vote by posting a free-form map as the request body and returns a VoteSupportResult.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteSupportResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

import retrofit2.Call;

public interface VoteService {

    @POST("widgets/vote-support")
    Call<BaseEntity<VoteSupportResult>> voteSupport(@Body Map<String,Object> map);
}
