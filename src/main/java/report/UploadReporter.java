package report;

import com.miterix.utilslibrary.LogUtils;

/**
 * Watches one file upload: the progress reported while it runs, and on finish writes to the log
 * how long it took, how far it got and the error, if any.
 */
public class UploadReporter {

    public static final String TAG = "UploadReporter";

    private final long startTime = System.currentTimeMillis();
    /** 0 a picture, 1 a video. */
    public int type;
    public String path;
    public int count;
    public float percent;
    public String key;

    public void report(int type, String path, int count, float percent, String key) {
        this.type = type;
        this.path = path;
        this.count = count;
        this.percent = percent;
        this.key = key;
    }

    public void reportProgress(int type, String path, int count, float percent) {
        report(type, path, count, percent, key);
    }

    /** The upload ended; error is empty when it succeeded. */
    public void finish(String error) {
        LogUtils.debug(TAG, "type=" + type + " path=" + path + " key=" + key + " progress=" + percent
                + " time=" + (System.currentTimeMillis() - startTime) + "ms" + (error == null || error.isEmpty() ? "" : " error=" + error));
    }

    public void reportComplete(String error) {
        finish(error);
    }
}
