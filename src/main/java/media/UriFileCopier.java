/*
 * Copies the content behind a Uri into a file at the given path, creating missing parent
 * directories and the file first. Data moves in 1024-byte chunks until the stream ends. Failures
 * are swallowed, so callers get no signal of success or failure.
 */
package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UriFileCopier {

    public static void copyUriToFile(Context context, Uri mediaUri, String filePath) {
        try {
            InputStream inputStream = context
                    .getContentResolver()
                    .openInputStream(mediaUri);

            if (inputStream == null) {
                // A null stream from the resolver ends the call without creating any file.
                return;
            }

            File file = new File(filePath);

            File fileParentDir = file.getParentFile();

            if (!fileParentDir.exists()) {
                fileParentDir.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // Opening FileOutputStream without append truncates an existing file, so old content
            // is replaced.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; each chunk is written only up to the length
            // actually read.
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                fileOutputStream.flush();
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }
}
