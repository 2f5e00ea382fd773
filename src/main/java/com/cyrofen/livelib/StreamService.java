/*
 * Shows an ongoing, low-importance notification and enters the foreground each time it is started,
 * and removes the notification when destroyed. It cannot be bound.
 */
package com.cyrofen.livelib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zallalix.forum.R;

/**
 * Foreground service held while the screen is streamed (QiniuLiveProvider starts it with the
 * screen stream and stops it with stopScreenStreaming): screen capture needs a running foreground
 * service with a notification.
 */
public class StreamService extends Service {
    private static final String CHANNEL_ID = "screen_streaming";
    /**
     * Fixed id, so each start replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating one again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        // Runs on every start, because a service started in the foreground must call
        // startForeground promptly.
        startForeground(NOTIFICATION_ID, notification);
        // The service is not recreated if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // true removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }
}
