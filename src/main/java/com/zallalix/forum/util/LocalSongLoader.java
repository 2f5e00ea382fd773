/*
 * Builds SongEntity records for audio on the device, either in bulk from the MediaStore audio
 * table or for a single Uri read with MediaMetadataRetriever. The bulk path first checks the
 * permission that getStoragePermissions picks for the API level, and returns an empty list when it
 * is missing, so callers need not check beforehand. Fields are copied from fixed column positions,
 * so the query projection and the index reads must stay in step.
 */
package com.zallalix.forum.util;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.miterix.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;

import media.MediaPathUtils;
import permission.PermissionRequest2;

/**
 * 功能：本地歌曲查询类
 */

public class LocalSongLoader {

    /**
     * The order matters because loadLocalSongs reads columns by position: index 4 is ARTIST and 9
     * is DATA. _ID at 0 is fetched but never read.
     */
    public static String[] SONG_COLUMNS = new String[]{    //查询表
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA
    };

    public static ArrayList<SongEntity> loadLocalSongs(Context context) throws URISyntaxException {
        if (!hasStoragePermission(context)) {
            return new ArrayList<>();
        }
        // The selection matches exactly two MIME types, "audio/mpeg" and "audio/x-ms-wma". The
        // placeholders and selectionArgs are paired in order, so adding a format needs both
        // another "or MIME_TYPE=?" clause and a matching argument.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_COLUMNS,
                MediaStore.Audio.Media.MIME_TYPE + "=?" + " or " + MediaStore.Audio.Media.MIME_TYPE + "=?",    //查询MP3和WMA格式的歌曲，可自由添加格式
                new String[]{"audio/mpeg", "audio/x-ms-wma"},
                null);

        ArrayList<SongEntity> list = new ArrayList<>();
        // An empty result skips the loop, and the method returns an empty list.
        if (cursor.moveToFirst()) {

            do {
                SongEntity spEntity = new SongEntity();
                spEntity.setFileName(cursor.getString(1));
                spEntity.setTitle(cursor.getString(2));
                // The duration is read as an int and turned into a string, so 215000 becomes
                // "215000".
                spEntity.setDuration("" + cursor.getInt(3));
                spEntity.setSinger(cursor.getString(4));
                spEntity.setAlbum(cursor.getString(5));

                //有的歌曲没有年份的tag
                if (cursor.getString(6) != null) {
                    spEntity.setYear(cursor.getString(6));
                } else {
                    spEntity.setYear("未知");
                }
                if (cursor.getString(7) != null) {

                    // The trimmed MIME type maps to a short extension. With the current selection
                    // only the mp3 and wma cases can match; the others cover formats added to the
                    // query later. An unmatched type keeps the raw MIME string, so "audio/x-foo"
                    // stays as it is. A null MIME type leaves the type unset.
                    switch (cursor.getString(7).trim()) {
                        case "audio/x-ms-wma":
                            spEntity.setType("wma");
                            break;
                        case "audio/mpeg":
                            spEntity.setType("mp3");
                            break;
                        case "audio/ogg":
                            spEntity.setType("ogg");
                            break;
                        case "audio/flac":
                            spEntity.setType("flac");
                            break;
                        case "audio/aac":
                            spEntity.setType("aac");
                            break;
                        case "audio/wav":
                            spEntity.setType("wav");
                            break;
                        case "audio/x-matroska":
                            spEntity.setType("mka");
                            break;
                        case "audio/amr":
                            spEntity.setType("amr");
                            break;
                        case "audio/mp4":
                            spEntity.setType("mp4");
                            break;
                        default:
                            spEntity.setType(cursor.getString(7).trim());
                            break;
                    }
                }
                // The file path stays unset when DATA is null.
                if (cursor.getString(9) != null) {
                    spEntity.setFilePath(cursor.getString(9));
                }
                list.add(spEntity);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return  list;
    }

    public static String[] getStoragePermissions() {
        // Android 13 (TIRAMISU) and later use the audio-specific media permission; older versions
        // need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }
    /**
     * Reads tags from the file behind the Uri rather than from MediaStore. extractMetadata returns
     * null for absent tags, so any field may be null, and the year has no fallback here. Unlike
     * loadLocalSongs, the type comes from the genre tag, not the format. The duration is the
     * retriever's millisecond string.
     */
    public static SongEntity readSongFromUri(Context context, Uri uri) throws URISyntaxException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context,uri);
        SongEntity spEntity = new SongEntity();
        spEntity.setTitle(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        spEntity.setDuration(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        spEntity.setSinger(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        spEntity.setAlbum(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        spEntity.setYear(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
        spEntity.setType(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        spEntity.setFilePath(MediaPathUtils.getPath(context, uri));
        return spEntity;
    }

    /**
     * 判断文件读取权限
     */
    public static boolean hasStoragePermission(Context context) {
        // Checks the same permission set that getStoragePermissions picks for the running API
        // level.
        return PermissionRequest2.hasPermissions(context, getStoragePermissions());
    }
}
