/*
 * Marker annotation kept only in source, so it is absent at runtime.
 */
package com.zallalix.forum.entity.my;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
public @interface ThirdLoginType {
}
