package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import path.PathConstants;

public class MediaUriUtils {

    public static Uri fileToUri(File file) {
        return Uri.fromFile(file);
    }

    public static Uri getMediaUri(Context context, String path) {
        Uri uri = null;
        Cursor cursor = null;
        try {
            uri = Uri.parse("");
            if (path.contains("file://")) {
                path = path.replace("file://", "");
            }
            if (path.startsWith("http")) {
                uri = Uri.parse(path);
            } else if (path.startsWith(PathConstants.PATH_PREFIX) || path.startsWith("/data/")) {
                uri = Uri.fromFile(new File(path));
            } else {
                // Collection choice by extension: image extensions keep the images collection,
                // audio ones such as .mp3 switch to audio, video ones such as .mov switch to
                // video, and any other extension, e.g. .txt, falls back to images.
                Uri uri_image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri uri_video = uri_image;
                //仅用于视频
                if (path.endsWith(".mp4") || path.endsWith(".MP4") || path.endsWith(".avi") || path.endsWith(".AVI") || path.endsWith(".3gpp") || path.endsWith(".3GPP") || path.endsWith(".3gp") || path.endsWith(".3GP") || path.endsWith(".mov") || path.endsWith(".MOV") || path.endsWith(".m4V") || path.endsWith(".m4v")) {
                    uri_video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                if (!path.endsWith(".PNG") && !path.endsWith(".png") && !path.endsWith(".jpeg") && !path.endsWith(".JPEG") && !path.endsWith(".gif") && !path.endsWith(".GIF") && !path.endsWith(".jpg") && !path.endsWith(".JPG") && !path.endsWith(".webp") && !path.endsWith(".WEBP") && !path.endsWith(".heif") && !path.endsWith(".HEIF")) {
                    if (path.endsWith(".mp3") || path.endsWith(".MP3") || path.endsWith(".amr") || path.endsWith(".AMR") || path.endsWith(".aac") || path.endsWith(".AAC") || path.endsWith(".war") || path.endsWith(".WAR") || path.endsWith(".flac") || path.endsWith(".FLAC")) {
                        uri_image = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        uri_image = uri_video;
                    }
                }
                cursor = context.getContentResolver().query(uri_image, null, "_data= ?", new String[]{path}, null);
                // When no row matches, the default assigned at the start of the try is returned.
                if (cursor.moveToFirst()) {
                    // The found row's _id is appended to the chosen collection URI, e.g. id 42 on
                    // the audio collection gives that collection URI ending in /42.
                    uri = ContentUris.withAppendedId(uri_image, cursor.getLong(cursor.getColumnIndex("_id")));
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Both branches end with a null result; only the cursor close differs.
            if (cursor != null) {
                cursor.close();
                uri = null;
            } else {
                uri = null;
            }
        }
        return uri;
    }
}
