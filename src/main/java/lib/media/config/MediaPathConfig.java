package lib.media.config;

import com.quadalio.qfim.utils.ImApplicationUtils;

import java.io.File;

/**
 * Folders of downloaded media, under the app's external files folder.
 */
public class MediaPathConfig {
    /** Videos of chat messages, saved by ShowVideoActivity. */
    public static final String VIDEO_DIR = ImApplicationUtils.getContext().getExternalFilesDir("video") + File.separator;
}
