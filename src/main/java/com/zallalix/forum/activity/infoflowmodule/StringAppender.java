/*
 * Appends an id and one separator to the builder, returning its whole text so far.
 */
package com.zallalix.forum.activity.infoflowmodule;

public final class StringAppender {
    public static String appendToString(StringBuilder stringBuilder, Integer plateId,char spliter) {
        return stringBuilder.append(plateId).append(spliter).toString();
    }
}
