/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zallalix.forum.webviewlibrary;

public final class WebviewConstants {
}
