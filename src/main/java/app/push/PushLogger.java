/*
 * Writes push text to one log file per day under the app's external cache directory and prunes
 * older files. getTodayLogPath builds today's file, starting a new one with a header that holds
 * its creation time and the static token. writeLog appends text on an RxJava io thread and asks
 * getTodayLogPath for the path when its own dated file is missing. The token and directory are
 * static and shared by all callers, so setToken must run before a day's file is created for the
 * token to appear in that file's header.
 */
package app.push;

import com.miterix.utilslibrary.ActivityStackUtils;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

import push.util.PushLog;

public class PushLogger {

    /**
     * Created on the first getInstance call, with no locking.
     */
    public static PushLogger instance;
    public static String token;
    /**
     * Filled in by getTodayLogPath with a path ending in a separator; it stays null until that
     * method has run.
     */
    public static String logDir;

    public static String getLogDir() {
        return logDir;
    }

    public static PushLogger getInstance() {
        if (instance == null) {
            instance = new PushLogger();
        }
        return instance;
    }

    public static void setToken(String token) {
        PushLogger.token = token;
    }

    public PushLogger() {

    }

    public String getTodayLogPath() {
        // The directory path is built once and cached; mkdirs also creates any missing parent
        // folders.
        if (logDir == null) {
            logDir = ActivityStackUtils.getContext().getExternalCacheDir() + File.separator + "push_log" + File.separator;
        }
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        // The file name is the day's date plus a fixed suffix, so every call on the same day maps
        // to the same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String fileName = format.format(new Date()) + "_qfpush.txt";
        File logFile = new File(logDir, fileName);
        // An existing file is returned at once, so pruning runs only on the call that creates a
        // new day's file.
        if (logFile.exists()) {
            return logFile.getAbsolutePath();
        } else {
            // If creating the file fails, an empty string is returned instead of a path.
            try {
                logFile.createNewFile();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
                String date = sdf.format(new Date());
                String time = "创建时间    " + date + "\n";
                String t = "QFToken    " + token + "\n";
                sb.append(time).append(t).append("\n\n\n==========================================================================================\n\n\n");
                // The header goes through writeLog, which runs asynchronously, so it may reach the
                // file after this method has returned.
                writeLog(sb.toString());

            } catch (IOException e) {
                return "";
            }
        }
        // Lists the log directory and sorts it by last-modified time, newest first, to choose a
        // file to prune.
        File file2 = new File(logDir);
        File[] files = file2.listFiles();
        if (files != null) {
            List<File> sortFiles = Arrays.asList(files);
            // newest first
            Collections.sort(sortFiles, new Comparator<File>() {
                public int compare(File file, File newFile) {
                    // Returns only the sign of the long difference, because casting the raw
                    // millisecond gap to int could overflow.
                    if (newFile.lastModified() - file.lastModified() > 0) {
                        return 1;
                    } else if (newFile.lastModified() - file.lastModified() == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // drop the 15th newest log file
            if (sortFiles.size() >= 15) {
                // Index 14 is the fifteenth newest file. With 16 files, one call deletes that one
                // file and leaves 15.
                File toBeDeleteFile = sortFiles.get(14);
                toBeDeleteFile.delete();
            }
        }
        return logFile.getAbsolutePath();
    }


    /**
     * Appends the given text plus CRLF to today's log on an io-pool thread, and the call returns
     * immediately.
     */
    public void writeLog(String path) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String fileName = format.format(new Date()) + "_qfppush.txt";
                File file = new File(logDir, fileName);
                String filePath = "";
                if (!file.exists()) {
                    // When that file is missing, getTodayLogPath supplies the path, creating the
                    // directory and file first.
                    filePath = getTodayLogPath();
                } else {
                    filePath = file.getAbsolutePath();
                }
                PushLog.error("====", filePath);
                FileOutputStream fileOutputStream = null;
                try {
                    // Opens in append mode so earlier lines are kept; getBytes encodes with the
                    // platform default charset.
                    fileOutputStream = new FileOutputStream(filePath, true);
                    fileOutputStream.write(path.getBytes());
                    fileOutputStream.write("\r\n".getBytes());
                } catch (IOException e) {
                } finally {
                    // Flushing and closing in finally releases the stream even when the write
                    // throws.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e2) {
                        }
                    }
                }
                // The emitted value is ignored by the subscriber.
                emitter.onNext("");
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe(
                new Consumer<String>() {
                    // The consumer is empty, but subscribing is still required, because the
                    // Flowable does no work until something subscribes.
                    public void accept(String s) throws Exception {
                    }
                }
        );
    }

}
