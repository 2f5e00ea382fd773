package com.zallalix.forum.util;

import user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileNameUtils {

    /**
     * The upload key without its suffix: yyyyMMdd_uid_millis, the form the other Qiniu uploads use.
     */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis();
    }
}
