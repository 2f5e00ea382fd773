package listener;

import java.io.File;

/**
 * A file fetched from url is ready on disk.
 */
public interface OnFileReadyListener {
    void onFileReady(File file, String url);
}
