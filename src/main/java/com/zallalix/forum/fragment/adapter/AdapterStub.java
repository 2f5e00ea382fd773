/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.zallalix.forum.fragment.adapter;

public class AdapterStub {
}
