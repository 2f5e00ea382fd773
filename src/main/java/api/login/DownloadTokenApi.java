package api.login;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import xl.a_2;
import xl.j_2;
import xl.o_2;
import xl.y_2;

public interface DownloadTokenApi {
    /**
     * The body map is sent as given.
     */
    @o_2("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(
            @a_2 Map<String, Object> body
    );

    /**
     * The URL is given per call, and the query map and body map are sent separately. The result
     * wraps the whole Response, so the status and headers stay visible.
     */
    @o_2
    pe.j_2<Response<String>> postRxWithQueryBody(
            @y_2 String url,
            @j_2 Map<String, Object> queryMap,
            @a_2 Map<String, Object> body
    );

    /**
     * This is the same as postRxWithQueryBody but with no body.
     */
    @o_2
    pe.j_2<Response<String>> postRxWithQuery(
            @y_2 String url,
            @j_2 Map<String, Object> queryMap
    );
}
