/*
 * Checks how ApiClient routes replies from a local MockWebServer to the two callback styles. One
 * is a Retrofit Call with ApiCallback; the other is a Flowable passed through ResultMapper into
 * ApiSubscriber. Each helper makes one request, logs callback names in order and joins them with
 * "|", so each expected string shows both the outcome and where onAfter falls. ret 0 reaches the
 * success method, any other ret reaches onOtherRet with the reply's text, and HTTP 500 reaches
 * onFail with the status. ApiCallback logs onAfter first, while ApiSubscriber logs it last.
 */
package network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.SiteClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import io.reactivex.Flowable;
import http.ClientConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    /**
     * Both methods hit the same relative path "notice", one returning a Call and one a Flowable.
     */
    interface NoticeService {
        @GET("notice")
        Call<BaseEntity<String>> notice();

        @GET("notice")
        Flowable<BaseEntity<String>> noticeRx();
    }

    @Test
    public void answersLandInOnSucOnOtherRetOrOnFailByRetAndStatus() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued replies are served in request order: success, then ret 705, then a bare 500.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":\"hello\"}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":705,\"text\":\"taken\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        ApiClient.getInstance().init(new ClientConfig.Builder()
                .withBaseUrl(server.url("/v5_0/").toString())
                .withConnectTimeout(5).withReadTimeout(5).withWriteTimeout(5).withCallTimeout(5)
                .withConverterFactory(new Retrofit2ConverterFactory())
                .build());

        // In the Call style, onAfter is logged before the outcome callback.
        assertEquals("onAfter|onSuc hello", call());
        // The first recorded request's path shows "notice" resolved under the /v5_0/ base.
        assertEquals("/v5_0/notice", server.takeRequest().getPath());
        assertEquals("onAfter|onOtherRet 705 taken", call());
        // A 500 with no body gives onFail with the HTTP status, not onOtherRet.
        assertEquals("onAfter|onFail 500", call());
        server.shutdown();
    }

    @Test
    public void rxAnswersLandInOnSuccessOrOnOtherRet() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":\"hello\"}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":1008,\"text\":\"expired\"}"));
        server.start();
        ApiClient.getInstance().init(new ClientConfig.Builder()
                .withBaseUrl(server.url("/").toString())
                .withConverterFactory(new Retrofit2ConverterFactory())
                .build());

        // In the Rx style the outcome comes first and onAfter last, the reverse of the Call style.
        assertEquals("onSuccess hello|onAfter", rxCall());
        assertEquals("onOtherRet 1008 expired|onAfter", rxCall());
        server.shutdown();
    }

    /**
     * blockingSubscribe waits on the calling thread until the stream ends, so the log is complete
     * when this returns.
     */
    private String rxCall() {
        List<String> events = new ArrayList<>();
        ApiClient.getInstance().create(NoticeService.class).noticeRx().compose(new ResultMapper<String>())
                .blockingSubscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        events.add("onSuccess " + data);
                    }

                    @Override
                    public void onFail(Throwable e, int httpCode) {
                        events.add("onFail " + httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity entity, int ret) {
                        events.add("onOtherRet " + ret + " " + entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        events.add("onAfter");
                    }
                });
        return String.join("|", events);
    }

    /**
     * enqueue returns at once and answers arrive on another thread, so this waits for the log
     * instead of reading it right away.
     */
    private String call() throws InterruptedException {
        List<String> events = new ArrayList<>();
        ApiClient.getInstance().create(NoticeService.class).notice().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                events.add("onSuc " + response.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                events.add("onFail " + httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                events.add("onOtherRet " + ret + " " + response.getText());
            }

            @Override
            public void onAfter() {
                events.add("onAfter");
            }
        });
        // Every expected reply gives exactly two entries, onAfter plus one outcome, so two marks
        // the end of the call.
        SiteClient.waitUntil(() -> events.size() >= 2);
        return String.join("|", events);
    }
}
