/*
 * Empty class; it declares no state or behaviour of its own.
 */
package com.zallalix.forum.entity;

public class SimpleReplyEntity {
}
