/*
 * Helpers for device media storage: find the newest image or video through the media content
 * provider, mark a folder with a .nomedia file, and ask the media scanner to index a file. Each
 * lookup builds a small holder with a path and timestamp from the first row of a query sorted
 * newest first. When the query gives no cursor or no rows, the holder comes back with a null path
 * and zero values rather than null.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import filecheck.FileCheckUtils;

public class DirectoryHelper {
    /**
     * Holds an image's file path and the last-modified time read from the file on disk.
     */
    public static class ImageItem {
        public String path;
        public long lastModified;

        public String getPath() {
            return path;
        }

        public long getLastModified() {
            return lastModified;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setLastModified(long lastModified) {
            this.lastModified = lastModified;
        }
    }

    public static void createNoMediaFile(String strFolder) {
        // The name is appended directly, so strFolder must end with a separator: "/sdcard/app/"
        // gives "/sdcard/app/.nomedia". An existing file is left alone, and a failed create is
        // ignored.
        File noMedia = new File(strFolder + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
            }

        }
    }

    public static ImageItem getLatestImage(Context context) {
        String STORE_IMAGES[] = { MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE };
        // Each placeholder binds one of whereArgs in order, so a row matches when its MIME type is
        // any of the three.
        String whereClause = "mime_type=? or mime_type=? or mime_type=?";
        String whereArgs[] = { "image/jpeg", "image/png", "image/jpg" };
        // Newest by date_modified comes first, so the first row is the latest image.
        String order = MediaStore.Images.Media.DATE_MODIFIED + " desc ";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, whereClause, whereArgs, order);
        if (cursor == null) {
            return new ImageItem();
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return new ImageItem();
        }
        ImageItem latestImageItem = new ImageItem();
        // the stored blob ends with a trailing terminator byte, which is cut off
        String path = new String(cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), 0, cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA)).length - 1);
        File file = new File(path);
        // The timestamp comes from the file itself, not from the media row; File.lastModified
        // gives 0 if the file is gone.
        long lastModified = file.lastModified();
        latestImageItem.setPath(path);
        latestImageItem.setLastModified(lastModified);
        cursor.close();
        return latestImageItem;
    }

    /**
     * Holds a video's path, its media row id and the last-modified time of the file on disk.
     */
    public static class VideoItem {
        public String path;
        public long dateModified;
        public long id;

        public String getPath() {
            return path;
        }

        public long getDateModified() {
            return dateModified;
        }

        public long getId() {
            return id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setDateModified(long dateModified) {
            this.dateModified = dateModified;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public static VideoItem getLatestVideo(Context context) {
        String STORE_VIDEO[] = { MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE};
        String whereClause = "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?";

        // Nine types for the nine placeholders in whereClause, bound in order.
        String mimeTypes[] = {"video/mp4", "video/3gp", "video/aiv", "video/rmvb", "video/vob", "video/flv", "video/mkv", "video/mov", "video/mpg"};

        // Sorted by date added, not date modified, so the first row is the most recently added
        // video.
        String order = MediaStore.Video.Media.DATE_ADDED + " DESC ";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, STORE_VIDEO, whereClause, mimeTypes, order);
        if (cursor == null) {
            return new VideoItem();
        }

        VideoItem videoItem = new VideoItem();
        if (cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            // dateModified is filled from the file's own last-modified time, not from a media
            // column.
            long lastModified = new File(path).lastModified();
            videoItem.setPath(path);
            videoItem.setDateModified(lastModified);
            videoItem.setId(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
        }

        cursor.close();
        return videoItem;
    }

    public static void scanMediaFile(Context context, String path) {
        if (FileCheckUtils.isValidFile(path)) {
            MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
        }
    }
}
