/*
 * Downloads over one OkHttp client that caches responses on disk and reports read progress.
 * getInstance creates a shared instance whose constructor builds the client with a 75 MiB cache,
 * 15-second timeouts, a network interceptor that rewrites caching headers and an application
 * interceptor that wraps each body in ProgressResponseBody. download stores the caller's callback
 * in progressListener, cancels the previous call and enqueues the new one. ProgressInterceptor
 * reads that field as each response arrives.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import okio.Source;

import app.download2.DownloadCallback;
import app.download2.DownloadManager;

import app.config2.AppConstants;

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

public class VideoDownloader {

    public static VideoDownloader instance;
    /**
     * Latest download; each download call cancels the old one and then replaces it.
     */
    public Call call;
    public OkHttpClient client;
    public DownloadCallback progressListener;
    public Cache cache;

    /**
     * Checks instance both outside and inside the class lock so that callers racing on the first
     * call share one object.
     */
    public static VideoDownloader getInstance() {
        if (instance == null) {

            synchronized (VideoDownloader.class) {
                if (instance == null) {

                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }

    public VideoDownloader() {
        if (client == null) {
            client = new OkHttpClient.Builder().cache(createCache())
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new CacheControlInterceptor())
                    .addInterceptor(new ProgressInterceptor())
                    .build();
        }
    }

    public final Cache createCache() {
        File cacheDir = new File(AppConstants.externalCacheDir + "cache");
        // 78643200 bytes is 75 × 1024 × 1024, a 75 MiB cap for the cache directory.
        cache = new Cache(cacheDir, 78643200L);
        return cache;
    }

    /**
     * Compares url exactly against every URL in the cache index. A null cache, or an IOException
     * while reading the index, counts as not cached.
     */
    public boolean isCached(String url){
        if(cache == null){
            return false;
        }
        try {
            Iterator<String> urls = cache.urls();
            while (urls.hasNext()){
                String next = urls.next();
                if(url.equals(next)){
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    public void download(String url, final DownloadCallback callback) {
        progressListener = callback;
        Request request = new Request.Builder().url(url).build();
        Call newCall = client.newCall(request);
        if (call == null) {
            call = newCall;
        } else {
            call.cancel();
            call = newCall;
        }
        // OkHttp delivers the final response or failure to this same callback.
        newCall.enqueue(callback);
    }

    public class CacheControlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public,max-age=" + 3600)
                    .build();

        }
    }

    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    public static class ProgressResponseBody extends ResponseBody {

        public final ResponseBody responseBody;
        public final DownloadManager.ProgressListener progressListener;
        public okio.BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, DownloadManager.ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public okio.BufferedSource source() {
            if (bufferedSource == null) {
                // Built once, so repeated source() calls share one running byte count.
                bufferedSource = okio.Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        public final Source wrapSource(Source source) {
            return new okio.ForwardingSource(source) {
                long totalRead = 0;

                @Override
                public long read(okio.Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks end of stream and adds nothing. Reads of 8192, 4000 and then -1
                    // with contentLength 12192 report (8192, false), (12192, false) and (12192,
                    // true). contentLength is -1 when the length is unknown.
                    totalRead += bytesRead == -1 ? 0 : bytesRead;
                    progressListener.update(totalRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

    public class ProgressInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            // Uses whichever callback download stored last.
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                    .build();
        }
    }

}
