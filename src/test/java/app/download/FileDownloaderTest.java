/*
 * Runs FileDownloader against a MockWebServer. An asynchronous download with a Referer must write
 * the body into a folder that does not yet exist and report start, progress and success, in that
 * order. A synchronous download of a missing file must then give null. ApiClient is initialised
 * with the mock server's base url before either download. The listener appends every event to one
 * string, so the order of events is checked in one assertion.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.quadalio.qfim.http.download.DownloadListener;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import http.ClientConfig;
import network.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadWithRefererSavesTheFileAndReportsItsPath() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued answers go out in request order: the body to the download, the 404 to the later
        // downloadSync call.
        server.enqueue(new MockResponse().setBody("voice bytes"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        ApiClient.getInstance().init(new ClientConfig.Builder()
                .withBaseUrl(server.url("/").toString())
                .withConverterFactory(new Retrofit2ConverterFactory())
                .build());
        // Folder a does not exist under the temporary root, so the success below also shows that
        // the downloader creates missing parent folders.
        File target = new File(folder.getRoot(), "a/voice_1");
        StringBuilder events = new StringBuilder();

        FileDownloader.INSTANCE.downloadWithReferer(server.url("/f.amr").toString(), target.getPath(), "https://ref.example/",
                new DownloadListener() {
                    @Override public void onStart() { events.append("start|"); }
                    @Override public void onProgress(int progress) { events.append(progress).append('|'); }
                    @Override public void onSuccess(String path) { events.append("success ").append(path); }
                    @Override public void onFailure(String reason) { events.append("failure ").append(reason); }
                });
        // The download ends some time after the call returns, so the test polls until either end
        // event has been appended.
        SiteClient.waitUntil(() -> events.toString().contains("success") || events.toString().contains("failure"));

        // The exact string fixes the order of events and shows that 100 is the only progress value
        // reported for this small body. The path reported is the absolute one.
        assertEquals("start|100|success " + target.getAbsolutePath(), events.toString());
        assertEquals("voice bytes", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // takeRequest returns the first request the server received, the download, whose Referer
        // must be the one passed in.
        assertEquals("https://ref.example/", server.takeRequest().getHeader("Referer"));
        // A failed answer yields no file.
        assertNull(FileDownloader.INSTANCE.downloadSync(server.url("/missing").toString(), new File(folder.getRoot(), "b").getPath(), ""));
        server.shutdown();
    }
}
