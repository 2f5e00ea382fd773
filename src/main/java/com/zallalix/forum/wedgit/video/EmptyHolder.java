/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.zallalix.forum.wedgit.video;

public final class EmptyHolder {
}
