/*
 * Turns a content or file Uri into a filesystem path string. getRealPathFromUri checks document
 * URIs first and picks a branch by provider authority (external storage, downloads, media). Other
 * URIs are handled by scheme. Each provider lookup goes through queryDataColumn, which reads the
 * DATA column from the first matching row. Two more helpers query that same column with no
 * selection, and three predicates compare the authority string. When no branch applies or a query
 * finds nothing, the result is null.
 */
package com.zallalix.forum.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class FilePathUtils {

    /**
     * 获取文件路径
     */
    public static String getFilePath(Context context, Uri uri) {
        // Delegates unchanged, so both methods return the same result for the same Uri.
        return getRealPathFromUri(context, uri);
    }


    /**
     * 文件路径
     */
    @TargetApi(19)
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        // Document URIs use the content scheme too, so this test must run before the scheme
        // checks, or they would go to the plain content branch.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", which gives external storage dir + "/DCIM/a.jpg". Any other volume
                // name leaves filePath null and reaches the final return.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // The download document id is parsed as a long, so a non-numeric id yields null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // A media document id such as "image:17" gives the type "image" here and the row
                // id "17" in split[1].
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                else {
                    //其他类型使用外部文件表的URI
                    contentUri = MediaStore.Files.getContentUri("external");

                }

                String selection = "_id=?";
                // The row id from the document id is bound to the "_id=?" placeholder.
                String[] selectionArgs = new String[]{split[1]};

                filePath = queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content URI is queried as is, with no selection.
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For a file URI the path part already is the filesystem path.
            filePath = uri.getPath();
        }
        return filePath;
    }


    /**
     * Queries only the DATA column and reads it from the first row. An empty or null cursor
     * returns null, and so does any exception, which is printed and swallowed. The finally block
     * closes the cursor on every path.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        String column = MediaStore.Files.FileColumns.DATA;
        String[] projection = {column};
        String filePath = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If the column is missing, getColumnIndexOrThrow throws, and the catch below
                // turns that into a null result.
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }


    //获取路径方法0、使用CursorLoader
    public static String getDataColumnWithLoader(Context context, Uri uri) {

        String[] proj = {MediaStore.Images.Media.DATA};
        // loadInBackground is called directly here, so the query runs on the calling thread, and
        // the cursor comes back right away.
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String path = null;
        if (cursor != null) {
            // An empty cursor yields null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(proj[0]));
            }
            cursor.close();
        }
        return path;
    }

    //获取路径方法1
    public static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        String imagePath = null;
        // Unlike queryDataColumn, this has no try block, so exceptions from the provider reach the
        // caller.
        cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return imagePath;
    }


    /**
     * @param uri
     * @return Whether the URI is a external document.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each predicate compares the authority exactly, and a null authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri
     * @return Whether the URI is a download document.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri
     * @return Whether the URI is a media document.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
