/*
 * Saves a downloaded OkHttp response body as an .mp4 file in the video cache directory and reports
 * start, failure and success to the subclass hooks. DownloadManager enqueues the call with this
 * object and also uses it as the progress listener. So update receives running byte counts from
 * the wrapped response body while onResponse copies that same stream to disk. Start, success and
 * failure from onResponse are posted to the current activity's UI thread, and are dropped when no
 * activity is on top. onFailure and update call their hooks directly on the calling thread.
 */
package app.download2;

import com.miterix.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.config2.AppConstants;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import security.SignUtils;

public abstract class DownloadCallback implements Callback, DownloadManager.ProgressListener {

    /**
     * 开始下载回调
     */
    public abstract void onStartDownload(Call call);

    /**
     * 下载进度回调, 子线程中回调
     *
     * @param progress      已读取的字节数
     * @param downloadSpeed 响应内容的总长度
     */
    public abstract void onDownloadProgress(long progress, long downloadSpeed, boolean done);

    /**
     * 下载取消的回调
     */
    public abstract void onCancel();

    /**
     * 下载失败回调
     *
     * @param errorMsg 错误详细信息
     */
    public abstract void onDownloadFailure(String errorMsg);

    /**
     * 下载成功回调
     *
     * @param filePath 保存的文件路径
     */
    public abstract void onDownloadSuccess(String filePath);

    @Override
    public void onFailure(Call call, IOException e) {
        // Network-level failures arrive here, including a call cancelled by
        // DownloadManager.download, and are reported directly rather than posted to the UI thread.
        onDownloadFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        // Each read copies at most 2048 bytes, and each read of the underlying source also
        // triggers a progress update.
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        try {
            if(ActivityStackUtils.getCurrentActivity() != null){
                ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStartDownload(call);
                    }
                });
            }
            is = response.body().byteStream();
            // Any status outside 200–299 stops here, and the finally block still closes the body
            // stream.
            if (!response.isSuccessful()) {
                final String errorMsg = "HTTP " + response.code();
                if(ActivityStackUtils.getCurrentActivity() != null){
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(errorMsg);
                        }
                    });
                }
                return;
            }
            // The target path comes from the request URL, so the same URL always maps to the same
            // file under AppConstants.videoCacheDir with the ".mp4" suffix.
            String fileNameByUrl = SignUtils.md5(call.request().url().url().toString());

            final File file = new File(AppConstants.videoCacheDir + fileNameByUrl + ".mp4");

            // 已存在的文件不再重复写入
            if (!file.exists()) {
                // Bytes are streamed straight to the final path, so if an IOException interrupts
                // the copy, the catch block below removes the partial file.
                fos = new FileOutputStream(file);
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }

            // Success is reported with the same path whether the file was just written or already
            // existed.
            if(ActivityStackUtils.getCurrentActivity() != null){
                ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadSuccess(file.getPath());
                    }
                });
            }
        } catch (final IOException e) {
            // The target path is rebuilt from the URL exactly as above so the incomplete file can
            // be deleted; the boolean result of delete is ignored when no file was created.
            String fileNameByUrl =
                    SignUtils.md5(call.request().url().url().toString());
            final File file = new File(AppConstants.videoCacheDir + fileNameByUrl + ".mp4");
            file.delete();

            if(ActivityStackUtils.getCurrentActivity() != null){
                ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadFailure(e.getMessage());
                    }
                });
            }
        } finally {
            // A close error is handled like a copy error: the cached file is deleted and a failure
            // is posted, even if the copy had already finished.
            try {
                if (is != null)
                    is.close();
            } catch (final IOException e) {
                String fileNameByUrl =
                        SignUtils.md5(call.request().url().url().toString());
                final File file = new File(AppConstants.videoCacheDir + fileNameByUrl + ".mp4");
                file.delete();

                if(ActivityStackUtils.getCurrentActivity() != null){
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(e.getMessage());
                        }
                    });
                }
            }
            // fos is still null here when the file already existed or the status was unsuccessful,
            // so nothing is closed in those cases.
            try {
                if (fos != null)
                    fos.close();
            } catch (final IOException e) {
                String fileNameByUrl =
                        SignUtils.md5(call.request().url().url().toString());
                final File file = new File(AppConstants.videoCacheDir + fileNameByUrl + ".mp4");
                file.delete();

                if(ActivityStackUtils.getCurrentActivity() != null){
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(e.getMessage());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // Passes on the running byte total and the content length from ProgressResponseBody;
        // OkHttp reports the content length as -1 when the server sends no length.
        onDownloadProgress(bytesRead, contentLength, done);
    }
}
