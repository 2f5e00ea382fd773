package com.cyrofen.base.map;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs the blocking Geocoder lookup off the main thread and always reports back on the main
 * looper.
 */
public class GeocoderHelper {
    public interface GeocoderCallback {
        void onSuccess(List<Address> addresses);

        void onFailure(String error);
    }

    /**
     * 异步地通过地理编码器获取地址信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param geocoder  地理编码器
     * @param timeout   超时时间（秒）
     * @param callback  结果回调
     */
    public static void geocodeAsync(double latitude, double longitude, Geocoder geocoder, long timeout, GeocoderCallback callback) {
        // One two-thread executor per call; it is shut down in the finally block, so it is
        // never reused.
        ExecutorService executor = Executors.newFixedThreadPool(2); // 创建线程池执行器

        // 提交任务并获取 Future 对象
        Future<List<Address>> future = executor.submit(() -> {
            try {
                // Asks for at most one address.
                return geocoder.getFromLocation(latitude, longitude, 1); // 获取地址
            } catch (IOException e) {
                throw new Exception("Failed to get address: " + e.getMessage(), e);
            }
        });

        // The waiting task runs on its own thread alongside the lookup, so the timeout applies
        // even when the lookup is stuck.
        executor.execute(() -> {
            try {
                List<Address> addresses = future.get(timeout, TimeUnit.SECONDS); // 等待结果
                if (addresses != null) {
                    // 在主线程通知成功
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(addresses));
                } else {
                    // 在主线程通知没有地址信息
                    new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("No address found."));
                }
            } catch (TimeoutException e) {
                // 取消任务并在主线程上通知超时
                future.cancel(true);
                // On timeout, the lookup is cancelled with interrupt and the caller gets a failure
                // and never a late success.
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Request timed out."));
            } catch (ExecutionException | InterruptedException e) {
                // 在主线程上通知错误
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Error: " + e.getMessage()));
            } finally {
                executor.shutdown(); // 关闭线程池执行器
            }
        });
    }
}
