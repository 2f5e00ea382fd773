/*
 * Appends SDK run-time messages to one text file per day under the app's external cache directory.
 * createLogFile builds the directory from PushManager's context on first use, creates the day's
 * file with a header holding the creation time and the static token, and trims old files. writeLog
 * does the appending off the calling thread on an RxJava io scheduler. The static logDir and token
 * are shared by both methods, so setToken should run before createLogFile for the header to carry
 * a token.
 */
package push;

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

import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import com.miterix.utilslibrary.LogUtil;

import io.reactivex.functions.Consumer;

/*
 * 运行日志记录
 */
public class PushLogger {
    /**
     * Created lazily by getInstance without locking; logDir and token are static, so every
     * instance shares them.
     */
    public static PushLogger instance;
    public static String token;
    public static String logDir;
    public static String getLogDir() {
        return logDir;
    }
    public static PushLogger getInstance() {
        if (null == instance){
            instance = new PushLogger();
        }
        return instance;
    }

    public static void setToken(String token) {
        PushLogger.token = token;
    }

    /**
     * Returns the absolute path of the day's file, or an empty string if creating it throws. When
     * the file already exists, its path is returned at once, with no header written and no
     * trimming.
     */
    public String createLogFile() {
        if (null == logDir) {
            // Relies on PushManager.init or initWithAppKey having set the context first; the
            // trailing separator lets logDir be joined directly with a file name.
            logDir = PushManager.getContext().getExternalCacheDir() + File.separator + "push_log" + File.separator;
        }
        File mFile = new File(logDir);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // The day stamp gives one file per calendar day, so a second call on the same day takes
        // the early return below.
        String logDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String fileName = logDateStr + "_qfpush.txt";
        File file = new File(logDir, fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        try {
            file.createNewFile();
            String timeHead = "创建时间    " + new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"
                    , Locale.CHINA).format(new Date()) + "\n";
            String tokenHead = "QFToken    " + PushLogger.token + "\n";
            String allHeadStr = timeHead + tokenHead + "\n\n\n==========================================================================================\n\n\n";
            // writeLog runs asynchronously, so the header may be written after this method has
            // returned.
            writeLog(allHeadStr);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        File[] fileList = mFile.listFiles();
        if (null != fileList) {
            List<File> fileNameList = Arrays.asList(fileList);
            // 按修改时间从新到旧排序，只保留最近的日志文件
            Collections.sort(fileNameList, (file1, file2) -> {
                // Returning the sign instead of diff itself avoids truncating a long difference to
                // int; a positive result puts file2 first when it is newer.
                long diff = file2.lastModified() - file1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            });
            // With 15 or more entries, only the one at index 14, the fifteenth newest, is deleted,
            // so each call removes at most one file.
            if (fileNameList.size() >= 15) {
                fileNameList.get(14).delete();
            }
            return file.getAbsolutePath();
        } else {
            return file.getAbsolutePath();
        }
    }

    //写入日志
    public void writeLog(String message) {
        // The work runs in a Flowable subscribed on the io scheduler so file I/O stays off the
        // caller's thread; the emitted empty string only drives the chain, and the consumer
        // ignores it.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                    FileOutputStream out = null;
                    // If no file with this day-stamped name exists, createLogFile supplies a path,
                    // and the message is written to whatever path it returns.
                    String logDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    String fileName = logDateStr + "_qfppush.txt";
                    File mFile = new File(PushLogger.getLogDir(), fileName);
                    String fileUrl;
                    if (!mFile.exists()) {
                        fileUrl = createLogFile();
                    } else {
                        fileUrl = mFile.getAbsolutePath();
                    }
                    LogUtil.logError("====", fileUrl);
                    try {
                        // Opening in append mode keeps earlier lines and the header; each message
                        // is followed by CRLF and is encoded with the platform default charset.
                        out = new FileOutputStream(fileUrl, true);
                        out.write(message.getBytes());
                        out.write("\r\n".getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Flush and close run in finally so the stream is released even when a
                        // write throws; IO errors are only printed.
                        if (null != out) {
                            try {
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    emitter.onNext("");
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                    }
                });
    }
}
