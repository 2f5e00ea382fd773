/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.zallalix.forum.wedgit.listVideo.visibility.scroll;

public class ScrollDirectionDetector {
}
