/*
 * Declares an empty final class with no fields or methods.
 */
package com.zallalix.forum.activity;

public final class ReservedHolderTwo {
}
