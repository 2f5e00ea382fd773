/*
 * Provides a shared OkHttp client for downloads, with a disk cache under the video cache
 * directory, 15-second timeouts and two interceptors. download builds a GET request, cancels any
 * call started earlier, stores the new call and its callback, and enqueues the call.
 * ProgressInterceptor wraps each response body so that reading it reports cumulative bytes to
 * whatever callback the field holds when the response arrives. isCached checks whether a URL has
 * an entry in that same cache.
 */
package app.download2;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import app.config2.AppConstants;

public class DownloadManager {
    /**
     * ProgressInterceptor reads this for each response, and every download call replaces it.
     */
    public DownloadCallback callback;
    public static DownloadManager instance;
    public OkHttpClient client;
    public Call call;
    public Cache cache;

    /**
     * 单例模式 防止多个实例
     *
     * @return DownloadManager
     */
    public static DownloadManager getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the inner
        // check keeps two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadManager() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(createCache())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CacheInterceptor())
                    .addInterceptor(new ProgressInterceptor());

            client = builder.build();
        }
    }

    public final Cache createCache(){
        File file = new File(AppConstants.videoCacheDir + "cache");
        // The HTTP disk cache lives in videoCacheDir/cache and is capped at 75 MiB.
        cache = new Cache(file, 75 * 1024 * 1024);
        return cache;
    }

    /**
     * Walks every URL key in the HTTP cache and needs an exact string match, so any textual
     * difference counts as not cached; an iteration error is logged and treated as a miss.
     */
    public boolean isCached(String url){
        if(cache == null){
            return false;
        }
        try {
            Iterator<String> urls = cache.urls();
            while(urls.hasNext()){
                String cacheUrl = urls.next();
                if(url.equals(cacheUrl)){
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public class CacheInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            final Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public,max-age=3600")
                    .build();
        }
    };

    public class ProgressInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // The callback field is read at this moment, so progress goes to the callback of the
            // most recent download call.
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(),callback))
                    .build();
        }
    };

    public interface ProgressListener {
        void update(long bytes, long contentLength, boolean done);
    }

    public static class ProgressResponseBody extends ResponseBody{
        public final ResponseBody responseBody;
        public final ProgressListener progressListener;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener){
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and then reused, so repeated calls share one
            // running total and do not reset progress.
            if(bufferedSource == null){
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        public BufferedSource bufferedSource;

        public final Source wrapSource(Source source){
            return new ForwardingSource(source) {
                public long totalRead = 0;
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // Adds each chunk to totalRead and adds 0 at end of stream. For example, reads
                    // of 2048, then 952, then -1 report (2048, false), (3000, false), (3000,
                    // true).
                    long bytesRead = super.read(sink, byteCount);
                    totalRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    public void download(String url, final DownloadCallback callback) {
        this.callback = callback;
        final Request request = new Request.Builder()
                .url(url)
                .build();

        final Call newCall = client.newCall(request);
        // Only the latest call is tracked; cancelling the earlier one makes OkHttp deliver an
        // IOException to that call's onFailure.
        if (call == null)
            call = newCall;
        else {
            call.cancel();
            call = newCall;
        }
        // OkHttp runs the callback's onFailure or onResponse on its own background thread.
        newCall.enqueue(callback);
    }
}
