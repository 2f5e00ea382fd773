/*
 * Returns the current user's uid from the UserManager singleton, converted to a String with
 * String.valueOf.
 */
package com.zallalix.forum.activity.Forum;

import user.UserManager;

public final class UserUtils {
    public static String getUserId() {
        return String.valueOf(UserManager.getInstance().getUid());
    }
}
