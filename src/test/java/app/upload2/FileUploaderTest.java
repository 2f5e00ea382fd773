package app.upload2;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** An attachment's upload (a picked file sent by its uri) as a post's publish task starts it. */
@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void anAttachmentWhoseUploadTokenCannotBeHadIsMarkedFailed() throws Exception {
        // the chat's server, which gives the upload tokens, is down
        SiteClient.startChat().stop();
        FileEntity attachment = new FileEntity();
        attachment.setFromAttach(true);
        attachment.setFileUri(Uri.fromFile(SiteClient.picture("plan.png", 4, 4)).toString());
        List<Integer> states = new ArrayList<>();
        attachment.setUploadListener(new FileEntity.UploadListener() {
            @Override
            public void onProgressUpdate(double percent) {
            }

            @Override
            public void onUploadStateChange(FileEntity fileEntity) {
                states.add(fileEntity.getUploadState());
            }
        });
        List<String> failures = new ArrayList<>();
        FileUploader uploader = new FileUploader(attachment, true);
        uploader.setListener(new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(FileUploader fileUploader) {
            }

            @Override
            public void onfail(FileUploader fileUploader, String msg) {
                failures.add(msg);
            }
        });

        uploader.start();
        SiteClient.waitUntil(() -> !failures.isEmpty());
        assertEquals(3, attachment.getUploadState());
        // the screen showing it is told the state the attachment ends in
        assertEquals(Integer.valueOf(3), states.get(states.size() - 1));
    }
}
