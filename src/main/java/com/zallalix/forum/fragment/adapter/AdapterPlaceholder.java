/*
 * Empty class with no fields or methods.
 */
package com.zallalix.forum.fragment.adapter;

public class AdapterPlaceholder {
}
