/*
 * Declares one GET that joins a tribe activity by its id and returns a String payload.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeActivityApi {
    @GET("tribe/activity-join")
    Call<BaseEntity<String>> joinActivity(@Query("activity_id") String activity_id);
}
