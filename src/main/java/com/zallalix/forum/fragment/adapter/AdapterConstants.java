/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.zallalix.forum.fragment.adapter;

public final class AdapterConstants {
}
