package com.miterix.utilslibrary;

import user.UserManager;

/**
 * The signed-in user's id as text, as requests carry it.
 */
public class StringUtil {

    /**
     * Appends the user's id and then suffix to builder and returns the whole text: with an empty
     * builder and suffix "" it is just the id, e.g. "1024".
     */
    public static String appendUid(StringBuilder builder, String suffix) {
        return builder.append(UserManager.getInstance().getUid()).append(suffix).toString();
    }
}
