/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package com.zallalix.forum.entity.chat;

public class ClassifyNoticeEntity {
}
