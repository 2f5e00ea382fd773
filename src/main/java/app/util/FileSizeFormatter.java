/*
 * Measures files and folders and turns byte counts into sizes in bytes, KB, MB or GB, with a
 * factor of 1024 between units. The path-based getters either sum a folder recursively through
 * getDirectorySize or take one file's length through getFileLength, then pass the total to a
 * formatter. If measuring throws, the total stays at 0. The UNIT_ constants pick a fixed unit in
 * the methods that take one; the other methods choose the unit from the size.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeFormatter {
    /**
     * Unit selectors for the methods that take a unit; any other value matches no case.
     */
    public static final int UNIT_BYTE = 0x01;
    public static final int UNIT_KB = 0x02;
    public static final int UNIT_MB = 0x03;
    public static final int UNIT_GB = 0x04;

    /**
     * 按单位大小格式化文件大小，返回double类型的值
     */
    public static double formatSizeByUnit(long size, int unit) {
        double sizeDouble = 0;
        // Locale.US keeps the decimal point a dot, so Double.valueOf can parse the text back: 1536
        // bytes in UNIT_KB formats as "1.50" and returns 1.5. An unknown unit returns 0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (unit) {
            case UNIT_BYTE:
                sizeDouble = Double.valueOf(df.format(size));
                break;
            case UNIT_KB:
                sizeDouble = Double.valueOf(df.format(size / 1024.0));
                break;
            case UNIT_MB:
                sizeDouble = Double.valueOf(df.format(size / 1048576.0));
                break;
            case UNIT_GB:
                sizeDouble = Double.valueOf(df.format(size / 1073741824.0));
                break;
        }
        return sizeDouble;
    }

    /**
     * 格式化文件大小，返回字符串
     *
     * @param fileS 文件的字节大小
     */
    public static String formatByteSize(long fileS) {
        String fileSizeString = "";
        // Default-locale pattern with two decimals: 1536 gives "1.50KB". Zero is handled first,
        // since "#.00" would print it as ".00".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 根据单位大小格式化文件大小
     */
    public static String formatSizeWithUnit(long fileS, int unit) {
        String fileSizeString = "";
        DecimalFormat df = new DecimalFormat("#.00");
        // An unknown unit gives an empty string. With "#.00" a value under 1 has no leading zero,
        // so 512 bytes in UNIT_KB gives ".50KB".
        switch (unit) {
            case UNIT_BYTE:
                fileSizeString = df.format((double) fileS) + "B";
                break;
            case UNIT_KB:
                fileSizeString = df.format((double) fileS / 1024) + "KB";
                break;
            case UNIT_MB:
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
                break;
            case UNIT_GB:
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
                break;
        }
        return fileSizeString;
    }

    /**
     * 格式化文件大小，数值取整数部分
     */
    public static String formatSizeShort(long fileS) {
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS < 1048576) {
            // Integer division drops the remainder: 1536 gives "1KB" and 1048575 gives "1023KB".
            fileSizeString = ( fileS / 1024 )+ "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = ( fileS / 1048576 )+ "MB";
        } else {
            fileSizeString = ( fileS / 1073741824 )+ "GB";
        }
        return fileSizeString;
    }

    /**
     * 取得文件大小
     *
     * @param path 路径
     */
    public static String getFileSize(String path) {
        File f = new File(path);
        long s = 0;
        try {
            // If measuring throws, s keeps 0 and the result is "0B".
            if (f.isDirectory()) {
                s = getDirectorySize(f);
            } else {
                s = getFileLength(f);
            }
        } catch (Exception e) {
        }
        return formatByteSize(s);
    }

    /**
     * 取得文件大小，可指定单位
     *
     * @param path 路径
     * @param unit 单位
     */
    public static String getFileSizeByUnit(String path, int unit) {
        File f = new File(path);
        long s = 0;
        try {
            if (f.isDirectory()) {
                s = getDirectorySize(f);
            } else {
                s = getFileLength(f);
            }
        } catch (Exception e) {
        }
        return formatSizeWithUnit(s, unit);
    }

    public static String formatSizeFloat(long fileS) {
        String fileSizeString = "";
        // Divides as float and prints plain bytes without decimals: 500 gives "500bytes" and 1536
        // gives "1.50KB". Negative sizes give "error".
        DecimalFormat df = new DecimalFormat("###.00");
        if (fileS < 0) {
            return "error";
        } else if (fileS < 1024) {
            fileSizeString = fileS + "bytes";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((float) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((float) fileS / 1024 / 1024) + "MB";
        } else {
            fileSizeString = df.format((float) fileS / 1024 / 1024 / 1024) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 取得指定单位文件大小，返回结果为double类型
     *
     * @param path 路径
     * @param unit 单位
     */
    public static double getFileSizeInUnit(String path, int unit) {
        File f = new File(path);
        long s = 0;
        try {
            if (f.isDirectory()) {
                s = getDirectorySize(f);
            } else {
                s = getFileLength(f);
            }
        } catch (Exception e) {
        }
        return formatSizeByUnit(s, unit);
    }

    /**
     * 取得文件长度
     *
     * @param f 要取得的文件
     */
    public static long getFileLength(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            // The stream is opened and closed without reading. Opening throws for a directory or
            // an unreadable file, so such an entry fails the whole call; the size itself comes
            // from File.length.
            fis = new FileInputStream(f);
            size = f.length();
            fis.close();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * 取文件夹大小
     */
    public static long getDirectorySize(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null) { // an unreadable folder lists nothing and adds no size
            return size;
        }
        // An exception from any nested file stops the sum and reaches the caller, so the path
        // getters then report 0.
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }
}
