package com.quadalio.qfim.qiniu.uploadtoken;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;
import kotlin.Unit;

/** The upload path: a picture sent through the app's uploader with the chat server's token, loaded back at the token's domain + key. */
@RunWith(RobolectricTestRunner.class)
public class QiNiuUploaderTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aPictureUploadedIsLoadedBackFromItsAddress() throws Exception {
        SiteClient.start();
        ImServer chat = SiteClient.startChat();
        SiteClient.startUploads(chat);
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
        SiteClient.waitUntil(() -> !uploaded.isEmpty() || !failures.isEmpty());
        assertEquals(new ArrayList<String>(), failures);
        assertTrue(uploaded.get(0).getKey().startsWith("chat/"));

        List<UploadToken> tokens = new ArrayList<>();
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{TokenMineType.IMG}, token -> {
            tokens.add(token);
            return Unit.INSTANCE;
        }, reason -> Unit.INSTANCE);
        try (InputStream in = new URL(tokens.get(0).getDomain() + uploaded.get(0).getKey()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }
}
