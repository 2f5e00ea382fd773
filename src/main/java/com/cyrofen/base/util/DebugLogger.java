package com.cyrofen.base.util;

import android.util.Log;

import com.miterix.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Keeps debug messages in memory (logBuffer, copied by the network debug screen), writes lasting
 * ones to a file in the app's log folder, and zips that folder for upload.
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";
    private static final DebugLogger instance = new DebugLogger();

    public final StringBuffer logBuffer = new StringBuffer();

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
        logBuffer.append(msg).append('\n');
    }

    public void i(String msg) {
        log(msg);
    }

    public void info(String msg) {
        log(msg);
    }

    public void logInfo(String msg) {
        log(msg);
    }

    /** A failure worth keeping goes to the log file. */
    public void logError(String msg) {
        writeLog(msg);
    }

    /** An upload the storage service refused (its response info) goes to the log file. */
    public void logUploadFailure(Object responseInfo) {
        writeLog("上传失败\n" + responseInfo);
    }

    public void reportUploadError(Object responseInfo) {
        logUploadFailure(responseInfo);
    }

    public boolean zipLogFiles(String logDir, String zipDir, String zipName) {
        return zipLogs(logDir, zipDir, zipName);
    }

    /**
     * Appends the message to log.txt in the log folder (external cache "log_text").
     */
    public synchronized void writeLog(String msg) {
        log(msg);
        File dir = new File(ActivityStackUtils.getContext().getExternalCacheDir(), "log_text");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(msg);
            writer.write('\n');
        } catch (IOException e) {
            Log.e(TAG, "writeLog", e);
        }
    }

    /**
     * A request worth keeping (a publish that went through): the request, what the server
     * answered and the response headers go to the log file under the tag.
     */
    public void logSuccess(String request, String body, String url, String tag, String responseHeaders) {
        writeLog(tag + "\n" + request + "返回数据\n" + body + "\n" + responseHeaders);
    }

    /**
     * A request that failed (an HTTP code other than 200, or a ret other than 0): the request, the
     * code, the answer, why it counts as failed and the response headers go to the log file.
     */
    public void logError(String request, int code, String url, String body, String reason, String responseHeaders) {
        writeLog(reason + " code:" + code + "\n" + request + "返回数据\n" + body + "\n" + responseHeaders);
    }

    /**
     * Zips the files of logDir into zipDir/zipName; false when there is nothing to zip or it fails.
     */
    public boolean zipLogs(String logDir, String zipDir, String zipName) {
        File[] files = new File(logDir).listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        File target = new File(zipDir, zipName);
        target.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, read);
                    }
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "zipLogs", e);
            return false;
        }
    }
}
