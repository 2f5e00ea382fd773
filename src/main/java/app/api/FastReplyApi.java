/*
 * Declares a single Retrofit POST that submits a fast-reply entity as the request body and reads
 * back only the envelope.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 快速回复
 */
public interface FastReplyApi {

    @POST("reply/fast-reply")
    Call<BaseEntity<Void>> fastReply(@Body Fast_Reply_Parmer_Entity entity);
}
