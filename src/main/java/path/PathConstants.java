package path;

import android.content.Context;
import android.os.Environment;

import com.miterix.utilslibrary.ActivityStackUtils;

import java.io.File;

/**
 * Where the app keeps its files: its own external files folder (rootDir), an image cache inside
 * it, and the public Pictures/&lt;app name&gt; folder where saved images go.
 */
public class PathConstants {
    /** External storage paths start with this. */
    public static final String PATH_PREFIX = Environment.getExternalStorageDirectory().getPath();
    public static String rootDir;
    /** rootDir with a trailing separator. */
    public static String ROOT_PATH;
    public static String IMAGE_CACHE_DIR;

    static {
        if (ActivityStackUtils.getContext() != null) {
            init();
        }
    }

    /**
     * Sets the folders from the application context and creates them.
     */
    public static void init() {
        Context context = ActivityStackUtils.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        rootDir = root.getPath();
        ROOT_PATH = rootDir + File.separator;
        IMAGE_CACHE_DIR = ROOT_PATH + "image_cache" + File.separator;
        new File(IMAGE_CACHE_DIR).mkdirs();
    }

    /**
     * The saved images' folder relative to the shared storage: "Pictures/&lt;app name&gt;/".
     */
    public static String getRelativePath() {
        return Environment.DIRECTORY_PICTURES + File.separator + appName() + File.separator;
    }

    /**
     * The saved images' folder as an absolute path with a trailing separator.
     */
    public static String getSaveDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + File.separator + appName() + File.separator;
    }

    private static String appName() {
        Context context = ActivityStackUtils.getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
