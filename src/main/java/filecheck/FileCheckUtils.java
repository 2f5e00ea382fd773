package filecheck;

import java.io.File;

/**
 * Checks on local file paths.
 */
public class FileCheckUtils {

    /**
     * Whether something exists at the path; false for a null or empty path.
     */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * Whether the path is a file with content.
     */
    public static boolean isValidFile(String path) {
        return exists(path) && new File(path).isFile() && new File(path).length() > 0;
    }
}
