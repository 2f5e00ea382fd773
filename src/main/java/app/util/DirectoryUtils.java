/*
 * File-system helpers: readable size strings, copying through a shared stream loop, creating
 * parent folders, deleting single files or whole trees, and extracting zip archives. The copy
 * helpers open both streams and pass them to copyStream, which runs the read-write loop and closes
 * them. The copy helpers return the new path, or the source path when an IOException occurs. unzip
 * checks every entry with isInsideDirectory before writing it under the output folder.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DirectoryUtils {
    public static final String TAG = "fe.c";

    public static String formatSize( long j )
    {
        // Each unit is 1024 times the one before, shown with three decimals in the default locale:
        // 1536 gives "1.500KB". A negative size returns a message string instead of a size.
        if ( j < 0 )
        {
            return "shouldn't be less than zero!";
        }
        else if ( j < 1024L )
        {
            return String.format( "%.3fB", Double.valueOf( j ) );
        }
        else if ( j < 1048576L )
        {
            return String.format( "%.3fKB", Double.valueOf( (double) j / 1024.0D ) );
        }
        else if ( j < 1073741824L )
        {
            return String.format( "%.3fMB", Double.valueOf( (double)j / 1048576D ) );
        }
        else
        {
            return String.format( "%.3fGB", Double.valueOf( (double) j / 1073741824D ) );
        }
    }

    public static void deleteContents( File file )
    {
        if ( file.exists() && file.isDirectory() )
        {
            // Only direct children are deleted and the folder itself stays; File.delete removes a
            // directory only when it is empty, so a subfolder that still holds files remains.
            File afile[] = file.listFiles();
            for ( int i = 0; i < afile.length; i++ )
            {
                afile[i].delete();
            }

        }
    }

    public static String copyFileToDir(String srcPath, String targetDirPath) {
        File file = new File(srcPath);
        try {
            // The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and
            // the whole name is used, so "notes" copied to "/out/" becomes "/out/<millis>.notes".
            String formatter = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            // The timestamp name is appended directly, so targetDirPath must end with a separator.
            targetDirPath = targetDirPath + System.currentTimeMillis() + "." + formatter;
            File tempFile = new File(targetDirPath);
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }

            OutputStream os = new FileOutputStream(tempFile);
            InputStream is = new FileInputStream(file);
            copyStream(os, is);
            return tempFile.getPath();
        } catch (IOException e) {
            return file.getPath();
        }
    }

    public static String copyFileTo(String srcPath, String targetPath) {
        File file = new File(srcPath);
        try {
            File tempFile = new File(targetPath);
            if (!tempFile.exists()) {
                // Missing parent folders are created before the empty target file, so a deep
                // target path works.
                if (!tempFile.getParentFile().exists()) {
                    tempFile.getParentFile().mkdirs();
                }
                tempFile.createNewFile();
            }

            OutputStream os = new FileOutputStream(tempFile);
            InputStream is = new FileInputStream(file);
            copyStream(os, is);
            return tempFile.getPath();
        } catch (IOException e) {
            return file.getPath();
        }
    }

    // Copies everything from is to os and closes both streams.
    public static boolean copyStream(OutputStream os, InputStream is) {
        if (os == null || is == null) {
            return false;
        }
        // Copies in 1 KB chunks and flushes after each write. The null check returns before the
        // try, so in that case neither stream is closed.
        byte[] buf = new byte[1024];
        try {
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                os.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                os.close();
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Makes only the parent folders; the file itself is not created, just returned as a File.
     */
    public static File getFileCreatingParents(String path) {
        File file = new File(path);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return file;
    }

    public static void createDirsIfMounted(String folderName) {
        File folder = new File(folderName);
        // Folders are made only while external storage reports mounted; otherwise the call does
        // nothing.
        if (isExternalStorageMounted() && !folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Depth first: children are deleted before their folder, since File.delete removes a directory
     * only once it is empty.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (null != files && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
            }
            file.delete();
        }
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean fileExists(String path) {
        boolean exists;
        try {
            File file = new File(path);
            if (file != null && file.exists()) {
                exists = true;
            } else {
                exists = false;
            }
        } catch (Exception e) {
            return false;
        }
        return exists;
    }

    public static String getFormattedFileSize(String path) {
        String fileSizeStr="";
        long fileSize = -1;
        try {
            File file = new File(path);
            // File.length gives 0 for a missing file, so such a path formats as "0.000B".
            fileSize = file.length();
            if (fileSize != -1) {
                fileSizeStr = formatSize(fileSize);
            }
        } catch (Exception e) {
        }
        return fileSizeStr;
    }

    /**
     * Cuts at the last dot only: "/a/b.tar.gz" gives "/a/b.tar", and a path without a dot comes
     * back unchanged.
     */
    public static String removeExtension(String filePath) {
        if (!filePath.isEmpty() && filePath.contains(".")){
            return filePath.substring(0, filePath.lastIndexOf("."));
        }else {
            return filePath;
        }
    }

    public static File copyWithSuffixAndScan(Context context, String originPath, String filePathSuffix){
        File file = new File(originPath);
        // An empty suffix returns the original as a File before the path itself is checked.
        if (TextUtils.isEmpty(filePathSuffix)) {
            return file;
        }
        if (TextUtils.isEmpty(originPath)){
            return null;
        }

        try {
            // The suffix replaces the base name while the folder and extension stay: "/pics/a.jpg"
            // with "a_copy" gives "/pics/a_copy.jpg". A path with no dot makes substring throw,
            // and the catch turns that into null.
            String newPath = originPath.substring(0,originPath.lastIndexOf("/")+1);
            newPath = newPath + filePathSuffix + originPath.substring(originPath.lastIndexOf("."));
            OutputStream os = new FileOutputStream(newPath);
            InputStream is = new FileInputStream(originPath);
            copyStream(os, is);
            File newFile = new File(newPath);
            if (!newFile.exists()) {
                getFileCreatingParents(newPath);
            }
            MediaScannerConnection.scanFile(context, new String[]{newPath},
                    null, null);
            return newFile;
        } catch (Exception e){
        }
        return null;
    }

    /** The name shown for a file: its last path segment, "/a/b.pdf" gives "b.pdf". */
    public static String getDisplayName(String path) {
        return new File(path).getName();
    }

    public static boolean isExternalStorageMounted() {
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static void unzip(String zipFileString, String outPathString) throws Exception {
        // An empty archive or output path returns without doing anything or throwing.
        if (TextUtils.isEmpty(zipFileString) || TextUtils.isEmpty(outPathString)) {
            return;
        }
        File zipFile = new File(zipFileString);
        File path = new File(outPathString);
        if (!path.exists()) {
            path.mkdirs();
        }
        byte[] buffer = new byte[1024];
        ZipFile zipfile = new ZipFile(zipFile);
        for (Enumeration entries = zipfile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String fileName = outPathString + File.separator + entry.getName();
            File file = new File(fileName);
            // Skips entries whose name contains "../" or whose canonical path falls outside the
            // output folder.
            if (entry.getName().contains("../") || !isInsideDirectory(path, file)) {
                continue;
            }

            // A name ending in "/" is a directory entry, so only its folders are created.
            if (fileName.endsWith("/")) {
                //support dir
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
                BufferedInputStream bis = new BufferedInputStream(zipfile.getInputStream(entry));
                int len;
                while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                bos.close();
            }
        }
        zipfile.close();
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // The separator is added so a sibling folder that shares the prefix doesn't match. With
        // base "/out/data", "/out/data2/x" is rejected, while "/out/data/x" and "/out/data" itself
        // are accepted.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
}
