/*
 * Declares an empty final class with no fields or methods.
 */
package com.zallalix.forum.util;

public final class SpareUtilV {
}
