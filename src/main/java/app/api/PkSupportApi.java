/*
 * Declares one form-encoded POST that submits a chosen option for the PK identified by pk_id and
 * tid, returning the join result.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pk.JoinPkResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PkSupportApi {
    @FormUrlEncoded
    @POST("widgets/pk-support")
    Call<BaseEntity<JoinPkResult>> supportPk(@Field("option") int option, @Field("pk_id") int pkId, @Field("tid") int tid);
}
