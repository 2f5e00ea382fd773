/*
 * Posts a raw Map body to a caller-given @Url and emits the parsed UploadLogEntity through an
 * RxJava Flowable.
 */
package api;

import com.zallalix.forum.entity.UploadLogEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

public interface UploadLogApi {
    @POST
    Flowable<UploadLogEntity> uploadLog(@Url String url, @Body Map body);
}
