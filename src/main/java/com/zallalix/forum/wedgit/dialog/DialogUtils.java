/*
 * Declares a final class with an empty body, so it holds no state or behavior.
 */
package com.zallalix.forum.wedgit.dialog;

public final class DialogUtils {

}
