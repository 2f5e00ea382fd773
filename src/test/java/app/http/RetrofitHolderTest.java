/*
 * Posts a login form through RetrofitHolder's OkHttp client to a mock server, then reads what the
 * client logged under the im_log tag. The log line must show the form with the password value
 * masked and the JSON answer reformatted. The body the caller reads must stay exactly as the
 * server sent it.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHolderTest {

    @Test
    public void requestsAreLoggedWithTheirPasswordHiddenAndTheAnswerLeftWhole() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"uid\":7}}"));
        server.start();
        Request request = new Request.Builder().url(server.url("/user_access"))
                .post(new FormBody.Builder().add("username", "amy").add("password", "secret").build()).build();

        try (Response response = RetrofitHolder.INSTANCE.getHttpClient().newCall(request).execute()) {
            // The caller gets the answer unchanged, without the spacing the log adds.
            assertEquals("{\"ret\":0,\"data\":{\"uid\":7}}", response.body().string());
        }

        // get(0) is the first entry logged under the tag, and it must hold both the form and the
        // answer.
        String log = ShadowLog.getLogsForTag("im_log").get(0).msg;
        assertTrue(log, log.contains("username=amy&password=***"));
        // The logged answer has a space after the colon, which the raw answer lacks.
        assertTrue(log, log.contains("\"uid\": 7"));
        // The password must appear nowhere in the entry, not only in the form.
        assertTrue(log, !log.contains("secret"));
        server.shutdown();
    }
}
