/*
 * Uploads go through the Qiniu SDK's upload manager to a local UploadServer, which checks tokens
 * issued by a local chat server. Both servers are started through SiteClient and stopped by its
 * rule. The first test uploads a generated picture with the app's uploader, then fetches a token
 * to learn the domain and downloads domain plus key to compare bytes. The second writes a large
 * random file and sends it with a video token. It also sends three bytes with an altered token,
 * then checks that the large file arrived whole while the altered one got 401 and stored nothing.
 */
package com.quadalio.qfim.qiniu.uploadtoken;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qiniu.android.http.ResponseInfo;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;
import uploadserver.UploadServer;
import kotlin.Unit;

/** The upload path: a picture sent through the app's uploader with the chat server's token, loaded back at the token's domain + key. */
@RunWith(RobolectricTestRunner.class)
public class QiNiuUploaderTest {

    /**
     * SiteClient's rule stops the servers each test starts.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aPictureUploadedIsLoadedBackFromItsAddress() throws Exception {
        // The site starts first, then chat, then the upload server, which is given the chat
        // server.
        SiteClient.start();
        ImServer chat = SiteClient.startChat();
        SiteClient.startUploads(chat);
        // A 40 by 30 picture file made for this test.
        File picture = SiteClient.picture("sunset.png", 40, 30);

        List<QiNiuMediaInfoEntity> uploaded = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        QiNiuUploader.INSTANCE.uploadImage(Position.CHAT, 0, 0, picture.getPath(), 0, new QiNiuUploader.GetUrlListener() {
            public void onProgress(int progress) {
            }

            public void onSuccess(QiNiuMediaInfoEntity entity) {
                uploaded.add(entity);
            }

            public void onFailure(String message) {
                failures.add(message);
            }
        });
        // The wait ends on either outcome, so a failure shows up in the next assertion with its
        // message rather than as a timeout.
        SiteClient.waitUntil(() -> !uploaded.isEmpty() || !failures.isEmpty());
        assertEquals(new ArrayList<String>(), failures);
        // Keys for the chat position start with chat/.
        assertTrue(uploaded.get(0).getKey().startsWith("chat/"));

        List<UploadToken> tokens = new ArrayList<>();
        // The token is fetched again only for its domain. The picture's address is that domain
        // followed by the returned key.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{TokenMineType.IMG}, token -> {
            tokens.add(token);
            return Unit.INSTANCE;
        }, reason -> Unit.INSTANCE);
        try (InputStream in = new URL(tokens.get(0).getDomain() + uploaded.get(0).getKey()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aLargeFileGoesUpInBlocksAndAForgedTokenIsRefused() throws Exception {
        SiteClient.start();
        ImServer chat = SiteClient.startChat();
        UploadServer uploads = SiteClient.startUploads(chat);
        List<UploadToken> tokens = new ArrayList<>();
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{TokenMineType.VIDEO}, token -> {
            tokens.add(token);
            return Unit.INSTANCE;
        }, reason -> Unit.INSTANCE);
        SiteClient.waitUntil(() -> !tokens.isEmpty());
        // 9 * 1024 * 1024 + 123 = 9437307 bytes, which is two 4 MB blocks plus a partial third.
        byte[] video = new byte[9 * 1024 * 1024 + 123];
        // A seeded Random, so the content is the same on every run.
        new java.util.Random(7).nextBytes(video);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip.mp4");
        Files.write(file.toPath(), video);

        List<ResponseInfo> answers = new ArrayList<>();
        // Over the SDK's 4 MB threshold: made of blocks (mkblk, bput, mkfile).
        QiNiuUploader.uploadManager.put(file, "chat/trip.mp4", tokens.get(0).getVideoToken(), (key, info, response) -> answers.add(info), null);
        // replaceFirst swaps the text between the first two colons for forged, leaving the rest of
        // the token as it was.
        String forged = tokens.get(0).getVideoToken().replaceFirst(":[^:]+:", ":forged:");
        QiNiuUploader.uploadManager.put(new byte[]{1, 2, 3}, "chat/forged.bin", forged, (key, info, response) -> answers.add(info), null);
        SiteClient.waitUntil(() -> answers.size() == 2);

        // The two callbacks may come in either order, so the answers are told apart by isOK.
        ResponseInfo large = answers.get(0).isOK() ? answers.get(0) : answers.get(1);
        ResponseInfo refused = large == answers.get(0) ? answers.get(1) : answers.get(0);
        assertTrue(large.toString(), large.isOK());
        assertArrayEquals(video, uploads.file("chat/trip.mp4"));
        assertEquals(401, refused.statusCode);
        // Nothing was stored under the key sent with the altered token.
        assertEquals(null, uploads.file("chat/forged.bin"));
    }
}
