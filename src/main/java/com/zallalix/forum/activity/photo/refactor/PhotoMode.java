/*
 * Integer mode constants held in an annotation that is kept only in source, not in compiled
 * classes.
 */
package com.zallalix.forum.activity.photo.refactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhotoMode {
    int MODE_UNSET = -1;
    int MODE_NORMAL = 0;
    int MODE_SINGLE = 1;
}
